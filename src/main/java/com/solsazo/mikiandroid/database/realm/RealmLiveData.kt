/*
 * Wraps a Realm query result as LiveData and listens for changes only while the LiveData has
 * active observers.
 */
package com.solsazo.mikiandroid.database.realm

import androidx.lifecycle.LiveData
import io.realm.RealmChangeListener
import io.realm.RealmModel
import io.realm.RealmResults
import timber.log.Timber

class RealmLiveData<T : RealmModel>(private val realmResults: RealmResults<T>) : LiveData<RealmResults<T>>() {
    /**
     * Kept as a single field so that removeChangeListener receives the same instance that
     * addChangeListener registered.
     */
    private val listener: RealmChangeListener<RealmResults<T>> = RealmChangeListener { results: RealmResults<T> -> value = results }

    override fun onActive() {
        Timber.d("RealmLiveData is active")
        realmResults.addChangeListener(listener)
    }

    override fun onInactive() {
        Timber.d("RealmLiveData is inactive")
        realmResults.removeChangeListener(listener)
    }
}
