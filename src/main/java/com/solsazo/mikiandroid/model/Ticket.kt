/*
 * Realm-persisted ticket linking a URL, an optional passenger, a check-in flag and cabin numbers,
 * with a delete that also removes the linked passenger.
 */
package com.solsazo.mikiandroid.model

import io.realm.RealmList
import io.realm.RealmObject

import timber.log.Timber

@Suppress("VariableNaming")
open class Ticket : RealmObject() {
    var ticketURL: String = ""
    var passenger: Passenger? = null
    var isCheckedIn: Boolean = false
    var cabinNumbers: RealmList<String> = RealmList()

    /**
     * Must run inside a Realm write transaction; the passenger is deleted first because this
     * ticket's link can no longer be read once it is deleted.
     */
    fun cascadeDelete() {
        Timber.d("Going to cascade delete Ticket data")
        passenger?.deleteFromRealm()
        this.deleteFromRealm()
    }

    override fun toString(): String =
        "Ticket(ticketURL='$ticketURL', passenger=$passenger, isCheckedIn=$isCheckedIn)"
}
