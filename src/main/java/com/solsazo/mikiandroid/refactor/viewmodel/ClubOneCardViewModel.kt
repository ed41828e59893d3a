/*
 * Drives the club card screen. It first seeds ClubOneCardState with wallet availability and market
 * data, then keeps the user in it current from an observed flow. UI actions either emit one-shot
 * LiveData signals (back, details dialog, file to open, error toast) or run use cases in
 * viewModelScope and fold their outcome back into state. Every state change copies the current
 * value, so fields set by other steps survive each update.
 */
package com.solsazo.mikiandroid.refactor.viewmodel

import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.refactor.usecase.CheckIfCanOpenAppleUseCase
import com.solsazo.mikiandroid.refactor.usecase.UpdateUserLoginByClubOneCredentialsUseCase
import com.solsazo.mikiandroid.refactor.usecase.UpdateUserLoginByClubOneCredentialsUseCaseResult
import com.solsazo.mikiandroid.refactor.usecase.clubone.AddClubOneCardToTempFilesUseCase
import com.solsazo.mikiandroid.refactor.usecase.user.ObserveUserUseCase
import com.solsazo.mikiandroid.rest.service.client.GetClubOneDataResponse
import com.solsazo.mikiandroid.service.LocaleService
import com.solsazo.mikiandroid.service.adobe.AdobeExperiencePlatformService
import com.solsazo.mikiandroid.service.userdefaults.SettingsUtilType

import java.io.File

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

class ClubOneCardViewModel(
    private val checkIfCanOpenAppleUseCase: CheckIfCanOpenAppleUseCase,
    private val addClubOneCardToTempFilesUseCase: AddClubOneCardToTempFilesUseCase,
    private val updateUserLoginByClubOneCredentialsUseCase: UpdateUserLoginByClubOneCredentialsUseCase,
    private val observeUserUseCase: ObserveUserUseCase,
    private val settingsUtil: SettingsUtilType,
    private val localeService: LocaleService,
    private val adobeExperiencePlatformService: AdobeExperiencePlatformService,
) : ViewModel() {
    /**
     * Starts from the all-default state, so the copy calls below have a value to copy from the
     * moment the view model is constructed.
     */
    private val _state = MutableLiveData(ClubOneCardState())
    val state: LiveData<ClubOneCardState> = _state

    private val _backClicked = MutableLiveData<Unit>()
    val backClicked: LiveData<Unit> = _backClicked

    /**
     * Carries the user's cardReaderData, which is null when no user is loaded.
     */
    private val _showCardOneDetailsDialog = MutableLiveData<String?>()
    val showCardOneDetailsDialog: LiveData<String?> = _showCardOneDetailsDialog

    private val _showConnectionErrorToast = MutableLiveData<Unit>()
    val showConnectionErrorToast: LiveData<Unit> = _showConnectionErrorToast

    private val _openExternalFile = MutableLiveData<File>()
    val openExternalFile: LiveData<File> = _openExternalFile

    init {
        viewModelScope.launch {
            _state.value =
                _state.value?.copy(
                    walletButtonVisible = checkIfCanOpenAppleUseCase(),
                    marketEnum = settingsUtil.market,
                    marketInfo = localeService.marketInfo(settingsUtil.market),
                )

            // Runs in the same coroutine, so user updates start only after the initial copy above
            // has been written. Each emitted user replaces userLogin and leaves the other fields
            // intact.
            observeUserUseCase()
                .onEach {
                    _state.value =
                            _state.value?.copy(
                                userLogin = it,
                            )
                }
                .launchIn(this)
        }
    }

    fun backClicked() {
        Timber.d("Invoked")

        _backClicked.postValue(Unit)
    }

    fun openCardDetailsClicked() {
        Timber.d("Invoked")

        _showCardOneDetailsDialog.postValue(
            _state.value?.userLogin?.cardReaderData,
        )
    }

    fun walletButtonClicked() {
        // Does nothing when there is no user or the user has no pass URL.
        _state.value?.userLogin?.clubOnePassURL?.let {
            viewModelScope.launch {
                try {
                    // A null file from the use case is ignored, and any thrown error is turned
                    // into the connection error toast.
                    addClubOneCardToTempFilesUseCase(it)?.let { file ->
                        _openExternalFile.postValue(file)
                    }
                } catch (e: Throwable) {
                    _showConnectionErrorToast.postValue(Unit)
                }
            }
        }
    }

    fun retryButtonClicked() {
        // Set synchronously before launching, so the progress indicator appears at once.
        // handleResult clears it whatever the result.
        _state.value =
            _state.value?.copy(
                showPropeller = true,
            )

        viewModelScope.launch {
            val result = updateUserLoginByClubOneCredentialsUseCase()

            handleResult(result)
        }
    }

    fun submitIntent(intent: Intent?) {
        intent?.let {
            // A null intent skips reporting; otherwise the intent's extras are passed on as the
            // bundle.
            adobeExperiencePlatformService.collectPushMessageInfo(
                trackingCategory = "1",
                bundle = it.extras,
            )
        }
    }

    private fun handleResult(result: UpdateUserLoginByClubOneCredentialsUseCaseResult) {
        // Cleared first so the indicator stops for every result type, including non-success
        // results, which otherwise leave the state untouched.
        _state.value = _state.value?.copy(showPropeller = false)
        when (result) {
            is UpdateUserLoginByClubOneCredentialsUseCaseResult.Success -> {
                // Only a successful call changes the message. OK clears it to null, while a
                // generic or maintenance error shows the matching string resource.
                _state.value =
                        _state.value?.copy(
                            dataMissingBindingTextResource =
                                when (result.response) {
                                    is GetClubOneDataResponse.GenericError -> R.string.network_error_unexpected
                                    is GetClubOneDataResponse.MaintenanceError -> R.string.maintenance_message
                                    is GetClubOneDataResponse.OK -> null
                                },
                        )
            }
            else -> Unit
        }
    }
}
