/*
 * Android helpers for opening files, watching preferences, merging LiveData and moving to the
 * app's screens. observeKey turns a SharedPreferences key into a Flow: getItem seeds a
 * MutableStateFlow, a change listener refreshes it, and the listener is removed when collection
 * ends. zipLiveData joins two LiveData sources into one MediatorLiveData that emits nothing until
 * both sources have delivered. The segue and open functions build explicit Intents for the
 * journey, booking, booking-change and confirmation activities, and the booking path checks
 * WebView support first.
 */
package com.solsazo.mikiandroid.refactor.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.solsazo.mikiandroid.OutdatedWebViewFragment
import com.solsazo.mikiandroid.SolsazoApplication
import com.solsazo.mikiandroid.activity.BookActivity
import com.solsazo.mikiandroid.activity.BookingChangeActivity
import com.solsazo.mikiandroid.activity.ClubOneCredentialsStatus
import com.solsazo.mikiandroid.activity.ConfirmationActivity
import com.solsazo.mikiandroid.activity.Navigation
import com.solsazo.mikiandroid.activity.myjourney.MyJourneyActivity
import com.solsazo.mikiandroid.extension.anko.runOnUiThread
import com.solsazo.mikiandroid.model.TripData
import com.solsazo.mikiandroid.util.webview.getWebViewSupportsAutonomousCustomElements
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onCompletion
import timber.log.Timber
import java.io.File

/**
 * The file must lie under a path configured for the FileProvider with this authority, or
 * getUriForFile throws IllegalArgumentException.
 */
fun Context.createIntentForExternalFileOpening(file: File): Intent {
    val apkURI = FileProvider.getUriForFile(
        this, SolsazoApplication.applicationId + ".fileprovider", file
    )
    val intent = Intent(Intent.ACTION_VIEW)
    // This lets the app that handles ACTION_VIEW read the content URI without wider storage
    // access.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    intent.data = apkURI
    return intent
}

inline fun <reified T> SharedPreferences.observeKey(key: String, default: T): Flow<T> {
    // The stored value seeds the flow, and because a StateFlow conflates, a change that writes an
    // equal value is not emitted again.
    val flow = MutableStateFlow(getItem(key, default))
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, k ->
        if (key == k) flow.value = getItem(key, default)!!
    }

    registerOnSharedPreferenceChangeListener(listener)
    // The listener is detached once collection of the flow ends
    return flow.onCompletion { unregisterOnSharedPreferenceChangeListener(listener) }
}

/**
 * The getter is chosen by the runtime class of default, so observeKey(key, 0) reads getInt and
 * observeKey(key, 0L) reads getLong. A null default, or one of an unsupported type such as Double,
 * reaches the IllegalArgumentException.
 */
inline fun <reified T> SharedPreferences.getItem(key: String, default: T): T = when (default) {
    is String -> getString(key, default)
    is Int -> getInt(key, default)
    is Long -> getLong(key, default)
    is Boolean -> getBoolean(key, default)
    is Float -> getFloat(key, default)
    is Set<*> -> getStringSet(key, default as Set<String>)
    else -> if (default is MutableSet<*>) {
        getStringSet(key, default as MutableSet<String>)
    } else {
        throw IllegalArgumentException("generic type not handle ${T::class.java.name}")
    }
} as T

fun <A, B, T> zipLiveData(a: LiveData<A>, b: LiveData<B>, onChange: (A, B) -> T): MediatorLiveData<T> {
    // Both source observers share these flags, so the merge can tell whether each source has
    // delivered at least once.
    var aEmitted = false
    var bEmitted = false
    return MediatorLiveData<T>().also { result ->
        val mergeF = {
            val aValue = a.value
            val bValue = b.value
            // Only emit once both sources have delivered a value
            if (aEmitted && bEmitted) result.value = onChange(aValue!!, bValue!!)
        }
        // For example, when a delivers 1, nothing is emitted. When b then delivers "x", the result
        // becomes onChange(1, "x"). After that, every delivery from either source recomputes the
        // result from both current values.
        result.addSource(a) {
            aEmitted = true
            mergeF()
        }
        result.addSource(b) {
            bEmitted = true
            mergeF()
        }
    }
}

fun Context.segueToMyJourney(token: String, scrollTo: String? = null) {
    Timber.d("About to navigate to MyJourney using extra parameters")
    // The activity is started through runOnUiThread, so callers may use this from a background
    // thread. scrollTo is added as an extra even when it is null.
    runOnUiThread {
        startActivity(
            Intent(this, MyJourneyActivity::class.java)
                .putExtra("token", token)
                .putExtra("scrollTo", scrollTo)
        )
    }
}

fun Context.segueToMyJourneyUsingURL(url: Uri) {
    Timber.d("About to navigate to MyJourney using URL")
    val intent = Intent(this, MyJourneyActivity::class.java)
        .setData(url)
    startActivity(intent)
}

fun Context.segueToMyJourneyUsingURL(url: String) =
    segueToMyJourneyUsingURL(Uri.parse(url))

fun AppCompatActivity.segueToBookActivity(url: Uri? = null) {
    // Without support for autonomous custom elements, the booking activity is not started. A
    // dialog fragment is shown instead, with no tag.
    if (applicationContext.getWebViewSupportsAutonomousCustomElements()) {
        val bookIntent = Intent(this, BookActivity::class.java).setData(url)
        startActivityForResult(bookIntent, Navigation.OPEN_BOOK_ACTIVITY_REQUEST)
    } else {
        val fragment = OutdatedWebViewFragment()
        fragment.show(supportFragmentManager, null)
    }
}

fun Activity.segueToBookingChange(url: Uri) {
    startActivity(Intent(this, BookingChangeActivity::class.java).setData(url))
}

fun isSafeToAdd(trip: TripData, status: ClubOneCredentialsStatus): Boolean {
    Timber.d("Trip from Branch: [$trip]")
    // Only loggedInWithDifferentUser gives false. This when has no else branch, so a new status
    // must be handled here before the code compiles.
    return when (status) {
        ClubOneCredentialsStatus.newLogin,
        ClubOneCredentialsStatus.loggedInWithSameUser,
        ClubOneCredentialsStatus.noNewCredentials -> {
            true
        }
        ClubOneCredentialsStatus.loggedInWithDifferentUser -> {
            false
        }
    }
}

fun AppCompatActivity.openConfirmation(resToken: String) {
    runOnUiThread {
        startActivity(Intent(this, ConfirmationActivity::class.java).putExtra("token", resToken))
    }
}
