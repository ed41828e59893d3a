/*
 * Runs the app's landing screen: it asks for the notification permission, inflates the data-bound
 * layout, wires click handlers to MainViewModel and renders the state, trip list and navigation
 * events that the view model publishes through LiveData. Control flows one way: user actions and
 * lifecycle callbacks go into the view model, and the view model answers through the observers set
 * up in observeViewModel. Those observers then update views or start other screens. Every incoming
 * intent, both at creation and in onNewIntent, is handed to the view model through handleIntent.
 * Activity results for login, add-reservation and booking are logged or turned into a toast.
 */
package com.solsazo.mikiandroid.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.picasso.Picasso
import com.solsazo.mikiandroid.MainViewModel
import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.SolsazoApplication
import com.solsazo.mikiandroid.activity.devTool.DevToolActivity
import com.solsazo.mikiandroid.activity.settings.SettingsActivity
import com.solsazo.mikiandroid.activity.sso.SSOActivity
import com.solsazo.mikiandroid.adapter.trip.TripsHotelsAdapter
import com.solsazo.mikiandroid.api.ContentManager
import com.solsazo.mikiandroid.assa.AssaOpenDoorActivity
import com.solsazo.mikiandroid.databinding.ActivityMainBinding
import com.solsazo.mikiandroid.model.MarketEnum
import com.solsazo.mikiandroid.model.Trip
import com.solsazo.mikiandroid.model.UserLogin
import com.solsazo.mikiandroid.model.client.ClubOneLevel
import com.solsazo.mikiandroid.page.aem.AEMActivity
import com.solsazo.mikiandroid.refactor.usecase.TrackingPermissionUseCase
import com.solsazo.mikiandroid.refactor.utils.openConfirmation
import com.solsazo.mikiandroid.refactor.utils.segueToBookActivity
import com.solsazo.mikiandroid.refactor.utils.segueToBookingChange
import com.solsazo.mikiandroid.refactor.utils.segueToMyJourney
import com.solsazo.mikiandroid.refactor.utils.segueToMyJourneyUsingURL
import com.solsazo.mikiandroid.refactor.viewmodel.MainState
import com.solsazo.mikiandroid.service.analytics.AnalyticsAction
import com.solsazo.mikiandroid.service.crashlytics.CrashlyticKey
import com.solsazo.mikiandroid.util.Strings
import com.solsazo.mikiandroid.util.capitalizeOn
import com.solsazo.mikiandroid.util.showCustomToast
import com.solsazo.mikiandroid.util.dialog.alert.alert
import com.solsazo.mikiandroid.util.uri.withNativeParameter
import com.solsazo.mikiandroid.view.AddReservationCard
import com.solsazo.mikiandroid.view.CustomTextView
import com.solsazo.mikiandroid.view.MainView
import com.solsazo.mikiandroid.view.widget.TopCropImageView
import java.text.DecimalFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Delegating CoroutineScope to MainScope gives the activity its own main-thread scope, which
 * onDestroy cancels through cancel().
 */
class MainActivity : LocalizedActivity(), CoroutineScope by MainScope() {
    private lateinit var binding: ActivityMainBinding

    /**
     * Request code for the notification permission prompt, matched again in
     * onRequestPermissionsResult.
     */
    private val NOTIFICATION_PERMISSION_REQUEST_CODE = 43245
    private val picasso: Picasso by inject()
    private val trackingPermissionUseCase: TrackingPermissionUseCase by inject()

    private lateinit var tripsHotelsAdapter: TripsHotelsAdapter

    private val mainViewModel : MainViewModel by viewModel()

    /**
     * Order matters here: init needs the binding set just above, and handleIntent runs last so the
     * adapter and observers already exist when the view model reacts to the intent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        checkAndAskNotificationsPermission()

        mainViewModel.onCreate()

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        init()

        val intent: Intent = intent
        handleIntent(intent)

    }

    /**
     * Asks for the permission only when it is not already granted, so an earlier grant triggers no
     * prompt and no result callback.
     */
    private fun checkAndAskNotificationsPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions (
                this,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                NOTIFICATION_PERMISSION_REQUEST_CODE
            )
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // sendPII runs whether the user granted or denied the permission, because grantResults is
        // never inspected.
        if (requestCode == NOTIFICATION_PERMISSION_REQUEST_CODE) {
            mainViewModel.sendPII()
        }
    }

    override fun onResume() {
        super.onResume()
        mainViewModel.onResume()
    }

    override fun onNewIntent(intent: Intent) {
        Timber.d("Received a new intent on existing activity with data: [%s]", intent.data)
        super.onNewIntent(intent)

        // Replacing the stored intent makes later reads of intent return this one rather than the
        // launch intent.
        this.setIntent(intent)
        handleIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        mainViewModel.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Detaching the adapter drops the RecyclerView's reference to it, and cancel() then stops
        // any coroutines still running in this activity's MainScope.
        findViewById<RecyclerView>(R.id.tripsHotelsView).adapter = null
        cancel()
    }

    /**
     * Maps one MainState onto the view tree. Each flag switches its panel between VISIBLE and
     * GONE, except panelsInvisible, which uses INVISIBLE so the content keeps its layout space
     * while hidden.
     */
    private fun onState(state: MainState) {
        Timber.d("Statee: $state")
        binding.loginView.visibility = if (state.showLogin) View.VISIBLE else View.GONE
        binding.userCardView.visibility = if (state.showUserCard) View.VISIBLE else View.GONE
        binding.userCardWithoutClubOneView.visibility =
            if (state.showUserCardWithoutClubOne) View.VISIBLE else View.GONE
        binding.allContentView.visibility = if (state.panelsInvisible) View.INVISIBLE else View.VISIBLE

        // The user-specific views are only refreshed while a login exists; with a null userLogin
        // they keep whatever they showed before.
        state.userLogin?.let { user ->
            binding.clubOneHeaderView.root.visibility = if (user.isClubOneUser()) View.VISIBLE else View.GONE
            addCOImage(binding.userCardView, user)
            addPointsView(binding.userCardView, user)

            // Both names go through capitalizeOn with '-', space and apostrophe as word breaks,
            // and a null part becomes an empty string, so the text can start or end with a space.
            findViewById<CustomTextView>(R.id.label_username).text = "${user.firstName.orEmpty().capitalizeOn('-', ' ', '\'')} ${
                user.lastName.orEmpty().capitalizeOn('-', ' ', '\'')
            }"
            // The level value is lowercased and then gets an uppercase first letter, so a value of
            // "GOLD" is shown as "Club One Gold".
            findViewById<CustomTextView>(R.id.label_clubOneLevel).text = "Club One ${
                user.clubOneLevel.value.lowercase(Locale.getDefault()).replaceFirstChar { char ->
                    if (char.isLowerCase()) char.titlecase(
                        Locale.getDefault()
                    ) else char.toString()
                }
            }"
            findViewById<CustomTextView>(R.id.fullName).text =
                "${user.firstName.orEmpty().capitalizeOn('-', ' ', '\'')} ${
                    user.lastName.orEmpty().capitalizeOn('-', ' ', '\'')
                }"
        }

        // The add-reservation card changes its title and shows its subtitle only for a logged-in
        // user.
        if (state.userLogin != null) {
            binding.addReservationCard.findExistingTrip.text = getString(R.string.find_your_existing_trip_logged_in)
            binding.addReservationCard.findExistingTripSubtitle.visibility = View.VISIBLE
        } else {
            binding.addReservationCard.findExistingTrip.text = getString(R.string.find_your_existing_trip)
            binding.addReservationCard.findExistingTripSubtitle.visibility = View.GONE
        }
    }

    private fun observeViewModel() {
        // Each new image path is loaded by Picasso straight into the ship image view.
        observe(mainViewModel.loadImagePicasso) { path ->
            Timber.d("Loading image: $path")
            picasso.load(path)
                .into(findViewById<TopCropImageView>(R.id.shipImageView))
        }

        // Forces a full rebind of the current list without submitting a new one.
        observe(mainViewModel.refreshList) {
            findViewById<RecyclerView>(R.id.tripsHotelsView).adapter?.notifyDataSetChanged()
        }

        // Null values from these LiveData sources are ignored rather than rendered.
        observe(mainViewModel.state) { state -> state?.let(::onState) }
        observe(mainViewModel.showLoginExpiredDialog){ result -> result?.let { showLoginExpiredDialog(it) } }
        observe(mainViewModel.tripsHotels) { list ->
            val safeList = list.orEmpty()
            tripsHotelsAdapter.submitList(safeList)

            // Only the Trip entries are logged; other item types in the list are filtered out.
            mainViewModel.logShownTrips(safeList.filterIsInstance<Trip>())
            updateTripsHotelsVisibility(safeList.count())
        }

        observe(mainViewModel.openSSOActivity) {
            segueToSSOActivity()
        }

        observe(mainViewModel.openBookActivity){
            segueToBookActivity(it)
        }

        observe(mainViewModel.openConfirmation) { token ->
            openConfirmation(token)
        }

        observe(mainViewModel.openMyJourney){
            segueToMyJourney(it.first, it.second)
        }

        observe(mainViewModel.openBookingChange){
            segueToBookingChange(it)
        }

        observe(mainViewModel.openSettings) {
            segueToSettings()
        }

        observe(mainViewModel.openReservation) {
            segueToAddReservationActivity()
        }

        observe(mainViewModel.openAem){ market ->
            handleBonusButtonClick(market)
        }

        observe(mainViewModel.openClubOneCardActivity){
            goToClubOneCardActivity()
        }

        observe(mainViewModel.openMyJourneyUsingUri){ uri ->
            segueToMyJourneyUsingURL(uri)
        }

        observe(mainViewModel.navigateToOpenDoor){ data ->
            openAssaDoorActivity(data)
        }
    }

    /**
     * The bundle is forwarded as extras. This method is reached both from the view model and
     * directly from the trips adapter.
     */
    private fun openAssaDoorActivity(data: Bundle) {
        val intent = Intent(this, AssaOpenDoorActivity::class.java).putExtras(data)
        startActivity(intent)
    }

    /**
     * The analytics action is recorded before AEMActivity starts with the market-specific URL.
     */
    private fun handleBonusButtonClick(it: MarketEnum) {
        trackAction(AnalyticsAction.bookBonusTrip)

        startActivity(
            Intent(this, AEMActivity::class.java)
                .setData(getAEMUrl(it)),
        )
    }

    private fun setUpDevTool() {
        // The button is only made visible in alpha or debug builds. The click listener is attached
        // in every build, and otherwise the button keeps the visibility set in the layout.
        if (SolsazoApplication.isAlpha || SolsazoApplication.isDebug) {
            findViewById<ImageView>(R.id.devToolButton).visibility = View.VISIBLE
        }
        findViewById<ImageView>(R.id.devToolButton).setOnClickListener { segueToDevTool() }
    }

    /**
     * Parallax effect: at scrollY 300 the parallax view's y becomes 150 and the ship container
     * moves up by 20 pixels.
     */
    private fun setUpScrollView() = with(binding) {
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            parallaxView.y = 0.5f * scrollY
            shipImageContainerView.translationY = -scrollY / 15f
        })
    }

    /**
     * Both links are built from the twoStrings format with a localized word followed by
     * Strings.ARROW.
     */
    private fun setUpUserCard() {
        binding.userCardView.findViewById<TextView>(R.id.showClubOneCard).text =
            resources.getString(
                R.string.twoStrings,
                resources.getString(R.string.show), Strings.ARROW
            )

        binding.userCardWithoutClubOneView.findViewById<CustomTextView>(R.id.joinClubOneLink).text =
            resources.getString(
                R.string.twoStrings,
                resources.getString(R.string.joinClubOne), Strings.ARROW
        )
    }

    /**
     * The adapter must be assigned before observeViewModel, because the tripsHotels observer reads
     * the lateinit tripsHotelsAdapter.
     */
    private fun init() {
        // Setting the lifecycle owner lets data-binding expressions in the layout observe the view
        // model's LiveData.
        with(binding) {
            lifecycleOwner = this@MainActivity
            viewModel = mainViewModel
        }

        tripsHotelsAdapter = createTripsAdapter()
        findViewById<RecyclerView>(R.id.tripsHotelsView).adapter = tripsHotelsAdapter

        observeViewModel()
        setUpScrollView()
        setupActions()
        setUpUserCard()
        setBackgroundImage()
        setUpDevTool()
    }

    /**
     * Every click handler only forwards to the view model, which answers through the observers.
     */
    private fun setupActions() = with(binding) {
        loginView.setOnClickListener { mainViewModel.loginClicked() }

        mainHeader.findViewById<Button>(R.id.bookButton).setOnClickListener {
            mainViewModel.bookClicked()
        }

        mainHeader.findViewById<ImageView>(R.id.settingsButton).setOnClickListener {
            mainViewModel.settingsClicked()
        }

        refreshView.setOnRefreshListener {
            mainViewModel.refreshTriggered()
            // The spinner is cleared right after the refresh is triggered rather than when new
            // data arrives.
            refreshView.isRefreshing = false
        }

        addReservationCard.apply {
            root.setOnClickListener { mainViewModel.addReservationClicked() }
            // With no key listener the reservation and PIN fields can't be typed into. Tapping
            // them, like tapping the card, opens the add-reservation flow.
            reservationNumberInput.keyListener = null
            reservationNumberInput.setOnClickListener { mainViewModel.addReservationClicked() }
            pinInput.keyListener = null
            pinInput.setOnClickListener { mainViewModel.addReservationClicked() }
        }

        userCardView.setOnClickListener { mainViewModel.coButtonClicked() }
    }

    /**
     * Each callback records a prefixed tag plus the confirmation or booking number under the
     * lasttrip Crashlytics key, then forwards to the view model. The lambdas are positional, so
     * their order must match the adapter's constructor.
     */
    private fun createTripsAdapter(): TripsHotelsAdapter = TripsHotelsAdapter(
        { confirmation ->
            FirebaseCrashlytics.getInstance().setCustomKey(CrashlyticKey.lasttrip, "CNF: $confirmation")
            mainViewModel.tripsAdapterOpenConfirmation(confirmation)
        },
        { mikiNo, departureTime ->
            FirebaseCrashlytics.getInstance().setCustomKey(CrashlyticKey.lasttrip, "MYJ: $mikiNo")
            mainViewModel.tripsAdapterOpenMyJourney(mikiNo, departureTime)
        },
        { mikiNo ->
            FirebaseCrashlytics.getInstance().setCustomKey(CrashlyticKey.lasttrip, "BCH: $mikiNo")
            mainViewModel.tripsAdapterOpenBookingChange(mikiNo)
        },
        { mikiNo, isEntryBooking ->
            FirebaseCrashlytics.getInstance().setCustomKey(CrashlyticKey.lasttrip, "UPG: $mikiNo")
            mainViewModel.tripsAdapterOpenBookingUpgrade(mikiNo, isEntryBooking)
        },
        { mikiNo ->
            FirebaseCrashlytics.getInstance().setCustomKey(CrashlyticKey.lasttrip, "CBN-UPG: $mikiNo")
            mainViewModel.tripsAdapterOpenCabinUpgrade(mikiNo)
        },
        this::openAssaDoorActivity,
        { confirmation ->
            FirebaseCrashlytics.getInstance().setCustomKey(CrashlyticKey.lasttrip, "RM: $confirmation")
            mainViewModel.removeTrip(confirmation)
        })

    private fun setBackgroundImage() {
        Timber.d("About to set background image")
        // Only a previously known image path is loaded here. Later images arrive through the
        // loadImagePicasso observer.
        val img = mainViewModel.getInitialBackgroundImage()
        if (img == null) {
            Timber.d("No previous backgroundImagePath, doing nothing")
            return
        }

        // bkg_empty is shown while Picasso fetches the image.
        picasso.load(img)
            .placeholder(R.drawable.bkg_empty)
            .into(binding.shipImageView)
    }

    /**
     * Sweden gets the sv page and every other market falls through to the fi page. Both URIs also
     * pass through withNativeParameter.
     */
    private fun getAEMUrl(it: MarketEnum): Uri {
        return if (it == MarketEnum.Sweden) {
            "https://bonuspoints.shipline.example/sv?isNative=true".toUri()
                .withNativeParameter
        } else {
            "https://bonuspoints.shipline.example/fi?isNative=true".toUri()
                .withNativeParameter
        }
    }

    private fun addPointsView(view: View, user: UserLogin) {
        // The points are formatted with the DecimalFormat from Koin, and the localized points
        // abbreviation is appended after a space.
        view.findViewById<CustomTextView>(R.id.label_clubOnePoints).text = "${
            get<DecimalFormat>().format(user.clubOnePoints)
        } ${resources.getString(R.string.points_abbrv)}"
    }

    private fun addCOImage(view: View, user: UserLogin) {
        // Bronze and Inactive share the bronze icon. Any other level leaves the current image
        // unchanged.
        when (user.clubOneLevel) {
            ClubOneLevel.Bronze, ClubOneLevel.Inactive -> view.findViewById<ImageView>(R.id.image_clubOneLevel)
                .setImageResource(R.drawable.icon_clubone_bronze)

            ClubOneLevel.Silver -> view.findViewById<ImageView>(R.id.image_clubOneLevel)
                .setImageResource(R.drawable.icon_clubone_silver)

            ClubOneLevel.Gold -> view.findViewById<ImageView>(R.id.image_clubOneLevel)
                .setImageResource(R.drawable.icon_clubone_gold)

            else -> {}
        }
    }

    /**
     * A count of zero or less hides the list entirely.
     */
    private fun updateTripsHotelsVisibility(tripsHotelsSize: Int = 0) {
        findViewById<RecyclerView>(R.id.tripsHotelsView).visibility =
            if (tripsHotelsSize > 0) View.VISIBLE else View.GONE
    }

    /**
     * The no-animation flag suppresses the launch transition for SettingsActivity.
     */
    private fun segueToSettings() = startActivity(
        Intent(this, SettingsActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
    )

    private fun segueToDevTool() = startActivity(Intent(this, DevToolActivity::class.java))

    /**
     * The club one number is null when login comes from the view model. The expired-login dialog
     * passes the stored number so SSOActivity can receive it as an extra.
     */
    private fun segueToSSOActivity(clubOneNumber: String? = null) {
        val intent = Intent(this, SSOActivity::class.java).putExtra("clubOneNumber", clubOneNumber)
        ActivityCompat.startActivityForResult(this, intent, Navigation.OPEN_LOGIN_ACTIVITY_REQUEST, null)
    }

    private fun segueToAddReservationActivity() {
        val intent = Intent(this, AddReservationActivity::class.java)

        // A shared-element transition is run on the add-reservation card, and its result comes
        // back under OPEN_ADD_RESERVATION_ACTIVITY_REQUEST.
        val options: ActivityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
            this, findViewById(R.id.addReservationCard), AddReservationCard.ADD_RESERVATION_CARD_TRANSITION
        )

        ActivityCompat.startActivityForResult(this, intent, Navigation.OPEN_ADD_RESERVATION_ACTIVITY_REQUEST, options.toBundle())
    }

    private fun goToClubOneCardActivity() {
        val intent = Intent(this, ClubOneCardActivity::class.java)

        // Animates the data wrapper view into the card screen. No result is expected from it.
        val options: ActivityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
            this, findViewById(R.id.dataWrapperView), MainView.LANDING_PAGE_BODY_TRANSITION
        )
        startActivity(intent, options.toBundle())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("onActivityResult - requestCode: $requestCode, resultCode: $resultCode")

        // The SSO and add-reservation requests are both started below.
        when (requestCode) {
            Navigation.OPEN_LOGIN_ACTIVITY_REQUEST -> when (resultCode) {
                RESULT_OK -> Timber.d("Navigated back from SSO Activity after login")
                RESULT_CANCELED -> Timber.d("Navigated back from SSO Activity by pressing the back button")
                else -> return
            }
            Navigation.OPEN_ADD_RESERVATION_ACTIVITY_REQUEST -> {
                // Without result data there is nothing to show.
                data ?: return
                // A missing "message" extra reads as -1 and shows no toast. Any other int is
                // passed to showCustomToast.
                data.getIntExtra("message", -1).takeIf { it != -1 }?.let { showCustomToast(it) }
            }
            Navigation.OPEN_BOOK_ACTIVITY_REQUEST -> {
                // The book request is matched against the booking status value rather than RESULT_OK.
                if (resultCode == ContentManager.BookStatus.NEW.value) {
                    Timber.d("Came back from booking")
                }
            }
            else -> {}
        }
    }

    /**
     * The dialog appears only when both firstName and clubOneNumber are non-null. Otherwise the
     * event is silently dropped.
     */
    private fun showLoginExpiredDialog(userLogin: UserLogin) {
        userLogin.firstName?.let {
            // Only the first character is title-cased, so "anna" is shown as "Anna".
            val firstName = it.replaceFirstChar { c -> c.titlecase(Locale.getDefault()) }

            userLogin.clubOneNumber?.let { clubOneNumber ->
                alert(
                    getString(R.string.please_sign_in_again_title),
                    "$firstName, ${getString(R.string.please_sign_in_again_message)}"
                ) {
                    // The sign-out button has an empty handler. Only the sign-in button starts
                    // SSOActivity, with the number prefilled.
                    negativeButton(R.string.sign_out) { }
                    positiveButton(R.string.sign_in) { segueToSSOActivity(clubOneNumber) }
                    show()
                }
            }
        }
    }

    /**
     * Every intent goes to the view model, and initOther is called only when the intent carries a
     * data URI.
     */
    private fun handleIntent(intent: Intent) {
        mainViewModel.submitIntent(intent)

        intent.data?.let {
            mainViewModel.initOther(it)
        }
    }

    /**
     * Observers are tied to this activity's lifecycle, so they only receive updates while it is
     * active and are removed when it is destroyed.
     */
    private fun <T> observe(liveData: LiveData<T>, observer: Observer<T>) {
        liveData.observe(this, observer)
    }
}
