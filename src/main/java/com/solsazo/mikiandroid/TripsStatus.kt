/*
 * The three states of a trips load: loading, failed or ok.
 */
package com.solsazo.mikiandroid

enum class TripsStatus {
    Loading, Failed, Ok
}
