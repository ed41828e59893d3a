/*
 * Turns an async Realm query into a Flow of detached, filtered trip lists. The query covers trips
 * with isLoadFailed false, sorted by timestampStart ascending. A change listener on the results
 * pushes a filtered copy into a replaying shared flow on the initial load and on every update. The
 * returned flow detaches that listener when its collection ends. Each call to invoke creates its
 * own query, listener and flow.
 */
package com.solsazo.mikiandroid.refactor.usecase.trip

import com.solsazo.mikiandroid.model.Trip
import com.solsazo.mikiandroid.service.localstorage.RealmDatabase
import com.solsazo.mikiandroid.util.UrlUtil
import com.solsazo.mikiandroid.util.log.Logs

import io.realm.OrderedCollectionChangeSet
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.RealmResults
import io.realm.Sort

import java.time.LocalDateTime

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onCompletion

import timber.log.Timber

/**
 * Observes successfully loaded trips and emits the ones that have not ended yet whenever they change.
 */
class ObserveTripsForShipImageChangesUseCase(
        private val urlUtil: UrlUtil,
        private val realmDatabase: RealmDatabase
) {

    operator fun invoke(): Flow<List<Trip>> {
        // Only the latest list is replayed, so a late collector gets the current snapshot. tryEmit
        // never fails with this buffer; an older unread list is replaced by the newer one.
        val tripsChangedBus = MutableSharedFlow<List<Trip>>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

        // findAllAsync returns at once before the data is loaded. The data arrives through the
        // listener's INITIAL callback, so nothing is emitted until then.
        val results =
                realmDatabase.instance
                        .where(Trip::class.java)
                        .equalTo("isLoadFailed", false)
                        .sort("timestampStart", Sort.ASCENDING)
                        .findAllAsync()

        val changeListener =
                OrderedRealmCollectionChangeListener { trips: RealmResults<Trip>, changeSet: OrderedCollectionChangeSet ->
                    when (changeSet.state) {
                        OrderedCollectionChangeSet.State.INITIAL -> {
                            Timber.d(Logs.Messages.realmTripsInit("for background image", trips))

                            // copyFromRealm detaches the trips, so the emitted list is unaffected
                            // by later Realm changes and can be passed across threads. The filter
                            // compares timestampEndInstance with the time of the callback. A trip
                            // that ends afterwards stays in the emitted list until the next change
                            // triggers a new emission.
                            val futureTrips =
                                    realmDatabase.instance
                                            .copyFromRealm(trips)
                                            .toList()
                                            .filter { trip ->
                                                trip.timestampEndInstance.isAfter(LocalDateTime.now())
                                            }
                            tripsChangedBus.tryEmit(futureTrips)
                        }
                        OrderedCollectionChangeSet.State.UPDATE -> {
                            Timber.d(
                                    Logs.Messages.realmTripsUpdate(
                                            "for background image",
                                            trips,
                                            changeSet.deletions,
                                            changeSet.insertions,
                                            changeSet.changes
                                    )
                            )

                            // Repeats the INITIAL copy and filter. The change set is only logged,
                            // and the whole current list is re-emitted rather than the
                            // differences.
                            val futureTrips =
                                    realmDatabase.instance
                                            .copyFromRealm(trips)
                                            .toList()
                                            .filter { trip ->
                                                trip.timestampEndInstance.isAfter(LocalDateTime.now())
                                            }
                            tripsChangedBus.tryEmit(futureTrips)
                        }
                        OrderedCollectionChangeSet.State.ERROR -> {
                            // An error is only logged. Nothing is emitted, and the flow stays
                            // open.
                            Timber.e(Logs.Messages.realmError())
                        }
                        else -> {}
                    }
                }

        results.addChangeListener(changeListener)

        // onCompletion also runs when the collecting coroutine is cancelled. The isClosed check
        // skips removing the listener once the Realm instance has been closed.
        return tripsChangedBus.onCompletion {
            if (!realmDatabase.instance.isClosed) {
                results.removeChangeListener(changeListener)
            }
        }
    }
}
