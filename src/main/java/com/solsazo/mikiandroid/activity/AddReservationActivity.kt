/*
 * Screen for entering a reservation number and PIN, bound to AddReservationViewModel through data
 * binding. onCreate binds the layout, hides the existing-trip prompts and attaches shared-element
 * transition listeners. Those listeners show the keyboard once the enter transition ends and hide
 * it when the return transition starts. subscribeUI then reacts to the view model's LiveData: New
 * or Exists results go back to the caller as RESULT_OK and close the screen, while Failed results
 * become a toast. isTransitionInDone and lastFocusedInput are the state shared between the
 * listeners and the observers.
 */
package com.solsazo.mikiandroid.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.transition.Transition
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import com.solsazo.mikiandroid.FetchAndStoreResult
import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.databinding.ActivityAddReservationBinding
import com.solsazo.mikiandroid.refactor.viewmodel.AddReservationViewModel
import com.solsazo.mikiandroid.rest.ApiError
import com.solsazo.mikiandroid.view.AddReservationCard
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddReservationActivity: LocalizedActivity() {
    /**
     * Sentinel compared against the mapped resource id so that a cancelled request shows no toast.
     */
    private val IGNORABLE_RESID = -1

    private val viewModel: AddReservationViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding : ActivityAddReservationBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_reservation)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        updateAddReservationCard(binding)

        // Show keyboard when the new screen appears. It's worth noting, that any view
        // can be focused initially, depending on the order of fields in XML layout,
        // but not with shared element transitions.
        window.sharedElementReturnTransition.addListener(object : TransitionListenerAdapter() {
            override fun onTransitionStart(transition: Transition) {
                // The keyboard is hidden only once the enter transition has finished, because the
                // flag is set only in the enter listener below.
                if (isTransitionInDone) {
                    // Hide the keyboard when the return transition starts
                    val focusedInput = this@AddReservationActivity.currentFocus
                    if (focusedInput != null) {
                        val inputMethodManager =
                            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(focusedInput.windowToken, 0)
                    }
                }
            }
        })

        window.sharedElementEnterTransition.addListener(
            object : TransitionListenerAdapter() {
                override fun onTransitionEnd(transition: Transition) {
                    // The listener stays attached, so the flag makes this block run only on the
                    // first end; flipping it also arms the return listener above.
                    if (!isTransitionInDone) {
                        isTransitionInDone = true
                        // Both inputs become focusable in touch mode here so that the requestFocus
                        // call below can succeed.
                        binding.addReservation.reservationNumberInput.isFocusableInTouchMode = true
                        binding.addReservation.pinInput.isFocusableInTouchMode = true
                        val hasFocus = binding.addReservation.reservationNumberInput.requestFocus()
                        if (hasFocus) {
                            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            // SHOW_IMPLICIT asks for the keyboard without forcing it, and the call
                            // is made only if focus was actually gained.
                            imm.showSoftInput(
                                binding.addReservation.reservationNumberInput,
                                InputMethodManager.SHOW_IMPLICIT
                            )
                        }
                    }
                }
            })

        binding.addReservation.addReservationCard.transitionName = AddReservationCard.ADD_RESERVATION_CARD_TRANSITION
        // A back key from either input closes the screen with the reverse transition, the same as
        // system back.
        binding.addReservation.reservationNumberInput.backButtonAction = {
            onBackPressed()
        }
        binding.addReservation.pinInput.backButtonAction = {
            onBackPressed()
        }

        subscribeUI(binding)
    }

    private fun subscribeUI(binding: ActivityAddReservationBinding){
        viewModel.showToast.observe(this) {
            binding.toast.root.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.loading.observe(this) { loading ->
            binding.spinner.visibility = if (loading) View.VISIBLE else View.GONE
            if (loading) {
                // Remembers the focused view before the inputs lose focusability, so
                // requestFocusOnLastInput can restore it after loading.
                lastFocusedInput = this.currentFocus
            }
            // Disable all inputs while loading
            binding.addReservation.reservationNumberInput.isFocusable = !loading
            binding.addReservation.pinInput.isFocusable = !loading
            binding.addReservation.reservationNumberInput.isFocusableInTouchMode = !loading
            binding.addReservation.pinInput.isFocusableInTouchMode = !loading
        }

        viewModel.requestFocusOnLastInput.observe(this){
            lastFocusedInput?.requestFocus()
        }

        viewModel.fetchResult.observe(this) { result ->
            when(result) {
                is FetchAndStoreResult.New -> {
                    val data = Intent()
                    // The caller reads the stored trip's position from "tripIndex" in the result
                    // Intent.
                    data.putExtra("tripIndex", result.tripIndex)
                    setResult(Activity.RESULT_OK, data)
                    onBackPressed()
                }
                is FetchAndStoreResult.Exists -> {
                    val data = Intent()
                    data.putExtra("tripIndex", result.tripIndex)
                    // Exists differs from New only by this extra, which is an Int string-resource
                    // id rather than text.
                    data.putExtra("message", R.string.reservation_already_exists)
                    setResult(Activity.RESULT_OK, data)
                    onBackPressed()
                }
                is FetchAndStoreResult.Failed -> {
                    val error = result.error
                    // ParsingError and Unknown share the generic message, and
                    // RequestCancelledError maps to the sentinel.
                    val resId = when(error) {
                        ApiError.ConnectionProblem -> R.string.maintenance_message
                        ApiError.Expired -> R.string.reservation_trip_expired
                        ApiError.NotFound -> R.string.reservation_no_trip_found
                        ApiError.ParsingError -> R.string.reservation_unknown_error
                        ApiError.RequestCancelledError -> IGNORABLE_RESID
                        ApiError.Unknown -> R.string.reservation_unknown_error
                    }

                    // For example, RequestCancelledError yields -1, so the toast keeps its current
                    // text and visibility.
                    if (resId != IGNORABLE_RESID) {
                        binding.toast.message.text = resources.getString(resId)
                        binding.toast.root.visibility = View.VISIBLE
                    }
                }
            }
        }

    }

    private var lastFocusedInput: View? = null
    /**
     * Set once by the enter-transition listener and read by the return-transition listener.
     */
    var isTransitionInDone = false

    override fun onBackPressed() {
        // Runs the shared-element return transition before finishing, which fires the return
        // listener that hides the keyboard.
        supportFinishAfterTransition()
    }

    /**
     * Hides the find-existing-trip heading and its subtitle in the included card layout for this
     * screen.
     */
    private fun updateAddReservationCard(binding: ActivityAddReservationBinding) {
        binding.addReservation.findExistingTrip.visibility = View.GONE
        binding.addReservation.findExistingTripSubtitle.visibility = View.GONE
    }
}
