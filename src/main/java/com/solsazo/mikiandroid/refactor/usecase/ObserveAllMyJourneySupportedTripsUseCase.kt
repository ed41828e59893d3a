/*
 * Turns change notifications from an asynchronous Realm query of trips whose isMyJourneySupported
 * is true into a Flow of Result events. On an update, any deletion emits detached copies of all
 * remaining matching trips, and insertions emit copies of only the inserted trips; the initial
 * load and errors are just logged. Completing the flow removes the listener if the Realm instance
 * is still open.
 */
package com.solsazo.mikiandroid.refactor.usecase

import com.solsazo.mikiandroid.model.Trip
import com.solsazo.mikiandroid.service.localstorage.RealmDatabase
import com.solsazo.mikiandroid.util.log.Logs
import io.realm.OrderedCollectionChangeSet
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.RealmResults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onCompletion
import timber.log.Timber

class ObserveAllMyJourneySupportedTripsUseCase(
    private val realmDatabase: RealmDatabase,
) {

    operator fun invoke(): Flow<Result> {
        // Unlimited replay keeps every event, so a collector that starts later still receives all
        // earlier events.
        val resultFlow = MutableSharedFlow<Result>(replay = Int.MAX_VALUE)

        val listener = OrderedRealmCollectionChangeListener<RealmResults<Trip>> { trips, changeSet ->
            when (changeSet.state!!) {
                OrderedCollectionChangeSet.State.INITIAL -> {
                    Timber.d(Logs.Messages.realmTripsInit("MyJourney", trips))
                }
                OrderedCollectionChangeSet.State.UPDATE -> {
                    val deletions = changeSet.deletions
                    val insertions = changeSet.insertions
                    val modifications = changeSet.changes
                    Timber.d(
                        Logs.Messages.realmTripsUpdate(
                            "MyJourney",
                            trips,
                            deletions,
                            insertions,
                            modifications
                        )
                    )

                    // Handle deletions
                    if (deletions.isNotEmpty()) {
                        // Copies detach the trips from Realm so they stay readable after the live
                        // results change; all remaining trips are copied because deleted rows are
                        // no longer in the results.
                        val copiedTrips = realmDatabase.instance.copyFromRealm(trips)
                        resultFlow.tryEmit(Result.DeletionsFound(copiedTrips))
                    }

                    // Handle insertions
                    val insertedTrips = trips.filterIndexed { index, _ -> changeSet.insertions.contains(index) }
                    if (insertedTrips.isNotEmpty()) {
                        val copiedInsertedTrips = realmDatabase.instance.copyFromRealm(insertedTrips)
                        resultFlow.tryEmit(Result.InsertionsFound(copiedInsertedTrips))
                    }
                }
                OrderedCollectionChangeSet.State.ERROR -> {
                    Timber.e(Logs.Messages.realmError())
                }
                else -> {}
            }
        }

        val query = realmDatabase.instance
            .where(Trip::class.java)
        val allSupportedTrips = query.equalTo("isMyJourneySupported", true)
            .findAllAsync()

        Timber.d("About to add [allMyJourneySupportedTripsListener]. NB! This should be done once!")
        // Each invoke call registers its own listener on a new query.
        allSupportedTrips.addChangeListener(listener)

        return resultFlow.onCompletion {
            if (!realmDatabase.instance.isClosed) {
                allSupportedTrips.removeChangeListener(listener)
            }
        }
    }
}
