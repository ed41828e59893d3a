/*
 * Binds a TripViewModel into a one-sail trip card through data binding, applying the view model at
 * once on each bind.
 */
package com.solsazo.mikiandroid.adapter.trip.view_holders

import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.solsazo.mikiandroid.adapter.trip.view_models.TripViewModel
import com.solsazo.mikiandroid.databinding.ViewholderTripWithOneSailBinding

class TripHolder(private val binding: ViewholderTripWithOneSailBinding) : RecyclerView.ViewHolder(binding.root) {

    private val tripView: View = itemView

    init {
        // Every holder gets this same transition name string.
        ViewCompat.setTransitionName(tripView, "trip_card_transition")
    }

    fun bind(viewModel: TripViewModel) {
        binding.vm = viewModel
        binding.executePendingBindings()
    }
}
