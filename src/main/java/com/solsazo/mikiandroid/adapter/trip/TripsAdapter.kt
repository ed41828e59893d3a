/*
 * Feeds a RecyclerView of dashboard items, choosing one of four card layouts for each item and
 * binding it. getItemViewType returns the layout resource id itself as the view type, and
 * onCreateViewHolder maps that id to the matching binding and holder. onBindViewHolder binds hotel
 * reservations directly, while trips are first turned into a TripViewModel. That view model
 * carries the check-in state, the current language and the navigation callbacks given to the
 * constructor. The injected services come from Koin, so Koin must be started before any row is
 * bound.
 */
package com.solsazo.mikiandroid.adapter.trip

import android.view.LayoutInflater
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
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.LoadKeysUseCase
import com.solsazo.mikiandroid.service.RoomConfigService
import com.solsazo.mikiandroid.service.UserLoginService
import com.solsazo.mikiandroid.service.userdefaults.SettingsUtilType
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The callbacks are handed to the bound rows; this adapter always passes null as
 * segueToMyJourney's second argument.
 */
class TripsAdapter(
    val segueToConfirmation: (String) -> Unit,
    val segueToMyJourney: (String, String?) -> Unit,
    val segueToBookingChange: (String) -> Unit,
    val segueToBookingUpgrade: (String, Int) -> Unit,
    val removeTrip: (Int) -> Unit
) : ListAdapter<DashboardItem, RecyclerView.ViewHolder>(TripDiffCallback()), KoinComponent {

    private val settingsUtil: SettingsUtilType by inject()

    private val userLoginService: UserLoginService by inject()

    private val loadKeysUseCase: LoadKeysUseCase by inject()

    private val roomConfigService: RoomConfigService by inject()

    /**
     * The checks run in order, so a trip that is both a cruise and a round trip gets the cruise
     * layout. Any item that is not a Trip gets the hotel layout, not only hotel reservations.
     */
    override fun getItemViewType(position: Int): Int =
        when (val item = getItem(position)) {
            is Trip -> when {
                item.isCruise -> R.layout.viewholder_trip_cruise
                item.isRoundTrip -> R.layout.viewholder_trip_with_two_sails
                else -> R.layout.viewholder_trip_with_one_sail
            }
            else -> R.layout.viewholder_trip_hotel
        }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)
        val holder: RecyclerView.ViewHolder

        // The view type must be one of the four layout ids produced by getItemViewType; any other
        // value throws.
        when (viewType) {
            R.layout.viewholder_trip_with_one_sail -> {
                val viewHolderBinding = ViewholderTripWithOneSailBinding.inflate(layoutInflater, parent, false)
                holder = TripHolder(viewHolderBinding)
            }
            R.layout.viewholder_trip_with_two_sails -> {
                val viewHolderBinding = ViewholderTripWithTwoSailsBinding.inflate(layoutInflater, parent, false)
                holder = RoundTripHolder(viewHolderBinding)
            }
            R.layout.viewholder_trip_cruise -> {
                val viewHolderBinding = ViewholderTripCruiseBinding.inflate(layoutInflater, parent, false)
                holder = CruiseHolder(viewHolderBinding)
            }
            R.layout.viewholder_trip_hotel -> {
                val viewHolderBinding = ViewholderTripHotelBinding.inflate(layoutInflater, parent, false)
                holder = HotelHolder(viewHolderBinding)
            }
            else -> {
                throw IllegalArgumentException("unknown view type $viewType")
            }
        }

        return holder
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // Stores the bound item on the view so it can be read back from the view alone.
        holder.itemView.tag = item

        // A non-Trip item that is not a HotelReservation gets a HotelHolder but is left unbound,
        // so the holder keeps whatever it showed before.
        if (item is HotelReservation) {
            if (holder is HotelHolder) {
                holder.bind(item)
            }
        }

        if (item is Trip) {
            // A new view model is built on every bind, so the check-in state and the language are
            // recomputed each time a row is shown.
            val viewModel = createTripViewModelFromTrip(item, removeTrip)

            when (holder) {
                is TripHolder -> {
                    holder.bind(viewModel)
                }
                is RoundTripHolder -> {
                    holder.bind(viewModel)
                }
                is CruiseHolder -> {
                    holder.bind(viewModel)
                }
            }
        }
    }

    private fun createTripViewModelFromTrip(trip: Trip, removeTrip: (position: Int) -> Unit): TripViewModel {

        // The keys are loaded anew on each call, and a null check-in state leaves the view model's
        // state null, because the let call is skipped.
        val checkInState = trip.getCheckInState(userLoginService, loadKeysUseCase.invoke(), roomConfigService)

        // Both branches produce a (String) -> Unit, so either can go into the same view model
        // slot. Journey-capable trips go to segueToMyJourney; all other trips go to confirmation.
        val onClick = if (trip.isMyJourneySupported) {
            { token: String ->
                segueToMyJourney(token, null)
            }
        } else {
            segueToConfirmation
        }

        return TripViewModel(trip,
            removeTrip,
            checkInState?.let { CheckInState.fromTripState(it) },
            onClick,
            segueToBookingChange,
            settingsUtil.getLanguage(),
            segueToBookingUpgrade)
    }
}
