/*
 * Lists the build variants the app tells apart, all named in lowercase.
 */
package com.solsazo.mikiandroid

enum class BuildConfiguration {
    debug, alpha, release
}
