/*
 * Starts the app process: dependency injection is started in attachBaseContext, and onCreate then
 * sets up the device id, debug logging, a startup use case, the Realm database, the Adobe SDK,
 * notification channels and cookie settings. Fields injected with Koin are only usable after
 * injection has started, so the order in onCreate matters.
 */
package com.solsazo.mikiandroid

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.webkit.CookieManager

import androidx.annotation.RequiresApi

import com.solsazo.mikiandroid.di.appModule
import com.solsazo.mikiandroid.di.networkModule
import com.solsazo.mikiandroid.di.standAloneModule
import com.solsazo.mikiandroid.di.useCaseModule
import com.solsazo.mikiandroid.di.viewModelModule
import com.solsazo.mikiandroid.refactor.usecase.assa.sdk.StartAssaServicesUseCase
import com.solsazo.mikiandroid.service.adobe.AdobeExperiencePlatformService
import com.solsazo.mikiandroid.service.localstorage.RealmDatabase
import com.solsazo.mikiandroid.service.userdefaults.AuthenticatedUserUtilType
import com.solsazo.mikiandroid.util.createNotificationChannels

import io.realm.Realm

import java.util.UUID

import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

import timber.log.Timber

/**
 * [Application] class for working with Solsazo.
 */
class SolsazoApplication: Application() {

	/**
	 * inject() resolves lazily on first access, which only works once startKoin has run in
	 * attachBaseContext.
	 */
	private val authenticatedUserUtil: AuthenticatedUserUtilType by inject()
	private val adobeExperiencePlatformService:AdobeExperiencePlatformService by inject()
	private val notificationManager:NotificationManager by inject()

	companion object {
		val isRobolectric: Boolean get() = Build.FINGERPRINT == "robolectric"
		val isDebug: Boolean get() = BuildConfig.DEBUG
		// Fixed at true, so it does not depend on the build type.
		val isProd: Boolean get() = true
		val withExperimental: Boolean get() = false
		val applicationId: String get() = "com.solsazo.mikiandroid"
		// valueOf throws when BUILD_TYPE names no BuildConfiguration constant; that case and any
		// other failure report false.
		val isAlpha: Boolean
			get() =
				try {
					BuildConfiguration.valueOf(BuildConfig.BUILD_TYPE) == BuildConfiguration.alpha
				} catch (e: Exception) {
					false
				}
	}

	/**
	 * Assigned in attachBaseContext, which Android calls before onCreate, so setupAssaServices can
	 * read it.
	 */
	private lateinit var koinApplication: KoinApplication
	override fun onCreate() {
		super.onCreate()
		setupAppDeviceId()
		if (isDebug)
			setupLogging()

		// Needs koinApplication, so it must stay after attachBaseContext has run.
		setupAssaServices()

		// Realm.init must come before setDefaultConfiguration.
		setUpRealmConfiguration()

		setUpAdobeExperience()

		// Notification channels exist only from API 26, matching the @RequiresApi on the helper.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			setUpNotificationChannels()
		}

		setUpCookieManagerForSSOWebApp()

		// Unlike the device id, this UUID is generated again on every process start.
		val uuid = UUID.randomUUID().toString()
		authenticatedUserUtil.uuid = uuid
	}

	override fun attachBaseContext(base: Context?) {
		super.attachBaseContext(base)
		koinApplication = this.setUpDependencyInjection()
	}

	private fun setUpAdobeExperience() {
		adobeExperiencePlatformService.setUp(this)
	}

	@RequiresApi(Build.VERSION_CODES.O)
	private fun setUpNotificationChannels() {
		createNotificationChannels(applicationContext, notificationManager)
	}

	private fun setupLogging() {
		Timber.plant(SpecialTree())
	}

	private fun setUpRealmConfiguration() {
		Realm.init(this)
		Realm.setDefaultConfiguration(RealmDatabase.buildConfig())
	}

	private fun setupAssaServices() {
		// Resolves the use case straight from Koin's root scope and runs it at once.
		koinApplication.koin.scopeRegistry.rootScope.get<StartAssaServicesUseCase>()
			.invoke()
	}

	private fun setUpDependencyInjection(): KoinApplication {
		return startKoin {
			// Level.NONE turns off Koin's own log output.
			androidLogger(Level.NONE)
			androidContext(this@SolsazoApplication)
			modules(listOf(appModule, standAloneModule, networkModule, useCaseModule, viewModelModule))
		}
	}

	/**
	 * to create an unique id and store it on to the preferences.
	 */
	fun setupAppDeviceId() {
		// The id is written only when none is stored, so it stays the same across launches until
		// the app data is cleared.
		val preferences = getSharedPreferences("settings", Context.MODE_PRIVATE)
		val currentDeviceUuid = preferences.getString(KEY_APP_DEVICEID, "") ?: ""
		val generatedDeviceUuid = UUID.randomUUID().toString()
		if(currentDeviceUuid.isBlank()) {
			// The five hex groups are parsed as longs, summed and written in base 36; for
			// 00000000-0000-0000-0000-000000000010 the sum is 16, giving "g".
			val numericId = generatedDeviceUuid.split("-").map {it.toLong(16)}.sum().toString(36)
			preferences.edit().putString(KEY_APP_DEVICEID, numericId).apply()
		}
	}

	/**
	 * Accepts cookies for file scheme URLs so the SSO web app can use them.
	 */
	private fun setUpCookieManagerForSSOWebApp() {
		// Static setting that applies to the whole process.
		CookieManager.setAcceptFileSchemeCookies(true)
	}
}
