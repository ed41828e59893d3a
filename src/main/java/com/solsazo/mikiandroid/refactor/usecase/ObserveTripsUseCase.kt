/*
 * Publishes all trips, sorted by timestampStart from earliest to latest, as a flow of detached
 * lists. invoke starts an async Realm query and registers a change listener right away. The
 * initial result and each later update are copied out of Realm and pushed into a shared flow that
 * replays every snapshot, and the listener is removed when collection completes.
 */
package com.solsazo.mikiandroid.refactor.usecase

import com.solsazo.mikiandroid.model.Trip
import com.solsazo.mikiandroid.service.localstorage.RealmDatabase
import com.solsazo.mikiandroid.util.log.Logs
import io.realm.OrderedCollectionChangeSet
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.RealmResults
import io.realm.Sort
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onCompletion
import timber.log.Timber

class ObserveTripsUseCase(
    private val realmDatabase: RealmDatabase,
) {

    operator fun invoke(): Flow<List<Trip>> {
        val flow = MutableSharedFlow<List<Trip>>(replay = Int.MAX_VALUE)
        val tripsRealmResult = realmDatabase.instance
            .where(Trip::class.java)
            .sort("timestampStart", Sort.ASCENDING)
            .findAllAsync()

        val realmChangeListener = OrderedRealmCollectionChangeListener<RealmResults<Trip>> { tripResult: RealmResults<Trip>, changeSet: OrderedCollectionChangeSet ->
            when (changeSet.state) {
                OrderedCollectionChangeSet.State.INITIAL -> flow.tryEmit(realmDatabase.instance.copyFromRealm(tripResult).toList())
                OrderedCollectionChangeSet.State.UPDATE -> flow.tryEmit(realmDatabase.instance.copyFromRealm(tripResult).toList())
                // Errors are only logged and emit nothing, so collectors see no new list.
                OrderedCollectionChangeSet.State.ERROR -> Timber.e(Logs.Messages.realmError())
                else -> {}
            }
        }
        tripsRealmResult.addChangeListener(realmChangeListener)

        return flow.onCompletion {
            // Removal is skipped when the Realm instance is already closed.
            if (!realmDatabase.instance.isClosed) {
                tripsRealmResult.removeChangeListener(realmChangeListener)
            }
        }
    }
}
