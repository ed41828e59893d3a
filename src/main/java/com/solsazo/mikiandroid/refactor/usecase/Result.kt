/*
 * Two kinds of trip change event, each carrying a list of trips.
 */
package com.solsazo.mikiandroid.refactor.usecase

import com.solsazo.mikiandroid.model.Trip

sealed class Result {

    data class InsertionsFound(val trips: List<Trip>) : Result()

    data class DeletionsFound(val trips: List<Trip>) : Result()
}
