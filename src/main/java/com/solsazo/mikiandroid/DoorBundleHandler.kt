/*
 * Builds an open-door bundle from the facility, door and reservation values and posts it to the
 * view model's navigation LiveData.
 */
package com.solsazo.mikiandroid

internal class DoorBundleHandler(private val viewModel: MainViewModel) {
    operator fun invoke(facilityCode: String, doorNr: String, reservationId: String) {


        viewModel._navigateToOpenDoor.postValue(viewModel.createOpenDoorBundleUseCase.invoke(
            facilityCode, doorNr, reservationId
        ))
    }

}
