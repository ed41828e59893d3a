/*
 * Watches the trips matched by the URL utility's ship-image query and publishes each result as a
 * detached list. invoke registers a Realm change listener when it is called, not when the flow is
 * collected. The listener copies the whole result on the initial load and on every update into a
 * replaying shared flow, and it is removed when collection ends.
 */
package com.solsazo.mikiandroid.refactor.usecase

import com.solsazo.mikiandroid.model.Trip
import com.solsazo.mikiandroid.service.realm.RealmDatabase
import com.solsazo.mikiandroid.util.UrlUtil
import com.solsazo.mikiandroid.util.log.Logs
import io.realm.OrderedCollectionChangeSet
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.RealmResults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onCompletion
import timber.log.Timber

class ObserveTripsForShipImageChangesUseCase(
    private val urlUtil: UrlUtil,
    private val realmDatabase: RealmDatabase,
) {
    operator fun invoke(): Flow<List<Trip>> {
        // Unbounded replay keeps every snapshot, so a collector that starts late still receives
        // each list emitted since invoke, in order.
        val flow = MutableSharedFlow<List<Trip>>(replay = Int.MAX_VALUE)
        val tripsRealmResult = urlUtil.queryTripsForShipImageChanges(realmDatabase.instance)
            .findAllAsync()

        val realmChangeListener = OrderedRealmCollectionChangeListener<RealmResults<Trip>> { tripResult: RealmResults<Trip>, changeSet: OrderedCollectionChangeSet ->
            when (changeSet.state) {
                OrderedCollectionChangeSet.State.INITIAL -> {
                    Timber.d(Logs.Messages.realmTripsInit("for background image", tripResult))
                    // copyFromRealm yields unmanaged objects, so the emitted list stays usable
                    // away from the Realm's thread.
                    flow.tryEmit(realmDatabase.instance.copyFromRealm(tripResult).toList())
                }
                OrderedCollectionChangeSet.State.UPDATE -> {
                    Timber.d(Logs.Messages.realmTripsUpdate("for background image", tripResult, changeSet.deletions, changeSet.insertions, changeSet.changes))
                    flow.tryEmit(realmDatabase.instance.copyFromRealm(tripResult).toList())
                }
                OrderedCollectionChangeSet.State.ERROR -> Timber.e(Logs.Messages.realmError())
                else -> {}
            }
        }
        tripsRealmResult.addChangeListener(realmChangeListener)

        return flow.onCompletion {
            // Removal is skipped once the Realm instance has been closed.
            if (!realmDatabase.instance.isClosed) {
                tripsRealmResult.removeChangeListener(realmChangeListener)
            }
        }
    }
}
