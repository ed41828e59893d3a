/*
 * Watches the number and PIN inputs and, once both are fully entered, fetches and stores the trip
 * through the use case. It publishes the loading state, the result, a toast flag and a focus
 * request as LiveData. The combined flow starts in init and runs in viewModelScope, so every edit
 * to either input re-runs the check. A complete pair starts a fetch; an incomplete pair only hides
 * a visible toast.
 */
package com.solsazo.mikiandroid.refactor.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.solsazo.mikiandroid.FetchAndStoreResult
import com.solsazo.mikiandroid.refactor.usecase.trip.FetchAndStoreTripUseCase
import com.solsazo.mikiandroid.rest.ApiError
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class AddReservationViewModel(
    private val fetchAndStoreTripUseCase: FetchAndStoreTripUseCase
) : ViewModel() {

    val number = MutableLiveData<CharSequence>("")
    val pin = MutableLiveData<CharSequence>("")

    private val _loading = MutableLiveData(false)
    val loading = _loading as LiveData<Boolean>
    
    private val _requestFocusOnLastInput = MutableLiveData<Unit>()
    val requestFocusOnLastInput = _requestFocusOnLastInput as LiveData<Unit>

    private val _fetchResult = MutableLiveData<FetchAndStoreResult>()
    val fetchResult = _fetchResult as LiveData<FetchAndStoreResult>

    private val _showToast = MutableLiveData(false)
    val showToast = _showToast as LiveData<Boolean>

    init {
        viewModelScope.launch {
            // combine emits once both flows have emitted, which is immediate because both start at
            // "". It then emits again on every change to either input.
            number.asFlow().combine(pin.asFlow()) { number, pin ->
                processNumberInputs(number, pin)
            }.launchIn(this)
        }
    }
    
    fun processNumberInputs(number: CharSequence, pin: CharSequence) {
        // Inputs are complete once the number has 8 characters and the PIN 4
        val allValuesEntered = number.length == 8 && pin.length == 4

        // The non-null assertion holds because _showToast starts at false and only ever receives
        // Booleans.
        if (showToast.value!! && !allValuesEntered) {
            _showToast.value = false
        }

        if (allValuesEntered) {
            numberInputsCorrect(number.toString().toIntOrNull(), pin.toString())
        }
    }

    fun numberInputsCorrect(resId: Int?, pin: String) {
        _loading.value = true
        viewModelScope.launch {
            // loading stays true until this suspending call returns.
            val result = fetchAndStoreTripUseCase(resId!!, pin)
            _loading.value = false

            _fetchResult.value = result
            // A success casts to null, and null != RequestCancelledError gives true, so the toast
            // shows on success and on any failure except a cancelled request.
            _showToast.value = (result as? FetchAndStoreResult.Failed)?.error != ApiError.RequestCancelledError
            _requestFocusOnLastInput.postValue(Unit)
        }
    }
}
