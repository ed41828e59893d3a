/*
 * Routes app launch to the right first screen. On creation it opens a Realm instance and looks for
 * a stored trip flagged with isMyJourneySupported that is ongoing at the current time. If one is
 * found, it starts the journey screen with that trip's token; otherwise it starts the main screen.
 * The Realm is closed right after the choice, and the splash finishes itself with no transition
 * animation.
 */
package com.solsazo.mikiandroid.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.TaskStackBuilder
import com.solsazo.mikiandroid.model.Trip
import com.solsazo.mikiandroid.model.isOngoing
import com.solsazo.mikiandroid.service.realm.RealmDatabase
import io.realm.Realm
import java.util.Date
import org.koin.android.ext.android.inject

class SplashActivity : AppCompatActivity() {

    private val realmDatabase: RealmDatabase by inject()
    private lateinit var realm: Realm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        realm = realmDatabase.getInstance()
        openActivity()
        realm.close()
        finish()
        overridePendingTransition(0, 0)
    }

    private fun openActivity() {
        val myTripsWithMyJourneyEntitlement = realm.where(Trip::class.java).equalTo("isMyJourneySupported", true).findAll()
        // Results are copied into unmanaged objects before filtering; if several trips are
        // ongoing, the first in query order wins.
        val myOngoingTripsWithMyJourneyEntitlement = realm.copyFromRealm(myTripsWithMyJourneyEntitlement).firstOrNull { trip ->
            isOngoing(trip, Date())
        }

        if (myOngoingTripsWithMyJourneyEntitlement != null) {
            openMyJourney(myOngoingTripsWithMyJourneyEntitlement.token)
        } else {
            openMain()
        }
    }

    private fun openMain() {
        startActivity(Intent(this, MainActivity::class.java))
    }

    private fun openMyJourney(bookingToken: String) {
        val taskStackBuilder = TaskStackBuilder.create(this)

        val myJourneyIntent = Intent(this, MyJourneyActivity::class.java).apply {
            putExtra("token", bookingToken)
        }

        // Places the parent activities declared for the journey screen beneath it, so Back returns
        // to them instead of leaving the app.
        taskStackBuilder.addNextIntentWithParentStack(myJourneyIntent)
        taskStackBuilder.startActivities()
    }
}
