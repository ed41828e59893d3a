/*
 * Sends app usage, push-message and user-identity data to the Adobe mobile SDK. setUp must run
 * first: it binds the SDK to the Application, registers the extensions and starts watching
 * tracking-permission changes. After that, the activity lifecycle calls onResume and onPause, and
 * UI code calls trackAction and trackState. The tracking, push and personal-data methods read the
 * current market, language, login and first stored trip at call time, so the data always reflects
 * the settings in force when it is sent. Everything except sendPII and sendPushTokenToken is gated
 * on the tracking permission being exactly true.
 */
package com.solsazo.mikiandroid.service.adobe

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.Campaign
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.MobilePrivacyStatus
import com.adobe.marketing.mobile.Signal
import com.adobe.marketing.mobile.Target
import com.adobe.marketing.mobile.UserProfile
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.solsazo.mikiandroid.SolsazoApplication
import com.solsazo.mikiandroid.activity.MainActivity
import com.solsazo.mikiandroid.activity.settings.SettingsActivity
import com.solsazo.mikiandroid.model.TripStage
import com.solsazo.mikiandroid.model.stage
import com.solsazo.mikiandroid.refactor.usecase.TrackingPermissionUseCase
import com.solsazo.mikiandroid.service.UserLoginService
import com.solsazo.mikiandroid.service.analytics.AnalyticsAction
import com.solsazo.mikiandroid.service.localstorage.LocalStorageService
import com.solsazo.mikiandroid.service.userdefaults.SettingsUtilType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import java.util.Date
import java.util.Locale

class AdobeExperiencePlatformService(
    private val settingsUtil: SettingsUtilType,
    private val userLoginService: UserLoginService,
    private val localStorageService: LocalStorageService,
    private val trackingPermissionUseCase: TrackingPermissionUseCase,
    private val context: Context
) {
    /**
     * Parent job for all coroutines this service starts, meaning the permission-flow collector and
     * the push-tracking launches.
     */
    private val serviceJob = Job()
    /**
     * Runs on the main dispatcher, so the flow callback and push tracking run on the UI thread.
     */
    private val serviceScope = CoroutineScope(Dispatchers.Main + serviceJob)

    /**
     * Call once, with the same Application that onResume later passes in, before any other method
     * here.
     */
    fun setUp(application: Application) {
        // The SDK needs the Application bound before configuration and extension registration.
        MobileCore.setApplication(application)
        MobileCore.configureWithAppID("YOUR_ADOBE_APP_ID")
        // Each emitted pair is compared. Personal data is re-sent only when its two values differ,
        // so repeated emissions of an unchanged state send nothing.
        trackingPermissionUseCase.trackingPermissionChangedFlow
            .onEach {
                if (it.first != it.second) sendPII()
            }
            .launchIn(serviceScope)
        if (SolsazoApplication.isDebug) MobileCore.setLogLevel(LoggingMode.DEBUG)
        // The trailing lambda runs after registration finishes. Opting in and sending the push
        // token are therefore done only once the extensions exist.
        MobileCore.registerExtensions(
            listOf(
                Target.EXTENSION,
                Campaign.EXTENSION,
                Analytics.EXTENSION,
                UserProfile.EXTENSION,
                Identity.EXTENSION,
                Lifecycle.EXTENSION,
                Signal.EXTENSION
            )
        ) {
            MobileCore.setPrivacyStatus(MobilePrivacyStatus.OPT_IN)
            // The push token is sent only when a logged-in user with a non-null clientID exists at
            // registration time.
            userLoginService.userLogin?.clientID?.let {
                sendPushTokenToken()
            }
        }
    }

    /**
     * Rebinds the Application and starts a lifecycle session with no extra context data. It pairs
     * with onPause.
     */
    fun onResume(application: Application) {
        MobileCore.setApplication(application)
        MobileCore.lifecycleStart(null)
    }

    fun onPause() {
        MobileCore.lifecyclePause()
    }

    /**
     * Sends personal data regardless of the tracking permission, since the permission's value is
     * itself part of the payload. For example, clientID 42 with notifications on and blacklisted
     * false gives userKey "42" and blacklisted "false". With no login, clientID falls back to 0,
     * which gives userKey "" and blacklisted "true" whatever the notification state is.
     */
    fun sendPII(blacklisted: Boolean = false) {
        val clientID = userLoginService.userLogin?.clientID ?: 0
        val appBlacklisted = !areNotificationsAllowed() || blacklisted
        val info = hashMapOf(
            "userKey" to (if (clientID > 0) "${clientID}" else ""),
            "blacklisted" to (if (clientID > 0) appBlacklisted else true).toString(),
            "appVersion" to "3.0.9",
            "appLanguage" to settingsUtil.language.code,
            "isTrackingAllowed" to (trackingPermissionUseCase.isAllowed() ?: false).toString()
        )

        MobileCore.collectPii(info)
    }

    /**
     * Android 13 and later checks the runtime POST_NOTIFICATIONS permission. Android 8 to 12 asks
     * the notification manager whether notifications are enabled. Older versions always report
     * true.
     */
    fun areNotificationsAllowed(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        } else {
            true
        }

    /**
     * Skipped unless the permission answer is exactly true, so null counts as not allowed. The
     * work runs in serviceScope.
     */
    fun collectPushMessageInfo(trackingCategory: String, bundle: Bundle?) {
        if ((trackingPermissionUseCase.isAllowed() != true)) return
        serviceScope.launch {
            bundle?.let {
                val adbStatus = it.getString("_acsDeliveryTracking")
                // A missing tracking flag does not disable tracking
                if (adbStatus != null && "on" != adbStatus) {
                    val adbId = it.getString("_dId")
                    Timber.d("Adobe push tracking for $adbId disabled ($adbStatus)")
                    return@launch
                }
            }
            val info = hashMapOf<String, String>()
            info["action"] = trackingCategory
            // Both the delivery ID and the message ID are required. A null bundle or a missing key
            // ends the coroutine without sending anything.
            bundle?.getString("_dId")?.let {
                info["deliveryId"] = it
            } ?: return@launch
            // The bundle is known to be non-null here because the null case already returned on
            // the previous statement.
            bundle.getString("_mId")?.let {
                info["broadlogId"] = it
            } ?: return@launch

            // SDK failures are logged and swallowed, so a bad payload cannot crash the main-thread
            // coroutine.
            try {
                MobileCore.collectMessageInfo(info)
                Timber.d("Adobe push tracking for ${info["action"]}/${info["deliveryId"]}/${info["broadlogId"]}")
            } catch (exception: Exception) {
                Timber.e(exception, "Adobe push tracking crash")
            }
        }
    }

    /**
     * Maps each action subtype to an Adobe action name plus context data. Every action carries a
     * page name built from the current market and language.
     */
    fun trackAction(action: AnalyticsAction) {
        // Don't track actions if no analytics permission
        if ((trackingPermissionUseCase.isAllowed() != true)) return
        // Declared without a value and assigned exactly once in each when branch, so the compiler
        // checks that every branch sets it.
        val actionName: String
        val contextData = when (action) {
            is AnalyticsAction.goToBooking -> {
                actionName = TrackAction.Name.bookYourTrip
                mapOf(TrackAction.ContextData.Key.pageName to createPageName(TrackAction.ContextData.Value.mainActivity))
            }

            is AnalyticsAction.addReservationEnterCorrectReservationNumberAndPin -> {
                actionName = TrackAction.Name.provideTripDetails
                mapOf(TrackAction.ContextData.Key.pageName to createPageName(TrackAction.ContextData.Value.mainActivity))
            }

            is AnalyticsAction.settingsSelectMarket -> {
                actionName = TrackAction.Name.changedCountry
                // The market code is lowercased with the device's default locale. The same rule is
                // used for page names and state context.
                val userMarket = action.market.code.lowercase(Locale.getDefault())
                mapOf(
                    TrackAction.ContextData.Key.pageName to createPageName(TrackAction.ContextData.Value.settingsActivity),
                    TrackAction.ContextData.Key.userMarket to userMarket,
                )
            }

            is AnalyticsAction.settingsSelectLanguage -> {
                actionName = TrackAction.Name.changedLocale
                mapOf(
                    TrackAction.ContextData.Key.pageName to createPageName(TrackAction.ContextData.Value.settingsActivity),
                    TrackAction.ContextData.Key.userLanguage to action.language.code,
                )
            }

            is AnalyticsAction.settingsPressWebsite -> {
                actionName = TrackAction.Name.clickedToWebsite
                mapOf(TrackAction.ContextData.Key.pageName to createPageName(TrackAction.ContextData.Value.settingsActivity))
            }

            is AnalyticsAction.settingsPressClubOneBenefits -> {
                actionName = TrackAction.Name.clickClubOneBenefits
                mapOf(TrackAction.ContextData.Key.pageName to createPageName(TrackAction.ContextData.Value.settingsActivity))
            }

            is AnalyticsAction.settingsPressCustomerSupport -> {
                actionName = TrackAction.Name.callCustomerSupport
                mapOf(TrackAction.ContextData.Key.pageName to createPageName(TrackAction.ContextData.Value.settingsActivity))
            }

            is AnalyticsAction.settingsPressSignOut -> {
                actionName = TrackAction.Name.clickSignOut
                mapOf(TrackAction.ContextData.Key.pageName to createPageName(TrackAction.ContextData.Value.settingsActivity))
            }

            is AnalyticsAction.bookBonusTrip -> {
                actionName = TrackAction.Name.bookBonusTrip
                mapOf(TrackAction.ContextData.Key.pageName to createPageName(TrackAction.ContextData.Value.mainActivity))
            }

        }

        MobileCore.trackAction(actionName, contextData)
    }

    /**
     * Only exact MainActivity or SettingsActivity classes are tracked. Subclasses and any other
     * Context return without sending, because the check compares concrete classes.
     */
    fun trackState(screen: Context) {
        // Don't track state if no analytics permission
        if ((trackingPermissionUseCase.isAllowed() != true)) return
        val stateName: String?
        when (screen::class.java) {
            MainActivity::class.java -> stateName =
                createPageName(TrackAction.ContextData.Value.mainActivity)

            SettingsActivity::class.java -> stateName =
                createPageName(TrackAction.ContextData.Value.settingsActivity)

            else -> return
        }
        MobileCore.trackState(stateName, createStateContext())
    }

    /**
     * Builds "/market-language/page". For example, market "DE" and language "de" give "/de-de/App
     * Startpage". Only the market is lowercased here.
     */
    private fun createPageName(pageName: String): String =
        "/${settingsUtil.market.code.lowercase(Locale.getDefault())}-${settingsUtil.language.code}/$pageName"

    /**
     * Base keys are always present. Login keys are added only while a user is logged in, and the
     * journey stage only when a first trip is stored.
     */
    private fun createStateContext(): Map<String, String> {
        val userMarket = settingsUtil.market.code.lowercase(Locale.getDefault())
        // Unlike createPageName, the language is lowercased here too.
        val userLanguage = settingsUtil.language.code.lowercase(Locale.getDefault())
        val contextData = mutableMapOf(
            TrackAction.ContextData.Key.deviceType to "app",
            TrackAction.ContextData.Key.userMarket to userMarket,
            TrackAction.ContextData.Key.userLanguage to userLanguage
        )
        userLoginService.userLogin?.let {
            contextData[TrackAction.ContextData.Key.userClientID] = it.clientID.toString()
            contextData[TrackAction.ContextData.Key.clubOnePoints] = it.clubOnePoints.toString()
            contextData[TrackAction.ContextData.Key.clubOneLevel] = it.clubOneLevel.value
            // A null club number is sent as an empty string rather than leaving the key out.
            contextData[TrackAction.ContextData.Key.clubOneAccount] = it.clubOneNumber ?: ""
        }
        localStorageService.fetchFirstTrip()?.let {
            // The stage is computed against the current clock at each call.
            val tripStage = it.stage { Date().time }
            // The when is used as an expression, so it must cover every TripStage value. Adding a
            // stage requires adding a matching Value constant here.
            val journeyStage = when (tripStage) {
                TripStage.beforeOutwardSail -> TrackAction.ContextData.Value.beforeOutwardSail
                TripStage.duringOutwardSail -> TrackAction.ContextData.Value.duringOutwardSail
                TripStage.atDestination -> TrackAction.ContextData.Value.atDestination
                TripStage.duringReturnSail -> TrackAction.ContextData.Value.duringReturnSail
                TripStage.afterJourney -> TrackAction.ContextData.Value.afterJourney
            }
            contextData[TrackAction.ContextData.Key.journeyStage] = journeyStage
        }
        // Returns a read-only copy of the map.
        return contextData.toMap()
    }

    /**
     * The returned Task lets callers chain on the token fetch. On success the token becomes the
     * push identifier. On failure the identifier is cleared with null.
     */
    fun sendPushTokenToken(): Task<String> {
        return FirebaseMessaging.getInstance().token
            .addOnCompleteListener(
                OnCompleteListener { task ->
                    if (task.isSuccessful) {
                        MobileCore.setPushIdentifier(task.result)
                    } else {
                        MobileCore.setPushIdentifier(null)
                    }
                })
    }

    companion object {
        object TrackAction {
            object ContextData {
                /**
                 * Context-data keys sent with actions and states.
                 */
                object Key {
                    const val pageName = "page.name"
                    const val userMarket = "user.country"
                    const val userLanguage = "user.locale"
                    const val deviceType = "device.type"
                    const val userClientID = "user.seawareid"
                    const val journeyStage = "journey.stage"
                    const val clubOnePoints = "co.bonuspoints"
                    const val clubOneLevel = "co.level"
                    const val clubOneAccount = "co.account"
                }

                /**
                 * Page names and journey-stage values used as context-data values.
                 */
                object Value {
                    const val mainActivity = "App Startpage"
                    const val settingsActivity = "App Settingspage"
                    const val beforeOutwardSail = "beforeOutboundDeparture"
                    const val duringOutwardSail = "duringOutboundDeparture"
                    const val atDestination = "atDestination"
                    const val duringReturnSail = "duringReturnJourney"
                    const val afterJourney = "afterJourney"
                }
            }

            /**
             * Action names passed to MobileCore.trackAction, one for each AnalyticsAction branch.
             */
            object Name {
                const val bookYourTrip = "Book your trip"
                const val provideTripDetails = "Provide trip details"
                const val callCustomerSupport = "Call customer support"
                const val clickedToWebsite = "Clicked to website"
                const val changedCountry = "Changed country"
                const val changedLocale = "Changed locale"
                const val clickSignOut = "Click Sign out"
                const val clickClubOneBenefits = "Click CO benefits"
                const val bookBonusTrip = "Book bonus trip"
            }
        }
    }
}
