/*
 * Acts on a Result from trip syncing. For deletions, it passes the reported trips' tokens to the
 * content manager's cancel call. For insertions, it requests notifications for each new trip. Any
 * other Result kind does nothing.
 */
package com.solsazo.mikiandroid

import com.solsazo.mikiandroid.refactor.usecase.Result
import timber.log.Timber

class ResultCollector(private val viewModel: MainViewModel) {
    suspend operator fun invoke(
        result: Result
    ) {

        if(result is Result.DeletionsFound)
        {
            Timber.d("About to cancel notifications for deleted trips")
            // Only the tokens of result.trips are passed, so the content manager receives
            // identifiers rather than Trip objects.
            viewModel.contentManager.cancelScheduledNotificationsForAllNotIn(
                result.trips.map{t->t.token}
            )
        }
        else if(result is Result.InsertionsFound)
        {
            // An empty trips list makes no requests, and requests are made in list order.
            result.trips.forEach { trip ->
                Timber.d("About to get notifications for newly inserted trip: [${trip.token}]")
                viewModel.contentManager.getNotificationsAsyncFor(trip.token)
            }
        }
    }
}
