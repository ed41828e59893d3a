/*
 * Turns the stored UserLogin records into a flow that emits the first login, or null, each time
 * the async Realm query loads or changes. A change listener is registered as soon as invoke is
 * called, not when collection starts. It pushes detached copies into a shared flow that keeps
 * every value for later collectors. The listener is removed when collection ends, if the Realm is
 * still open.
 */
package com.solsazo.mikiandroid.refactor.usecase.user

import com.solsazo.mikiandroid.model.UserLogin
import com.solsazo.mikiandroid.service.localstorage.RealmDatabase
import io.realm.OrderedCollectionChangeSet
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.RealmResults
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onCompletion
import timber.log.Timber

class ObserveUserUseCase(private val realmDatabase: RealmDatabase) {

    operator fun invoke() =
        with(MutableSharedFlow<UserLogin?>(Integer.MAX_VALUE, 0)) {
            val query = realmDatabase.instance.where(UserLogin::class.java)
            val results = query.findAllAsync()
            val changeListener =
                OrderedRealmCollectionChangeListener<RealmResults<UserLogin>> { userLogins, changeSet ->
                    when (changeSet.state) {
                        OrderedCollectionChangeSet.State.INITIAL -> {
                            // Only the first result is emitted, and an empty table gives null.
                            val userLogin = userLogins.firstOrNull()
                            val isSuccess = tryEmit(
                                if (userLogin != null) realmDatabase.instance.copyFromRealm(userLogin) else userLogin
                            )
                            Timber.d("Initial: $userLogins, emitSuccess: $isSuccess")
                        }
                        OrderedCollectionChangeSet.State.UPDATE -> {
                            val userLogin = userLogins.firstOrNull()
                            val isSuccess = tryEmit(
                                if (userLogin != null) realmDatabase.instance.copyFromRealm(userLogin) else userLogin
                            )
                            Timber.d("Initial: $userLogins, emitSuccess: $isSuccess")
                        }
                        // Errors are only logged: nothing is emitted and the flow keeps running.
                        OrderedCollectionChangeSet.State.ERROR -> {
                            Timber.e(changeSet.error)
                        }
                    }
                }
            results.addChangeListener(changeListener)
            // A shared flow never completes on its own, so this runs when the collector is
            // cancelled or fails. The isClosed check avoids touching results on a closed Realm.
            onCompletion {
                if (!realmDatabase.instance.isClosed) {
                    results.removeChangeListener(changeListener)
                }
            }

        }
}
