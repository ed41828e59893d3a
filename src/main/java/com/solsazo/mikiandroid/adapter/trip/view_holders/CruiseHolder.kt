/*
 * Binds a trip view model to a cruise card row and names the card for a shared-element transition.
 */
package com.solsazo.mikiandroid.adapter.trip.view_holders

import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.solsazo.mikiandroid.adapter.trip.view_models.TripViewModel
import com.solsazo.mikiandroid.databinding.ViewholderTripCruiseBinding

class CruiseHolder(private val binding: ViewholderTripCruiseBinding) : RecyclerView.ViewHolder(binding.root) {

    private val tripView: View = itemView

    init {
        // The fixed name lets a transition pair this card with a view carrying the same name on
        // the next screen.
        ViewCompat.setTransitionName(tripView, "trip_card_transition")
    }

    fun bind(viewModel: TripViewModel) {
        // Applying the bindings now, not on the next frame, keeps a recycled row from showing the
        // previous trip.
        binding.vm = viewModel
        binding.executePendingBindings()
    }
}
