/*
 * Shows the app's settings screen and wires each control to injected services, use cases and
 * stored settings. onCreate binds the layout, fills the labels from stored values and attaches
 * every click handler; onResume refreshes the notification switch each time the screen returns.
 * The tracking switch follows a flow from the tracking use case, so dialog choices reach the
 * switch through that flow rather than being set directly. Country and language pickers write the
 * chosen enum back into settings, and sign-out clears the session and then closes the screen.
 */
package com.solsazo.mikiandroid.activity.settings

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.solsazo.mikiandroid.KEY_APP_DEVICEID
import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.activity.LocalizedActivity
import com.solsazo.mikiandroid.databinding.ActivitySettingsBinding
import com.solsazo.mikiandroid.extension.anko.selector
import com.solsazo.mikiandroid.model.LanguageEnum
import com.solsazo.mikiandroid.model.MarketEnum
import com.solsazo.mikiandroid.refactor.usecase.TrackingPermissionUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.tdoors.DeleteEndpointIfExistsUseCase
import com.solsazo.mikiandroid.refactor.usecase.user.LogOutUseCase
import com.solsazo.mikiandroid.service.LocaleService
import com.solsazo.mikiandroid.service.UserLoginService
import com.solsazo.mikiandroid.service.analytics.AnalyticsAction
import com.solsazo.mikiandroid.service.userdefaults.SettingsUtilType
import com.solsazo.mikiandroid.util.ExternalBrowserLauncher
import com.solsazo.mikiandroid.util.dialog.alert.alert
import com.solsazo.mikiandroid.view.widget.CallSupportDialog
import com.solsazo.mikiandroid.view.widget.DebugInfoFragment
import com.solsazo.mikiandroid.view.widget.TrackingPermissionDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject

class SettingsActivity : LocalizedActivity() {
	private val settingsUtil: SettingsUtilType by inject()

	private val userLoginService: UserLoginService by inject()
	private val logOutUseCase: LogOutUseCase by inject()

	private val localeService: LocaleService by inject()

	private val trackingPermissionUseCase: TrackingPermissionUseCase by inject()

	private val deleteEndpointIfExistsUseCase: DeleteEndpointIfExistsUseCase by inject()

	/**
	 * Counts taps in the current burst on the version label; the burst's start time is kept in the
	 * field below, where 0 means no burst is running.
	 */
	private var versionLabelClickCount = 0
	private var versionLabelClickTimestamp = 0L
	/**
	 * MainScope is not tied to the activity lifecycle, so work launched here is not cancelled when
	 * the activity finishes.
	 */
	val activityScope = MainScope()
	lateinit var binding: ActivitySettingsBinding

	@Deprecated("Deprecated in Java",
		ReplaceWith("finish()\noverridePendingTransition(0, 0)"))
	@Suppress("DEPRECATION")
	override fun onBackPressed() {
		finish()
		overridePendingTransition(0, 0)
	}

	private fun showTrackingPermissionDialog() {
		// Each callback only stores the choice; the switch is updated afterwards by the flow
		// collected in onCreate.
		val d = TrackingPermissionDialog(this)
			.onAllow {
				trackingPermissionUseCase.setAllowed(true)
			}
			.onDisable {
				trackingPermissionUseCase.setAllowed(false)
			}

		val contentView = window.decorView.rootView as ViewGroup
		d.show(contentView)
	}

	@SuppressLint("SetTextI18n")
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = DataBindingUtil.setContentView(this, R.layout.activity_settings)

		// The second value of each emitted pair drives the switch, and null counts as off;
		// lifecycleScope stops this collection when the activity is destroyed.
		trackingPermissionUseCase.trackingPermissionChangedFlow
			.onEach {
				binding.toggleTracking.isChecked = it.second == true
			}
			.launchIn(lifecycleScope)

		binding.language = getString(localeService.language(settingsUtil.language))
		binding.market = getString(localeService.market(settingsUtil.market))
		binding.toggleTracking.isChecked = trackingPermissionUseCase.isAllowed() == true
		// The dialog opens only when the new switch state differs from the stored permission, so
		// updates that come from the flow do not reopen it.
		binding.toggleTracking.setOnCheckedChangeListener { _, isChecked ->
			if (isChecked != trackingPermissionUseCase.isAllowed()) {
				showTrackingPermissionDialog()
			}
		}

		// Sign-out and account removal are shown only while a user session exists.
		if (userLoginService.userLogin != null) {
			binding.btSignout.visibility = View.VISIBLE
			binding.btRemoveAccount.visibility = View.VISIBLE
			binding.btSignout.setOnClickListener {
				alert(getString(R.string.sign_out_confirmation_title),
						getString(R.string.sign_out_confirmation_message)).apply {
					positiveButton(R.string.sign_out) {
						trackAction(AnalyticsAction.settingsPressSignOut)
						// On the main dispatcher the coroutine body starts after this handler
						// returns, so logOutUseCase runs first and the endpoint deletion continues
						// even after the screen has closed.
						activityScope.launch {
							deleteEndpointIfExistsUseCase()
						}
						logOutUseCase()
						binding.btSignout.visibility = View.GONE
						onBackPressed()
					}
					negativeButton(R.string.cancel) {}
				}.build().show()
			}
			binding.btRemoveAccount.setOnClickListener {
				ExternalBrowserLauncher.open(this, getString(R.string.remove_account_url))
			}
		} else {
			binding.btSignout.visibility = View.GONE
			binding.btRemoveAccount.visibility = View.GONE
		}

		binding.btChangeCountry.setOnClickListener {
			selector(R.string.choose_country,
			         localeService.markets.map { getString(it) },
			         MarketEnum.values().indexOf(settingsUtil.market)) {
				val selectedMarket = MarketEnum.values()[it]
				// Choosing the current entry again is a no-op, so nothing is tracked or saved.
				if (settingsUtil.market == selectedMarket) {
					return@selector
				}
				trackAction(AnalyticsAction.settingsSelectMarket(selectedMarket))
				settingsUtil.market = selectedMarket
				binding.market = getString(localeService.market(selectedMarket))
			}
		}

		binding.btChangeLanguage.setOnClickListener {
			selector(R.string.choose_language,
			         localeService.languages.map { getString(it) },
			         LanguageEnum.values().indexOf(settingsUtil.language)) {
				val selectedLanguage = LanguageEnum.values()[it]
				if (settingsUtil.language == selectedLanguage) {
					return@selector
				}
				trackAction(AnalyticsAction.settingsSelectLanguage(selectedLanguage))
				settingsUtil.language = selectedLanguage
				sendPersonallyIdentifiableInformation()
			}
		}

		binding.btWebsite.setOnClickListener {
			trackAction(AnalyticsAction.settingsPressWebsite)
			ExternalBrowserLauncher
				.open(this, getString(localeService.marketInfo(settingsUtil.market).websiteURL))
		}

		binding.btCallSupport.setOnClickListener {
			trackAction(AnalyticsAction.settingsPressCustomerSupport)
			val dialog = CallSupportDialog()
			dialog.show(supportFragmentManager, "CallSupportDialog")
		}

		binding.btCoWebsite.setOnClickListener {
			trackAction(AnalyticsAction.settingsPressClubOneBenefits)
			ExternalBrowserLauncher
				.open(this, getString(localeService.marketInfo(settingsUtil.market).clubOneInfoURL))
		}

		binding.btSendFeedback.setOnClickListener {
			onSendFeedbackButtonClick()
		}

		binding.btDone.setOnClickListener {
			onBackPressed()
		}

		binding.labelVersion.text = getVersionValue()

		// Five quick taps on the version label open the debug info screen
		binding.labelVersion.setOnClickListener {
			// The window is measured from the first tap of a burst and is not extended by later
			// taps. For example, taps at 0, 200, 400, 600 and 800 ms bring the count to 5 and open
			// the debug screen, while a tap at 1100 ms starts a new burst with a count of 1.
			if (versionLabelClickTimestamp + 1000 > System.currentTimeMillis()) {
				versionLabelClickCount++
				if (versionLabelClickCount == 5) {
					// The fragment is added over the settings root view and put on the back stack,
					// so the back button removes it again.
					supportFragmentManager.beginTransaction()
						.add(R.id.activity_settings, DebugInfoFragment(), "DebugInfoFragment")
						.addToBackStack("DebugInfoFragment")
						.commit()

					// Resetting both fields means a sixth quick tap starts a new burst instead of
					// adding another fragment.
					versionLabelClickTimestamp = 0L
					versionLabelClickCount = 0
				}
			} else {
				versionLabelClickTimestamp = System.currentTimeMillis()
				versionLabelClickCount = 1
			}
		}
	}

	override fun onResume() {
		super.onResume()

		// binding.toggleNotifications is only shown on API >= 26
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			binding.toggleNotifications.visibility = View.VISIBLE
			binding.toggleNotifications.isChecked = areNotificationsAllowed()
			binding.toggleNotifications.setOnClickListener {
				// Open the system notification settings for this app
				val intent = Intent().apply {
					action = android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS
					putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, packageName)
				}
				startActivity(intent)
			}
		} else {
			binding.toggleNotifications.visibility = View.GONE
		}
	}

	private fun areNotificationsAllowed(): Boolean {
		//The notification manager API is different depending on the SDK version
		return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			ContextCompat.checkSelfPermission(
				this,
				Manifest.permission.POST_NOTIFICATIONS
			) == PackageManager.PERMISSION_GRANTED
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			val notificationManager = NotificationManagerCompat.from(this)
			return notificationManager.areNotificationsEnabled()
		} else {
			true
		}
	}

	private fun getVersionValue(): String =
		resources.getString(R.string.version) + " 3.0.9 (2200054." + getAppDeviceId() + ")"

	private fun onSendFeedbackButtonClick() {
		val uri =
			createFeedbackUrl(language = settingsUtil.language, country = settingsUtil.market)
		startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
	}

	private fun getAppDeviceId(): String {
		val sharedPreferences = getSharedPreferences("settings", Context.MODE_PRIVATE)
		// Returns "-" when no device id has been stored, and also when the stored value is null.
		return sharedPreferences.getString(KEY_APP_DEVICEID, "-") ?: "-"
	}
}
