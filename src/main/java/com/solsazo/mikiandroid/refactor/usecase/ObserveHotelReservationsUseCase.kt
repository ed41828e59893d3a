/*
 * Exposes stored hotel reservations as a Flow of detached lists, fed by a Realm change listener on
 * an asynchronous query. Each initial load and each update is copied out of Realm and emitted into
 * a replaying shared flow; the listener is removed when collection ends.
 */
package com.solsazo.mikiandroid.refactor.usecase

import com.solsazo.mikiandroid.database.realm.HotelReservationRealm
import com.solsazo.mikiandroid.service.localstorage.RealmDatabase
import com.solsazo.mikiandroid.util.log.Logs

import io.realm.OrderedCollectionChangeSet
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.RealmResults

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onCompletion

import timber.log.Timber

class ObserveHotelReservationsUseCase(
    private val realmDatabase: RealmDatabase,
) {

    operator fun invoke(): Flow<List<HotelReservationRealm>> {
        // With unbounded replay every emitted list is kept, so a new collector receives all of
        // them in order, not only the latest.
        val stateFlow = MutableSharedFlow<List<HotelReservationRealm>>(
            replay = Int.MAX_VALUE
        )

        val query = realmDatabase.instance.where(HotelReservationRealm::class.java)
        val result = query.findAllAsync()

        val changeListener = OrderedRealmCollectionChangeListener<RealmResults<HotelReservationRealm>> { trips, changeSet ->
            when (changeSet.state) {
                OrderedCollectionChangeSet.State.INITIAL -> {
                    val list = realmDatabase.instance.copyFromRealm(trips)
                    stateFlow.tryEmit(list.toList())
                }
                OrderedCollectionChangeSet.State.UPDATE -> {
                    val list = realmDatabase.instance.copyFromRealm(trips)
                    stateFlow.tryEmit(list.toList())
                }
                OrderedCollectionChangeSet.State.ERROR -> {
                    // Errors are only logged; nothing is emitted and the flow stays open.
                    Timber.e(Logs.Messages.realmError())
                }
                else -> {
                    // No valid changeSet data, do nothing
                    return@OrderedRealmCollectionChangeListener
                }
            }
        }

        // The listener is attached when invoke runs rather than when collection starts, so lists
        // emitted before anyone collects are replayed later.
        result.addChangeListener(changeListener)

        return stateFlow.onCompletion {
            if (!realmDatabase.instance.isClosed) {
                result.removeChangeListener(changeListener)
            }
        }
    }
}
