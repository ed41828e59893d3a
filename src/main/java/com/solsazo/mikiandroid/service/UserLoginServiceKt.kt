/*
 * Returns a detached, unmanaged copy of a Realm object through its own realm.
 */
package com.solsazo.mikiandroid.service

import io.realm.RealmObject

fun <T : RealmObject> T.copyFromRealm(): T = realm.copyFromRealm(this)
