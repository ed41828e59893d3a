/*
 * Builds log message strings for Realm trip queries; each trip list is rendered by its tokens
 * through the Trip list commaSeparated extension, which applies because RealmResults is a List.
 */
package com.solsazo.mikiandroid.util.log

import com.solsazo.mikiandroid.model.Trip
import com.solsazo.mikiandroid.util.list.commaSeparated
import io.realm.RealmResults

object Logs {
    object Messages {
        fun realmTripsInit(name: String, trips: RealmResults<Trip>): String = "Realm init for [$name]. Current trips: [{${trips.commaSeparated()}}]"
        /**
         * Only the sizes of the change arrays are logged, so two deletions print as Deletions:
         * [2].
         */
        fun realmTripsUpdate(name: String, trips: RealmResults<Trip>, deletions: IntArray, insertions: IntArray, updates: IntArray): String
                = "Realm update for [$name] detected. Current trips: [{${trips.commaSeparated()}}]. Deletions: [${deletions.size}]. Insertions: [${insertions.size}]. Updates: [${updates.size}]."

        fun realmError() = "Got some sort of realm error"
    }
}
