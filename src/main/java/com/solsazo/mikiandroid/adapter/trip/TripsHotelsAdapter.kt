/*
 * Feeds a RecyclerView of dashboard items by choosing one of four row layouts per item and binding
 * hotel reservations and trips to the matching holders. Hotel rows get a room-key flag, computed
 * from the stored keys, before they are bound. Trip rows get a TripViewModel whose callbacks lead
 * back to the host screen through the constructor lambdas. Open-door click handlers are attached
 * to the trip's check-in state, and each one builds a bundle for segueToOpenDoor.
 */
package com.solsazo.mikiandroid.adapter.trip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.adapter.trip.view_holders.CruiseHolder
import com.solsazo.mikiandroid.adapter.trip.view_holders.HotelHolder
import com.solsazo.mikiandroid.adapter.trip.view_holders.RoundTripHolder
import com.solsazo.mikiandroid.adapter.trip.view_holders.TripHolder
import com.solsazo.mikiandroid.adapter.trip.view_models.TripViewModel
import com.solsazo.mikiandroid.databinding.ViewholderTripCruiseBinding
import com.solsazo.mikiandroid.databinding.ViewholderTripHotelBinding
import com.solsazo.mikiandroid.databinding.ViewholderTripWithOneSailBinding
import com.solsazo.mikiandroid.databinding.ViewholderTripWithTwoSailsBinding
import com.solsazo.mikiandroid.model.HotelReservation
import com.solsazo.mikiandroid.model.Trip
import com.solsazo.mikiandroid.refactor.usecase.assa.CreateOpenDoorBundleUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.KeyUtils
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.LoadKeysUseCase
import com.solsazo.mikiandroid.service.RoomConfigService
import com.solsazo.mikiandroid.service.UserLoginService
import com.solsazo.mikiandroid.service.userdefaults.SettingsUtilType
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The lambdas are the only way rows reach the host: each row passes a reservation ID, a Bundle or
 * an Int to one of them. List diffing runs through TripDiffCallback.
 */
class TripsHotelsAdapter(
        val segueToConfirmation: (String) -> Unit,
        val segueToMyJourney: (String, String?) -> Unit,
        val segueToBookingChange: (String) -> Unit,
        val segueToBookingUpgrade: (reservationID: String, favoriteActivitiesCount: Int) -> Unit,
        val segueToCabinUpgrade: (reservationID: String) -> Unit,
        val segueToOpenDoor: (Bundle) -> Unit,
        val removeTrip: (Int) -> Unit) : ListAdapter<DashboardItem, RecyclerView.ViewHolder>(TripDiffCallback()), KoinComponent {

    /**
     * Koin resolves these lazily on first access, so Koin must be started before the first bind.
     */
    private val settingsUtil: SettingsUtilType by inject()
    private val userLoginService: UserLoginService by inject()
    private val createOpenDoorBundleUseCase: CreateOpenDoorBundleUseCase by inject()
    private val loadKeysUseCase: LoadKeysUseCase by inject()
    private val roomConfigService: RoomConfigService by inject()



    /**
     * Layout resource IDs double as view types, so onCreateViewHolder can switch on them directly.
     * The cruise check runs first, so a trip that is both a cruise and a round trip gets the
     * cruise layout. Items that are neither kind fall back to the hotel layout, and
     * onBindViewHolder then binds nothing to them.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is HotelReservation -> R.layout.viewholder_trip_hotel
            is Trip -> {
                when {
                    item.isCruise() -> R.layout.viewholder_trip_cruise
                    item.isRoundTrip() -> R.layout.viewholder_trip_with_two_sails
                    else -> R.layout.viewholder_trip_with_one_sail
                }
            }
            else -> R.layout.viewholder_trip_hotel
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type that getItemViewType does not return throws here.
        return when (viewType) {
            R.layout.viewholder_trip_hotel -> HotelHolder(ViewholderTripHotelBinding.inflate(inflater, parent, false))
            R.layout.viewholder_trip_with_one_sail -> TripHolder(ViewholderTripWithOneSailBinding.inflate(inflater, parent, false))
            R.layout.viewholder_trip_with_two_sails -> RoundTripHolder(ViewholderTripWithTwoSailsBinding.inflate(inflater, parent, false))
            R.layout.viewholder_trip_cruise -> CruiseHolder(ViewholderTripCruiseBinding.inflate(inflater, parent, false))
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Stores the bound item on the row view.
        holder.itemView.tag = item

        if (item is HotelReservation) {
            if (holder is HotelHolder) {
                // Recomputed on every bind from freshly loaded keys, and it mutates the list item
                // itself. A facility code with no mapping is passed as an empty string.
                item.hasRoomKey = KeyUtils.hasDoorKey(item.roomNr, roomConfigService.getFacilityCode(item.facilityCode) ?: "", item.id.toString(), loadKeysUseCase.invoke())
                holder.bind(item)
            }
        }
        if (item is Trip) {
            val tripViewModelFromTrip = createTripViewModelFromTrip(item, removeTrip)
            // This when is not exhaustive, so a Trip that ends up in any other holder type is left
            // unbound.
            when (holder) {
                is TripHolder -> holder.bind(tripViewModelFromTrip)
                is RoundTripHolder -> holder.bind(tripViewModelFromTrip)
                is CruiseHolder -> holder.bind(tripViewModelFromTrip)
            }
        }
    }

    private fun createTripViewModelFromTrip(trip: Trip, removeTrip: (Int) -> Unit): TripViewModel {
        // The check-in state is rebuilt on each bind from the current login, the stored keys and
        // the room configuration.
        val checkInState: TripState? = trip.getCheckInState(userLoginService, loadKeysUseCase.invoke(), roomConfigService)

        // Trips that support My Journey open it with a null second argument. All other trips open
        // the confirmation screen.
        val segueToTripDetails: (String) -> Unit =
                if (trip.isMyJourneySupported) {
                    { reservationId -> segueToMyJourney(reservationId, null) }
                } else {
                    segueToConfirmation
                }

        val checkinState: CheckInState? = checkInState?.let { CheckInState.fromTripState(it) }
        val segueToBookingUpgrade = segueToBookingUpgrade
        val segueToCabinUpgrade = segueToCabinUpgrade
        val segueToBookingChange = segueToBookingChange

        val settingsUtil = settingsUtil
        val tripViewModel = TripViewModel(trip, removeTrip, checkinState, segueToTripDetails, segueToBookingChange, settingsUtil.language, segueToBookingUpgrade, segueToCabinUpgrade, userLoginService.userLogin?.clientID)

        // Only these three states get a door handler. A null openDoorModel gives them a null
        // listener.
        if (checkInState is CheckInDone) {
            checkInState.onOpenDoorClick = getOnClickListener(checkInState.openDoorModel)
        } else if (checkInState is CheckInPartiallyDone) {
            checkInState.checkInDone.onOpenDoorClick = getOnClickListener(checkInState.checkInDone.openDoorModel)
        } else if (checkInState is TripEndedValidKey) {
            checkInState.onOpenDoorClick = getOnClickListener(checkInState.openDoorModel)
        }

        return tripViewModel
    }

    /**
     * The bundle is built only when the row is tapped, using the model captured at bind time.
     */
    private fun getOnClickListener(openDoorModel: OpenDoorModel?): View.OnClickListener? {

        if (openDoorModel != null) {
            return View.OnClickListener {
                it.let {
                    val reservationId = openDoorModel.reservationId
                    val doorNumber = openDoorModel.doorNumber
                    val bundle = createOpenDoorBundleUseCase.invoke(openDoorModel.facilityCode, doorNumber, reservationId)
                    segueToOpenDoor(bundle)
                }
            }
        } else return null
    }
}
