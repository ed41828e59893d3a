/*
 * Binds a hotel reservation straight to a hotel card row, applying it at once so a recycled row
 * never shows the previous booking.
 */
package com.solsazo.mikiandroid.adapter.trip.view_holders

import androidx.recyclerview.widget.RecyclerView
import com.solsazo.mikiandroid.databinding.ViewholderTripHotelBinding
import com.solsazo.mikiandroid.model.HotelReservation

class HotelHolder(private val binding: ViewholderTripHotelBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: HotelReservation) {
        binding.vm = item
        binding.executePendingBindings()
    }
}
