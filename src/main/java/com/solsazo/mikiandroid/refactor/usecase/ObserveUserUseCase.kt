/*
 * Exposes the stored user login as a flow that emits a detached copy of the first UserLogin row,
 * or null when there is none. invoke starts an async query over all UserLogin objects and attaches
 * a change listener right away. Both the initial load and each update push into a shared flow that
 * replays every value, and the listener is removed when collection completes.
 */
package com.solsazo.mikiandroid.refactor.usecase

import com.solsazo.mikiandroid.model.UserLogin
import com.solsazo.mikiandroid.service.realm.RealmDatabase
import io.realm.OrderedCollectionChangeSet
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.RealmResults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onCompletion
import timber.log.Timber

class ObserveUserUseCase(
    private val realmDatabase: RealmDatabase,
) {

    operator fun invoke(): Flow<UserLogin?> {
        val flow = MutableSharedFlow<UserLogin?>(replay = Int.MAX_VALUE)
        val tripsRealmResult: RealmResults<UserLogin> = realmDatabase.instance.where(UserLogin::class.java)
            .findAllAsync()
        val realmChangeListener = OrderedRealmCollectionChangeListener<RealmResults<UserLogin>> { userLoginResult: RealmResults<UserLogin>, changeSet: OrderedCollectionChangeSet ->
            when (changeSet.state) {
                OrderedCollectionChangeSet.State.INITIAL -> {
                    // firstOrNull yields null for an empty result, so an empty table, or deleting
                    // the login, emits null rather than nothing.
                    val emitSuccess = flow.tryEmit(userLoginResult.firstOrNull()?.let { realmDatabase.instance.copyFromRealm(it) })
                    Timber.d("Initial: $userLoginResult, emitSuccess: $emitSuccess")
                }
                OrderedCollectionChangeSet.State.UPDATE -> {
                    val emitSuccess = flow.tryEmit(userLoginResult.firstOrNull()?.let { realmDatabase.instance.copyFromRealm(it) })
                    Timber.d("Initial: $userLoginResult, emitSuccess: $emitSuccess")
                }
                // Logs the error carried by the change set; no value is emitted.
                OrderedCollectionChangeSet.State.ERROR -> Timber.e(changeSet.error)
                else -> {}
            }
        }
        tripsRealmResult.addChangeListener(realmChangeListener)

        return flow.onCompletion {
            if (!realmDatabase.instance.isClosed) {
                tripsRealmResult.removeChangeListener(realmChangeListener)
            }
        }
    }
}
