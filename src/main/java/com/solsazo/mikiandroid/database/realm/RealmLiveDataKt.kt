/*
 * Extension that wraps any Realm query result in a RealmLiveData.
 */
@file:JvmName("RealmLiveDataKt")

package com.solsazo.mikiandroid.database.realm

import io.realm.RealmModel
import io.realm.RealmResults

fun <T : RealmModel> RealmResults<T>.asLiveData() : RealmLiveData<T> = RealmLiveData(this)
