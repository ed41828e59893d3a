/*
 * Builds the app's Koin dependency graph. Each private creator lambda builds one object from the
 * Scope it is handed, and appModule binds each creator to a type. Most bindings are singles, built
 * once on first request and then cached; the two factories build a fresh object on every request.
 * Creators resolve their own dependencies through scope.get() only when first asked for, so the
 * order of bindings in the module does not matter, only that each requested type and qualifier is
 * bound somewhere in the running graph. None of the creators reads its ParametersHolder.
 */
@file:JvmName("AppModuleKt")

package com.solsazo.mikiandroid.di

import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager

import androidx.lifecycle.LiveData

import com.assaabloy.mobilekeys.api.MobileKeysApi
import com.solsazo.mikiandroid.ApiService
import com.solsazo.mikiandroid.BuildConfig
import com.solsazo.mikiandroid.api.APIClient
import com.solsazo.mikiandroid.api.ContentManager
import com.solsazo.mikiandroid.page.myjourney.calendar.EventListFragmentService
import com.solsazo.mikiandroid.service.LocaleService
import com.solsazo.mikiandroid.service.RoomConfigService
import com.solsazo.mikiandroid.service.UserLoginService
import com.solsazo.mikiandroid.service.adobe.AdobeExperiencePlatformService
import com.solsazo.mikiandroid.service.analytics.AnalyticsService
import com.solsazo.mikiandroid.service.analytics.AnalyticsServiceType
import com.solsazo.mikiandroid.service.facebook.FacebookEventsService
import com.solsazo.mikiandroid.service.localstorage.LocalStorageService
import com.solsazo.mikiandroid.service.localstorage.RealmDatabase
import com.solsazo.mikiandroid.service.userdefaults.AuthenticatedUserUtil
import com.solsazo.mikiandroid.service.userdefaults.AuthenticatedUserUtilType
import com.solsazo.mikiandroid.service.userdefaults.SettingsUtil
import com.solsazo.mikiandroid.service.userdefaults.SettingsUtilType
import com.solsazo.mikiandroid.util.FontUtil
import com.solsazo.mikiandroid.util.MapperHelper
import com.solsazo.mikiandroid.util.TimberTree
import com.solsazo.mikiandroid.util.UrlUtil
import com.solsazo.mikiandroid.util.sensor.LiveDataSensor
import com.solsazo.mikiandroid.util.sensor.LiveDataSensorEvent
import android.hardware.Sensor
import android.hardware.SensorManager

import java.text.DecimalFormat

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy

import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

import timber.log.Timber

private val localeServiceCreator = { scope: Scope, parameters: ParametersHolder -> LocaleService(scope.androidContext()) }

private val facebookEventsServiceCreator = { scope: Scope, parameters: ParametersHolder ->
    FacebookEventsService()
}

/**
 * isLenient accepts relaxed JSON such as unquoted keys. SnakeCase maps a property named roomNumber
 * to the key room_number, both when decoding and when encoding. ignoreUnknownKeys skips keys that
 * have no matching property instead of failing the decode.
 */
private val jsonCreator = { scope: Scope, parameters: ParametersHolder ->
    Json {
        isLenient = true
        namingStrategy = JsonNamingStrategy.SnakeCase
        ignoreUnknownKeys = true
    }
}

private val mobileKeysApiCreator = { scope: Scope, parameters: ParametersHolder -> MobileKeysApi.getInstance(scope.androidContext()) }

/**
 * Bound as a factory below, so each injection gets a new EventListFragmentService. The Gson and
 * ContentResolver it receives are still the shared instances.
 */
private val eventListFragmentServiceCreator = { scope: Scope, parameters: ParametersHolder -> EventListFragmentService(gson = scope.get(), contentResolver = scope.get()) }

/**
 * Reads the "GeneralSettings" preferences, the same instance ApiService receives, so settings
 * written through one are visible to the other.
 */
private val settingsUtilTypeCreator = { scope: Scope, parameters: ParametersHolder -> SettingsUtil(settings = scope.get(named("GeneralSettings"))) }

private val telephonyManagerCreator = { scope: Scope, parameters: ParametersHolder -> scope.androidContext().getSystemService(TelephonyManager::class.java) }

private val contentResolverCreator = { scope: Scope, parameters: ParametersHolder -> scope.androidApplication().contentResolver }

/**
 * Every argument is resolved from the graph; sharedPreferences needs the "GeneralSettings"
 * qualifier, because SharedPreferences has no unqualified binding here.
 */
private val apiServiceCreator = { scope: Scope, parameters: ParametersHolder ->
    ApiService(
        ikiAPI=scope.get(),
        hobsAPI=scope.get(),
        sharedPreferences=scope.get(named("GeneralSettings")),
        gson=scope.get()
    )
}

/**
 * UrlUtil depends on settings, login state and local storage, so building APIClient or
 * ContentManager pulls in that whole chain on first use.
 */
private val urlUtilCreator = { scope: Scope, parameters: ParametersHolder -> UrlUtil(settingsUtil=scope.get(), userLoginService=scope.get(), localStorageService=scope.get()) }

/**
 * APIClient gets its URLs through the shared UrlUtil instead of building them itself.
 */
private val apiClientCreator = { scope: Scope, parameters: ParametersHolder ->
    APIClient(
        httpClient=scope.get(),
        urlUtil=scope.get()
    )
}

private val mapperHelperCreator = { scope: Scope, parameters: ParametersHolder -> MapperHelper(mapper=scope.get()) }

/**
 * Bound to the main looper, so anything posted through this shared Handler runs on the UI thread,
 * whichever thread posts it.
 */
private val handlerCreator = { scope: Scope, parameters: ParametersHolder -> Handler(Looper.getMainLooper()) }

private val jobSchedulerCreator = { scope: Scope, parameters: ParametersHolder -> scope.androidContext().getSystemService(JobScheduler::class.java) }

private val realmDatabaseCreator = { scope: Scope, parameters: ParametersHolder -> RealmDatabase() }

private val fontUtilCreator = { scope: Scope, parameters: ParametersHolder -> FontUtil(assetManager=scope.get()) }

private val assetManagerCreator = { scope: Scope, parameters: ParametersHolder -> scope.androidContext().assets }

/**
 * Picks the log tree from the build. A debuggable build takes the first branch. A non-debuggable
 * build whose type is "develop" takes the second, which gives the same DebugTree. Any other build,
 * for example a non-debuggable "release", gets TimberTree.
 */
private val timberTreeCreator = { scope: Scope, parameters: ParametersHolder ->
    when {
        BuildConfig.DEBUG -> {
            Timber.DebugTree()
        }
        BuildConfig.BUILD_TYPE == "develop" -> {
            Timber.DebugTree()
        }
        else -> {
            TimberTree()
        }
    }
}

private val roomConfigServiceCreator = { scope: Scope, parameters: ParametersHolder ->
    RoomConfigService(
        context=scope.androidContext(),
        decoder=scope.get()
    )
}

/**
 * LocalStorageService wraps the single RealmDatabase, so every holder of it works against the same
 * database object.
 */
private val localStorageServiceCreator = { scope: Scope, parameters: ParametersHolder -> LocalStorageService(realmDatabase=scope.get()) }

/**
 * The qualifier "UserSettings" maps to the file "USER", and "GeneralSettings" maps to
 * "settings". MODE_PRIVATE limits both files to this app.
 */
private val userSettingsCreator = { scope: Scope, parameters: ParametersHolder -> scope.androidContext().getSharedPreferences("USER", Context.MODE_PRIVATE) }

/**
 * Consumers are SettingsUtil and ApiService; AuthenticatedUserUtil uses the separate
 * "UserSettings" file.
 */
private val generalSettingsCreator = { scope: Scope, parameters: ParametersHolder -> scope.androidContext().getSharedPreferences("settings", Context.MODE_PRIVATE) }

/**
 * The cast gives the lambda the interface as its return type, which matches the
 * AnalyticsServiceType binding below.
 */
private val analyticsServiceTypeCreator = { scope: Scope, parameters: ParametersHolder ->
    AnalyticsService(
        adobeExperiencePlatformService=scope.get(),
        facebookEventsService=scope.get()
    ) as AnalyticsServiceType
}

private val notificationManagerCreator = { scope: Scope, parameters: ParametersHolder -> scope.androidContext().getSystemService(NotificationManager::class.java) }

/**
 * UserLoginService is shared by UrlUtil, AuthenticatedUserUtil and AdobeExperiencePlatformService,
 * so all of them see the same login state.
 */
private val userLoginServiceCreator = { scope: Scope, parameters: ParametersHolder ->
    UserLoginService(
        clientService=scope.get(),
        localStorageService=scope.get(),
        remoteLoggingService=scope.get()
    )
}

/**
 * Keeps the user's data in the "UserSettings" preferences, apart from the general settings file.
 */
private val authenticatedUserUtilTypeCreator = { scope: Scope, parameters: ParametersHolder ->
    AuthenticatedUserUtil(
        mapper=scope.get(),
        userSettings=scope.get(named("UserSettings")),
        userLoginService=scope.get()
    )
}

/**
 * ContentManager sits at the top of the widest chain here. Its first request builds APIClient,
 * UrlUtil, MapperHelper, LocalStorageService and the system services it needs, unless earlier
 * requests have built them already.
 */
private val contentManagerCreator = { scope: Scope, parameters: ParametersHolder -> ContentManager(context=scope.androidContext(), apiClient=scope.get(), mapperHelper=scope.get(), jobScheduler=scope.get(), notificationManager=scope.get(), localStorageService=scope.get()) }

/**
 * The pattern always prints two decimals: 2 becomes "2.00" and 0.456 becomes "0.46". It is bound
 * as a factory, so each caller gets its own DecimalFormat, which matters because the class is not
 * thread-safe.
 */
private val decimalFormatCreator = { scope: Scope, parameters: ParametersHolder -> DecimalFormat("0.00") }

/**
 * Shares SettingsUtil, UserLoginService and LocalStorageService with UrlUtil, so analytics reads
 * the same settings and user state that URL building does.
 */
private val adobeExperiencePlatformServiceCreator = { scope: Scope, parameters: ParametersHolder ->
    AdobeExperiencePlatformService(
        settingsUtil=scope.get(),
        userLoginService=scope.get(),
        localStorageService=scope.get(),
        trackingPermissionUseCase=scope.get(),
        context=scope.androidContext()
    )
}

/**
 * The accelerometer, as the rotating Club One card observes it.
 */
private val liveDataCreator = { scope: Scope, parameters: ParametersHolder -> LiveDataSensor(scope.androidApplication(), Sensor.TYPE_ACCELEROMETER, SensorManager.SENSOR_DELAY_GAME) }

/**
 * Creators that call androidContext() or androidApplication() need an Android context passed to
 * Koin at startup. A module loaded without one fails the first time such a binding is resolved.
 */
val appModule = module {
    single<LocaleService> {
        localeServiceCreator(this, it)
    }
    single<FacebookEventsService> {
        facebookEventsServiceCreator(this, it)
    }
    single<Json> {
        jsonCreator(this, it)
    }
    single<MobileKeysApi> {
        mobileKeysApiCreator(this, it)
    }
    // A factory: unlike the singles, this object is not cached, so callers must not expect state
    // to carry over between injections.
    factory<EventListFragmentService> {
        eventListFragmentServiceCreator(this, it)
    }
    single<SettingsUtilType> {
        settingsUtilTypeCreator(this, it)
    }
    single<TelephonyManager> {
        telephonyManagerCreator(this, it)
    }
    single<ContentResolver> {
        contentResolverCreator(this, it)
    }
    single<ApiService> {
        apiServiceCreator(this, it)
    }
    single<UrlUtil> {
        urlUtilCreator(this, it)
    }
    single<APIClient> {
        apiClientCreator(this, it)
    }
    single<MapperHelper> {
        mapperHelperCreator(this, it)
    }
    single<Handler> {
        handlerCreator(this, it)
    }
    single<JobScheduler> {
        jobSchedulerCreator(this, it)
    }
    single<RealmDatabase> {
        realmDatabaseCreator(this, it)
    }
    single<FontUtil> {
        fontUtilCreator(this, it)
    }
    single<AssetManager> {
        assetManagerCreator(this, it)
    }
    // A single, so the tree is chosen once per process, and every request returns that same tree.
    single<Timber.Tree> {
        timberTreeCreator(this, it)
    }
    single<RoomConfigService> {
        roomConfigServiceCreator(this, it)
    }
    single<LocalStorageService> {
        localStorageServiceCreator(this, it)
    }
    // A SharedPreferences request must name "UserSettings" or "GeneralSettings"; a request without
    // a qualifier matches neither binding.
    single<SharedPreferences>(qualifier = named("UserSettings")) {
        userSettingsCreator(this, it)
    }
    single<SharedPreferences>(qualifier = named("GeneralSettings")) {
        generalSettingsCreator(this, it)
    }
    single<AnalyticsServiceType> {
        analyticsServiceTypeCreator(this, it)
    }
    single<NotificationManager> {
        notificationManagerCreator(this, it)
    }
    single<UserLoginService> {
        userLoginServiceCreator(this, it)
    }
    single<AuthenticatedUserUtilType> {
        authenticatedUserUtilTypeCreator(this, it)
    }
    single<ContentManager> {
        contentManagerCreator(this, it)
    }
    // Each request runs the creator again and returns a new DecimalFormat.
    factory<DecimalFormat> {
        decimalFormatCreator(this, it)
    }
    single<AdobeExperiencePlatformService> {
        adobeExperiencePlatformServiceCreator(this, it)
    }
    // Bound as a single, so every observer shares one sensor LiveData and its SENSOR_DELAY_GAME
    // sampling rate.
    single<LiveData<LiveDataSensorEvent>> {
        liveDataCreator(this, it)
    }
}
