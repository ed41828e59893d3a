/*
 * Builds the Koin module that maps each service, Android system object, settings store and screen
 * view model to the function that creates it. Most entries are single definitions, so the
 * container builds one instance lazily on first request and then reuses it. DecimalFormat and
 * EventListFragmentService are factories, built anew on every injection, while view models are
 * created per ViewModelStoreOwner. Creator functions that receive the definition scope (this)
 * resolve their own dependencies from the same graph through get(), so declaration order does not
 * matter, but every type they request must be declared. The two SharedPreferences share one type
 * and are told apart only by their named qualifiers.
 */
package com.solsazo.mikiandroid.koin

import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.ContentResolver
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.os.Handler
import android.telephony.TelephonyManager

import androidx.lifecycle.LiveData

import com.google.firebase.iid.FirebaseInstanceId
import com.solsazo.mikiandroid.ApiService
import com.solsazo.mikiandroid.MainViewModel
import com.solsazo.mikiandroid.api.APIClient
import com.solsazo.mikiandroid.api.ContentManager
import com.solsazo.mikiandroid.page.myjourney.MyJourneyActivityViewModel
import com.solsazo.mikiandroid.page.myjourney.calendar.CalendarActivityCoordinator
import com.solsazo.mikiandroid.page.myjourney.calendar.EventListFragmentService
import com.solsazo.mikiandroid.refactor.viewmodel.AddReservationViewModel
import com.solsazo.mikiandroid.refactor.viewmodel.BookViewModel
import com.solsazo.mikiandroid.refactor.viewmodel.BookingChangeViewModel
import com.solsazo.mikiandroid.refactor.viewmodel.ClubOneCardViewModel
import com.solsazo.mikiandroid.refactor.viewmodel.ConfirmationViewModel
import com.solsazo.mikiandroid.service.LocaleService
import com.solsazo.mikiandroid.service.LogoutService
import com.solsazo.mikiandroid.service.UserLoginService
import com.solsazo.mikiandroid.service.adobe.AdobeExperiencePlatformService
import com.solsazo.mikiandroid.service.analytics.AnalyticsServiceType
import com.solsazo.mikiandroid.service.facebook.FacebookEventsService
import com.solsazo.mikiandroid.service.realm.RealmDatabase
import com.solsazo.mikiandroid.service.realm.RealmTripManager
import com.solsazo.mikiandroid.service.userdefaults.AuthenticatedUserUtilType
import com.solsazo.mikiandroid.service.userdefaults.SettingsUtilType
import com.solsazo.mikiandroid.util.FontUtil
import com.solsazo.mikiandroid.util.MapperHelper
import com.solsazo.mikiandroid.util.UrlUtil
import com.solsazo.mikiandroid.util.sensor.LiveDataSensorEvent

import java.text.DecimalFormat

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Application wide dependency injection module.
 */
val appModule = module {

    // Network related singletons
    single<UrlUtil> { urlUtil(androidContext()) }
    single<APIClient> { apiClient() }

    // User related singletons
    single<LocaleService> { localeService(androidContext()) }
    // Receives the resolving scope so userLoginService can pull its own dependencies with get(). A
    // missing dependency surfaces as an error on first injection, not when the module is loaded.
    single<UserLoginService> { userLoginService(this) }
    single<LogoutService> { logoutService(this) }

    // Utils
    factory<DecimalFormat> { decimalFormat(androidContext()) }

    // General app settings
    single<SharedPreferences>(named("GeneralSettings")) { sharedPreferences(androidContext(), KEY_GENERAL_SETTINGS) }

    // User settings
    single<SharedPreferences>(named("UserSettings")) { sharedPreferences(androidContext(), KEY_USER_SETTINGS) }

    // Realm related
    single<RealmDatabase> { realmDatabase() }
    // realmTripManager resolves its inputs from this scope, as do the user and settings utilities
    // below. Any type it looks up must therefore stay declared in a loaded module.
    single<RealmTripManager> { realmTripManager(this) }
    single<ContentManager> { contentManager(androidContext()) }
    single<AuthenticatedUserUtilType> { anthenticatedUserUtil(this) }
    single<SettingsUtilType> { settingsUtil(this) }

    // Facebook
    single<FacebookEventsService> { facebookEventsService(androidContext()) }

    // Font utils
    single<FontUtil> { fontUtil(androidContext(), get(), get(), get()) }

    // Asset manager
    single<AssetManager> { androidContext().assets }

    // Sensor service
    single<LiveData<LiveDataSensorEvent>> { liveData(androidContext()) }

    // Constructed directly rather than through a creator function. Because it is a single, every
    // consumer shares this one MapperHelper instance.
    single<MapperHelper> { MapperHelper() }

    // One Handler is shared by every class that injects it, so anything those classes post goes
    // through the same instance.
    single<Handler> { handler() }

    // Analytics
    single<AnalyticsServiceType> { analyticsServiceType(androidContext()) }

    // Jobs
    single<JobScheduler> { jobScheduler(androidContext()) }

    // Notifications
    single<NotificationManager> { notificationManager(androidContext()) }

    // Adobe
    single<AdobeExperiencePlatformService> { adobeExperiencePlatformService(androidContext()) }

    // Firebase
    single<FirebaseInstanceId> { firebaseInstanceId() }

    // API
    single<ApiService> { apiService() }

    // Telephone
    single<TelephonyManager> { telephoneManager(androidContext()) }

    // Content resolver
    single<ContentResolver> { contentResolver(androidContext()) }

    // ViewModel
    viewModel<MainViewModel> { mainViewModel(this) }
    // Each view model definition hands the scope to its creator, which can then resolve the
    // singletons declared above. Each owner gets its own instance, which lives as long as that
    // owner's ViewModelStore.
    viewModel<BookViewModel> {book(this) }
    viewModel<ConfirmationViewModel> { confirmationViewModel(this) }
    viewModel<BookingChangeViewModel> { bookingChangeViewModel(this) }
    viewModel<ClubOneCardViewModel> { clubOneCardViewModel(this) }

    viewModel<MyJourneyActivityViewModel> {myJourneyActivityViewModel(this) }
    // Unlike the view models around it, this is a factory: every injection of
    // EventListFragmentService builds a fresh instance that is not retained across configuration
    // changes.
    factory<EventListFragmentService> { eventListFragmentService(this) }
    viewModel<CalendarActivityCoordinator> { calendarActivityCoordinator(this) }
    viewModel<AddReservationViewModel> { addReservationViewModel(this) }
}
