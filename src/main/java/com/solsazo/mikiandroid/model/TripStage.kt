/*
 * Lists five journey phases in order, from before the outward sail to after the return.
 */
package com.solsazo.mikiandroid.model

enum class TripStage {
    beforeOutwardSail,
    duringOutwardSail,
    atDestination,
    duringReturnSail,
    afterJourney
}
