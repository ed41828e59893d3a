/*
 * Runs the door-unlock screen for a mobile key lock: it checks permissions and the Bluetooth and
 * location radios, passes reader connection events from the mobile keys API on to
 * AssaOpenDoorViewModel, and redraws the screen when the view model's doorOpenState changes. Data
 * and control go one way: broadcast receivers, permission results, lifecycle calls and reader
 * callbacks push events or states into the view model, and the property-changed callback added in
 * onCreate hands each new state to onState. onState hides every panel and then shows the one for
 * that state. Receivers, the reader callback and the state observer are set up in onCreate and
 * released in onDestroy.
 */
package com.solsazo.mikiandroid.assa

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.Group

import com.assaabloy.mobilekeys.api.ble.OpeningResult
import com.assaabloy.mobilekeys.api.ble.OpeningStatus
import com.assaabloy.mobilekeys.api.ble.OpeningType
import com.assaabloy.mobilekeys.api.ble.Reader
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionCallback
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener
import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.activity.LocalizedActivity
import com.solsazo.mikiandroid.refactor.usecase.assa.LockPermissions
import com.solsazo.mikiandroid.util.vibrate
import com.solsazo.mikiandroid.view.widget.assa.AssaAnimatedRadarView
import com.solsazo.mikiandroid.view.widget.assa.AssaUnlockedCountDownView

import java.util.Timer

import kotlin.concurrent.schedule

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel

import timber.log.Timber

/**
 * Implements ReaderConnectionListener itself, so the three reader callbacks at the end of the
 * class are the only route from the lock reader into the view model.
 */
class AssaOpenDoorActivity : LocalizedActivity(), ReaderConnectionListener {

    /**
     * Logger injected through Koin; onState logs each state it is given, which traces the screen's
     * transitions.
     */
    private val timber by inject<Timber.Tree>()

    /**
     * A callback built with this activity as its ReaderConnectionListener, held for the activity's
     * lifetime so it stays registered until onDestroy.
     */
    private val readerConnectionCallback: ReaderConnectionCallback by lazy {
        // The lazy value is first created in onCreate, which registers it right away, so the same
        // instance is the one unregistered in onDestroy.
        ReaderConnectionCallback(this)
    }

    /**
     * Held only so onDestroy can cancel a pending close-and-go-back task that was scheduled after
     * the unlock countdown ended.
     */
    private var doorClosedTimer: Timer? = null

    /**
     * Kept so onDestroy can remove the observer from the view model, which may outlive this
     * activity.
     */
    private var doorOpenStateCallback: androidx.databinding.Observable.OnPropertyChangedCallback? = null

    private val bluetoothStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing action becomes an empty string, which matches no branch and is ignored.
            val action: String = intent.action.orEmpty()
            when (action) {
                // The intermediate STATE_TURNING_ON and STATE_TURNING_OFF values and the ERROR
                // default used when the extra is missing all fall to the else branch, so only
                // finished transitions reach the view model.
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    // This registerReceiver event is only used to detect user turning on and off BLE
                    when (intent.getIntExtra(
                        BluetoothAdapter.EXTRA_STATE,
                        BluetoothAdapter.ERROR
                    )) {
                        BluetoothAdapter.STATE_OFF -> {
                            viewModel.onLocationOrBluetoothDisabled()
                        }

                        BluetoothAdapter.STATE_ON -> {
                            viewModel.onLocationOrBluetoothEnabled()
                        }

                        else -> { /* NOP */
                        }
                    }
                }

                else -> {
                    /* NOP */
                }
            }
        }
    }

    /**
     * Registered for PROVIDERS_CHANGED_ACTION in onCreate and unregistered in onDestroy, so it
     * only reacts while the activity exists.
     */
    private val locationStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action: String? = intent.action
            if (action == LocationManager.PROVIDERS_CHANGED_ACTION) {
                // This registerReceiver event is only used to detect user turning on and off location
                val locationManager =
                    getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // Only the GPS provider is checked, so a device with just network location turned
                // on is reported as disabled.
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    viewModel.onLocationOrBluetoothEnabled()
                } else {
                    viewModel.onLocationOrBluetoothDisabled()
                }
            }
        }
    }


    /**
     * The activity's intent extras are copied into a new Bundle and handed to the view model's
     * saved state.
     */
    private val viewModel: AssaOpenDoorViewModel by stateViewModel(state = {
        Bundle(intent.extras)
    })

    /**
     * Registered in a property initializer, so it exists before the activity reaches STARTED, as
     * registerForActivityResult requires.
     */
    val requestPermissions: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        )
        {
            //Recheck if we now have permissions
            checkPermissions().let {
                // With every permission granted the view model reloads; otherwise the error state
                // is set, and the observer added in onCreate passes it to onState to show the
                // matching permission screen.
                if (it == AssaDoorOpenState.PERMISSIONS_OK) {
                    viewModel.onReload()
                } else {
                    viewModel.doorOpenState.set(it)
                }
            }
        }

    /**
     * Every call starts from hideAll, so each branch only turns on what its state needs. States
     * not listed, such as IDLE and PERMISSIONS_OK, which this class also sets or compares, leave
     * the screen empty. Failure states and DOOR_OPEN also vibrate to signal the outcome.
     */
    fun onState(state: AssaDoorOpenState) {
        timber.d("onState: $state")
        hideAll()

        when (state) {
            AssaDoorOpenState.NO_BLUETOOTH_PERMISSION -> {
                showBluetoothNotGrantedError()
            }

            AssaDoorOpenState.NO_LOCATION_PERMISSION -> {
                showLocationNotGrantedError()
            }

            AssaDoorOpenState.NO_LOCATION_PERMISSION_PERMANENT -> {
                showLocationNotGrantedPermanentlyError()
            }

            AssaDoorOpenState.NO_BLUETOOTH_PERMISSION_PERMANENT -> {
                showBluetoothNotGrantedPermanentlyError()
            }

            AssaDoorOpenState.BLUETOOTH_OFF -> {
                showBluetoothDisabledError()
            }

            AssaDoorOpenState.LOCATION_OFF -> {
                showLocationDisabledError()
            }

            AssaDoorOpenState.BLUETOOTH_LOCATION_OFF -> {
                showBluetoothLocationDisabledError()
            }

            AssaDoorOpenState.GENERAL_ERROR -> {
                showGenericError()
            }

            AssaDoorOpenState.INITIALIZING -> {
                showLodaingScreen()
            }

            AssaDoorOpenState.SCANNING -> {
                showDoorOpeningInstructions()
            }

            // An open reader connection shows the same loading view as INITIALIZING while the view
            // model waits for the reader's result.
            AssaDoorOpenState.READER_OPEN -> {
                showLodaingScreen()
            }

            AssaDoorOpenState.READER_FAIL -> {
                vibrate()
                showGenericError()
            }

            AssaDoorOpenState.DOOR_FAILED_KEY_EXPIRED -> {
                vibrate()
                showKeyExpiredError()
            }

            AssaDoorOpenState.DOOR_FAILED_KEY_NOT_VALID_YET -> {
                vibrate()
                showKeyNotValidYetError()
            }

            AssaDoorOpenState.DOOR_FAILED_WRONG_ROOM -> {
                vibrate()
                showWrongRoomError()
            }

            AssaDoorOpenState.DOOR_FAILED_LOW_BATTERY -> {
                vibrate()
                showLowBatteryError()
            }

            AssaDoorOpenState.DOOR_FAILED -> {
                vibrate()
                showGenericError()
            }

            AssaDoorOpenState.DOOR_OPEN -> {
                vibrate()
                showDoorCountDownInstructions()
            }

            else -> {
//                NOP
            }
        }
    }

    /**
     * Radar and countdown are made INVISIBLE rather than GONE, so they keep their layout space and
     * the other views do not shift when they are shown again.
     */
    private fun hideAll() {
        findViewById<TextView>(R.id.instructionTextView).visibility = View.GONE
        findViewById<AssaAnimatedRadarView>(R.id.assaRadarView).visibility = View.INVISIBLE
        findViewById<AssaUnlockedCountDownView>(R.id.assaUnlockedCountDownView).visibility = View.INVISIBLE
        findViewById<Button>(R.id.errorButton).visibility = View.GONE
        findViewById<LinearLayout>(R.id.errorView).visibility = View.GONE
        findViewById<Group>(R.id.loadingView).visibility = View.GONE
        findViewById<ImageView>(R.id.assaDoorLockedView).visibility = View.GONE
    }

    private fun showLodaingScreen() {
        findViewById<Group>(R.id.loadingView).visibility = View.VISIBLE
    }


    /**
     * Runs the countdown for viewModel.doorOpenTime. When it finishes, the lambda shows the locked
     * state and, 500 ms later, leaves the screen with onBackPressed.
     */
    private fun showDoorCountDownInstructions() {
        findViewById<AssaAnimatedRadarView>(R.id.assaRadarView).visibility = View.INVISIBLE
        findViewById<AssaUnlockedCountDownView>(R.id.assaUnlockedCountDownView).visibility = View.VISIBLE

        findViewById<AssaUnlockedCountDownView>(R.id.assaUnlockedCountDownView).startCountDown(
            viewModel.doorOpenTime
        ) {
            hideAll()
            findViewById<TextView>(R.id.instructionTextView).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.assaDoorLockedView).visibility = View.VISIBLE
            findViewById<TextView>(R.id.instructionTextView).text =
                getText(R.string.assa_door_state_locked)

            // Not a daemon thread; cancelling inside the task ends the timer thread after its
            // single run, and storing the timer lets onDestroy cancel it if the activity dies
            // during the 500 ms wait.
            val timer = Timer("ShowDoorClosed", false)
            doorClosedTimer = timer
            timer.schedule(500L) {
                timer.cancel()
                // The timer runs on its own thread, so the UI call is posted back to the main
                // thread. The isDestroyed check skips it when the activity was torn down between
                // scheduling and running.
                runOnUiThread {
                    if (!isDestroyed) {
                        onBackPressed()
                    }
                }
            }
        }

        // Set after startCountDown returns, so the unlocked text shows while the countdown runs
        // and the finish lambda later replaces it with the locked text.
        findViewById<TextView>(R.id.instructionTextView).text =
            getText(R.string.assa_door_state_unlocked)
        findViewById<TextView>(R.id.instructionTextView).visibility = View.VISIBLE
    }

    private fun showDoorOpeningInstructions() {
        findViewById<AssaAnimatedRadarView>(R.id.assaRadarView).visibility = View.VISIBLE
        findViewById<TextView>(R.id.instructionTextView).text =
            getText(R.string.assa_door_state_opening)
        findViewById<TextView>(R.id.instructionTextView).visibility = View.VISIBLE
    }

    /**
     * Clears the instruction text and offers a grant button. Recording the first ask before
     * launching lets hasDeniedPermanently tell "never asked" apart from "denied for good" later,
     * since both report no rationale.
     */
    private fun showBluetoothNotGrantedError() {
        findViewById<TextView>(R.id.instructionTextView).text = null
        findViewById<TextView>(R.id.errorTextView).text =
            getString(R.string.assa_bluetooth_ask_permission)
        findViewById<Button>(R.id.errorButton).visibility = View.VISIBLE
        findViewById<Button>(R.id.errorButton).text =
            getString(R.string.assa_bluetooth_grant_access)
        findViewById<LinearLayout>(R.id.errorView).visibility = View.VISIBLE

        findViewById<Button>(R.id.errorButton).setOnClickListener {
            viewModel.setPermissionsAskedOnce()
            // The same full LockPermissions array is asked for whatever permission is missing; the
            // result is handled by requestPermissions.
            requestPermissions.launch(LockPermissions.asTypedArray)
        }
    }

    /**
     * Same flow as the Bluetooth version, with only the message text changed; the button label
     * still uses the Bluetooth grant string.
     */
    private fun showLocationNotGrantedError() {
        findViewById<TextView>(R.id.instructionTextView).text = null
        findViewById<TextView>(R.id.errorTextView).text =
            getString(R.string.assa_location_ask_permission)
        findViewById<Button>(R.id.errorButton).visibility = View.VISIBLE
        findViewById<Button>(R.id.errorButton).text =
            getString(R.string.assa_bluetooth_grant_access)
        findViewById<LinearLayout>(R.id.errorView).visibility = View.VISIBLE

        findViewById<Button>(R.id.errorButton).setOnClickListener {
            viewModel.setPermissionsAskedOnce()
            requestPermissions.launch(LockPermissions.asTypedArray)
        }
    }

    /**
     * When the system will no longer show a prompt, the button sends the user to this app's
     * settings page. onResume checks again when they come back.
     */
    private fun showLocationNotGrantedPermanentlyError() {
        findViewById<TextView>(R.id.instructionTextView).text = null
        findViewById<TextView>(R.id.errorTextView).text =
            getString(R.string.assa_location_permission_denied_permanently)

        findViewById<Button>(R.id.errorButton).visibility = View.VISIBLE
        findViewById<Button>(R.id.errorButton).text =
            getString(R.string.assa_goto_settings_button)

        findViewById<LinearLayout>(R.id.errorView).visibility = View.VISIBLE

        findViewById<Button>(R.id.errorButton).setOnClickListener {
            openAppSettings()
        }
    }

    private fun showBluetoothNotGrantedPermanentlyError() {
        findViewById<TextView>(R.id.instructionTextView).text = null
        findViewById<TextView>(R.id.errorTextView).text =
            getString(R.string.assa_bluetooth_permission_denied_permanently)

        findViewById<Button>(R.id.errorButton).visibility = View.VISIBLE
        findViewById<Button>(R.id.errorButton).text =
            getString(R.string.assa_goto_settings_button)

        findViewById<LinearLayout>(R.id.errorView).visibility = View.VISIBLE

        findViewById<Button>(R.id.errorButton).setOnClickListener {
            openAppSettings()
        }
    }

    /**
     * The enable button goes through enableBluetooth, which checks permissions first; the STATE_ON
     * broadcast then reports the change to the view model.
     */
    private fun showBluetoothDisabledError() {
        findViewById<TextView>(R.id.instructionTextView).text = null
        findViewById<TextView>(R.id.errorTextView).text =
            getText(R.string.assa_error_ble_disabled)

        findViewById<Button>(R.id.errorButton).visibility = View.VISIBLE
        findViewById<Button>(R.id.errorButton).text =
            getString(R.string.assa_bluetooth_enable_button)

        findViewById<LinearLayout>(R.id.errorView).visibility = View.VISIBLE

        findViewById<Button>(R.id.errorButton).setOnClickListener {
            enableBluetooth()
        }
    }

    private fun showLocationDisabledError() {
        findViewById<TextView>(R.id.instructionTextView).text = null
        findViewById<TextView>(R.id.errorTextView).text =
            getText(R.string.assa_ble_location_turned_off_error)

        findViewById<Button>(R.id.errorButton).visibility = View.VISIBLE
        findViewById<Button>(R.id.errorButton).text =
            getString(R.string.assa_location_enable_button)

        findViewById<LinearLayout>(R.id.errorView).visibility = View.VISIBLE

        findViewById<Button>(R.id.errorButton).setOnClickListener {
            enableLocation()
        }
    }

    /**
     * The single button runs both actions: it turns on Bluetooth and then opens the location
     * settings screen.
     */
    private fun showBluetoothLocationDisabledError() {
        findViewById<TextView>(R.id.instructionTextView).text = null
        findViewById<TextView>(R.id.errorTextView).text =
            getText(R.string.assa_ble_location_turned_off_error)

        findViewById<Button>(R.id.errorButton).visibility = View.VISIBLE
        findViewById<Button>(R.id.errorButton).text =
            getString(R.string.assa_location_ble_enable_button)

        findViewById<LinearLayout>(R.id.errorView).visibility = View.VISIBLE

        findViewById<Button>(R.id.errorButton).setOnClickListener {
            enableBluetooth()
            enableLocation()
        }
    }


    /**
     * No button is shown, so this failure gives no retry from the screen; only the back buttons
     * stay active.
     */
    private fun showKeyExpiredError() {
        findViewById<TextView>(R.id.errorTextView).text =
            getString(R.string.assa_unlock_failed_reason_key_expired)
        findViewById<Button>(R.id.errorButton).visibility = View.GONE
        findViewById<LinearLayout>(R.id.errorView).visibility = View.VISIBLE
    }

    private fun showKeyNotValidYetError() {
        findViewById<TextView>(R.id.errorTextView).text =
            getString(R.string.assa_unlock_failed_reason_key_not_valid_yet)
        findViewById<Button>(R.id.errorButton).visibility = View.GONE
        findViewById<LinearLayout>(R.id.errorView).visibility = View.VISIBLE
    }

    /**
     * Wrong room offers a retry that reloads the view model; each tap starts a new attempt.
     */
    private fun showWrongRoomError() {
        findViewById<TextView>(R.id.errorTextView).text =
            getString(R.string.assa_unlock_failed_reason_wrong_room)
        findViewById<Button>(R.id.errorButton).visibility = View.VISIBLE
        findViewById<Button>(R.id.errorButton).text = getString(R.string.assa_try_again_button)
        findViewById<LinearLayout>(R.id.errorView).visibility = View.VISIBLE
        findViewById<Button>(R.id.errorButton).setOnClickListener {
            //TODO: When to stop trying
            viewModel.onReload()
        }
    }

    private fun showLowBatteryError() {
        findViewById<TextView>(R.id.errorTextView).text =
            getString(R.string.assa_unlock_failed_reason_drained_battery)
        findViewById<Button>(R.id.errorButton).visibility = View.GONE
        findViewById<LinearLayout>(R.id.errorView).visibility = View.VISIBLE
    }

    /**
     * Used for GENERAL_ERROR, READER_FAIL and DOOR_FAILED alike; the retry only reloads the view
     * model.
     */
    private fun showGenericError() {
        findViewById<TextView>(R.id.errorTextView).text =
            getString(R.string.assa_error_generic)
        findViewById<Button>(R.id.errorButton).visibility = View.VISIBLE
        findViewById<Button>(R.id.errorButton).text = getString(R.string.assa_try_again_button)
        findViewById<LinearLayout>(R.id.errorView).visibility = View.VISIBLE
        findViewById<Button>(R.id.errorButton).setOnClickListener {
            //TODO When to stop trying
            viewModel.onReload()
        }
    }


    /**
     * Acts only when the adapter is missing or off. With a null adapter the permission check still
     * runs, and the safe call then makes the enable a no-op.
     */
    private fun enableBluetooth() {
        val bluetoothManager =
            getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter = bluetoothManager.adapter

        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
            checkPermissions().let {
                if (it == AssaDoorOpenState.PERMISSIONS_OK) {
                    bluetoothAdapter?.enable()
                } else {
                    // A missing permission changes the screen to the permission error instead of
                    // trying to enable the radio.
                    viewModel.doorOpenState.set(it)
                }
            }
        }
    }

    /**
     * Only opens the system location settings; the result comes back through locationStateReceiver
     * and through onResume on return.
     */
    private fun enableLocation() {
        val locationSettingsIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        startActivity(locationSettingsIntent)
    }

    /**
     * Both the top image button and the bottom text button go back. The bottom label is an arrow
     * followed by the localized "back" text.
     */
    private fun setupViews() {
        findViewById<TextView>(R.id.bottomBackButton).text =
            String.format("←" + " %s", getString(R.string.back))
        findViewById<ImageButton>(R.id.backButton).setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.bottomBackButton).setOnClickListener {
            onBackPressed()
        }
    }


    /**
     * Checks permissions on every resume, since they may have changed in settings (for example via
     * openAppSettings). On success, a permission error state is reset to IDLE before the view
     * model resumes; door and reader outcomes stay on screen.
     */
    override fun onResume() {
        super.onResume()
        checkPermissions().let {
            // A failed check overwrites any state, including a door result on screen, with the
            // permission error.
            if (it != AssaDoorOpenState.PERMISSIONS_OK) {
                viewModel.doorOpenState.set(it)
            } else {
                if (viewModel.doorOpenState.get() in listOf(
                        AssaDoorOpenState.NO_BLUETOOTH_PERMISSION,
                        AssaDoorOpenState.NO_LOCATION_PERMISSION,
                        AssaDoorOpenState.NO_LOCATION_PERMISSION_PERMANENT,
                        AssaDoorOpenState.NO_BLUETOOTH_PERMISSION_PERMANENT
                    )
                ) {
                    viewModel.doorOpenState.set(AssaDoorOpenState.IDLE)
                }
                viewModel.onResume()
            }
        }
    }

    /**
     * The view model pauses before the activity's own pause handling runs.
     */
    override fun onPause() {
        viewModel.onPause()
        super.onPause()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registers the reader callback before the layout is set, so reader events can arrive
        // early; they only touch the view model, and screen changes come later through the state
        // observer.
        readerConnectionCallback.registerReceiver(this)
        setContentView(R.layout.activity_assa_open_door)
        setupViews()

        registerReceiver(
            bluetoothStateReceiver,
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        )
        registerReceiver(
            locationStateReceiver,
            IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        )


        // Changes of doorOpenState from any source, including receivers, permission results and
        // reader callbacks, reach onState through this callback. A null value is skipped, leaving
        // the screen as it was.
        viewModel.doorOpenState.let {
            it.addOnPropertyChangedCallback(object :
                    androidx.databinding.Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: androidx.databinding.Observable, p1: Int) {
                        it.get()?.let { newState ->
                            onState(newState)
                        }
                    }
                }.also { callback -> doorOpenStateCallback = callback }
            )
        }
    }

    /**
     * Undoes the setup from onCreate and the countdown; each receiver must be unregistered exactly
     * once, matching its one registration in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        doorClosedTimer?.cancel()
        doorOpenStateCallback?.let { callback ->
            viewModel.doorOpenState.removeOnPropertyChangedCallback(callback)
        }
        // Stops a running countdown so its finish lambda cannot change views or start the close
        // timer after destroy.
        findViewById<AssaUnlockedCountDownView>(R.id.assaUnlockedCountDownView).cancelCountDown()
        unregisterReceiver(bluetoothStateReceiver)
        unregisterReceiver(locationStateReceiver)
        readerConnectionCallback.unregisterReceiver()
    }


    override fun onReaderConnectionOpened(reader: Reader, openingType: OpeningType) {
        viewModel.onReaderConnected()
    }

    /**
     * A null result becomes a null payload, so the view model must handle a close that carries no
     * status.
     */
    override fun onReaderConnectionClosed(reader: Reader, openingResult: OpeningResult?) {
        viewModel.onReaderResult(openingResult?.statusPayload)
    }

    override fun onReaderConnectionFailed(
        reader: Reader,
        openingType: OpeningType,
        openingStatus: OpeningStatus?
    ) {
        // When the failure status is missing, the literal "<Unknown>" is passed in place of a
        // status name.
        viewModel.onReaderError(openingStatus?.name ?: "<Unknown>")
    }

    /**
     * Returns PERMISSIONS_OK only if every LockPermissions entry is granted. Otherwise the API
     * level picks the state family: on Android 12 or later it returns a Bluetooth permission
     * state, and below that a location state. For example, on API 30 with a denial that still
     * shows a rationale, the result is NO_LOCATION_PERMISSION.
     */
    private fun checkPermissions(): AssaDoorOpenState {
        val permissions = LockPermissions.asTypedArray

        if (permissions.all {
                checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
            }
        ) {
            return AssaDoorOpenState.PERMISSIONS_OK
        }

        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                //Android 12 and above
                when (hasDeniedPermanently()) {
                    true -> AssaDoorOpenState.NO_BLUETOOTH_PERMISSION_PERMANENT
                    false -> AssaDoorOpenState.NO_BLUETOOTH_PERMISSION
                }
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                //Android 10 and 11
                when (hasDeniedPermanently()) {
                    true -> AssaDoorOpenState.NO_LOCATION_PERMISSION_PERMANENT
                    false -> AssaDoorOpenState.NO_LOCATION_PERMISSION
                }
            }

            else -> {
                //Android 9 or below
                when (hasDeniedPermanently()) {
                    true -> AssaDoorOpenState.NO_LOCATION_PERMISSION_PERMANENT
                    false -> AssaDoorOpenState.NO_LOCATION_PERMISSION
                }
            }
        }
    }

    /**
     * Walks every permission. The first one that is denied, shows no rationale and was asked
     * before sets the result to true, and it stays true. Example: with [A granted, B denied with
     * no rationale after asking once, C granted], A gives false, B gives true, and C is skipped,
     * so the result is true. Before the first ask, a denied permission still yields false.
     */
    private fun hasDeniedPermanently(): Boolean {
        var isPermanent = false
        LockPermissions.asTypedArray.forEach() { permission ->
            when {
                isPermanent -> {
                    // Once one permission is denied permanently, the result stays so
                    isPermanent = true
                }

                PackageManager.PERMISSION_GRANTED == checkSelfPermission(permission) -> {
                    isPermanent = false
                }

                shouldShowRequestPermissionRationale(permission) -> {
                    isPermanent = false
                }

                else -> {
                    //Android when enable permission requests the first time when permission granted is
                    //PackageManager.PERMISSION_DENIED, and shouldShowRequestPermissionRationale is false
                    //Also the permissions asked once.
                    isPermanent = !viewModel.isAskingPermissionsForFirstTime()
                }
            }
        }
        return isPermanent
    }

    /**
     * Builds a package: URI for this app, so the system opens this app's details page, where
     * permissions can be changed by hand.
     */
    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }
}
