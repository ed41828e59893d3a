/*
 * Wraps one Sail with a display language and a direction string resource, and exposes departure
 * and arrival date models, a ship name resource, port names and a localized pier name for a trip
 * row. The derived fields are computed once, when the object is constructed from the sail. Outward
 * is the default direction, and fromReturnSail builds the return-leg variant, passing a null sail
 * through as null.
 */
package com.solsazo.mikiandroid.adapter.trip.view_models

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.adapter.trip.DateModel
import com.solsazo.mikiandroid.model.LanguageEnum
import com.solsazo.mikiandroid.model.Sail

data class SailViewModel(
    val sail: Sail,
    val language: LanguageEnum,
    @StringRes val direction: Int = R.string.outward
) : ViewModel() {

    val departure = DateModel(sail.departureDateTimeInstance, language)
    val arrival = DateModel(sail.arrivalDateTimeInstance, language)
    val shipName: Int = sail.shipCode.getShipName()
    val portFrom: String = sail.from.port
    val portTo: String = sail.to.port

    /**
     * Takes a Context because pier labels are resolved from string resources at call time, unlike
     * shipName, which stores only a resource id.
     */
    fun getPierName(context: Context): String {
        return sail.from.pier.getPierName(context)
    }

    /**
     * Maps a known pier code to its terminal string; an unrecognised code is returned unchanged,
     * so "XYZ1" displays as "XYZ1".
     */
    private fun String.getPierName(context: Context) = when (this) {
        "VHAM" -> context.resources.getString(R.string.terminal_VHAM)
        "MHAM" -> context.resources.getString(R.string.terminal_MHAM)
        "DTER" -> context.resources.getString(R.string.terminal_DTER)
        "LSAT" -> context.resources.getString(R.string.terminal_LSAT)
        "MFAC" -> context.resources.getString(R.string.terminal_MFAC)
        "LNAS" -> context.resources.getString(R.string.terminal_LNAS)
        "TSAT" -> context.resources.getString(R.string.terminal_TSAT)
        "MUUG" -> context.resources.getString(R.string.terminal_MUUG)
        "RIGA" -> context.resources.getString(R.string.terminal_RIGA)
        "OLYM" -> context.resources.getString(R.string.terminal_OLYM)
        "KAPE" -> context.resources.getString(R.string.terminal_KAPE)
        "LSA6" -> context.resources.getString(R.string.terminal_LSA6)
        "FHAM" -> context.resources.getString(R.string.terminal_FHAM)
        "PALD" -> context.resources.getString(R.string.terminal_PALD)
        "VISH" -> context.resources.getString(R.string.terminal_VISH)
        "LSA2" -> context.resources.getString(R.string.terminal_LSA2)
        "VSAA" -> context.resources.getString(R.string.terminal_VSAA)
        else -> {
            this
        }
    }

    /**
     * Matches the ship code exactly and case-sensitively to a string resource id; any other code,
     * including "megastar" in lower case, falls back to R.string.missing.
     */
    private fun String.getShipName(): Int {
        return when {
            this == "MEGASTAR" -> R.string.ship_MEGASTAR
            this == "GALAXY" -> R.string.ship_GALAXY
            this == "PRINCESS" -> R.string.ship_PRINCESS
            this == "ROMANTIKA" -> R.string.ship_ROMANTIKA
            this == "SEAWIND" -> R.string.ship_SEAWIND
            this == "SYMPHONY" -> R.string.ship_SYMPHONY
            this == "MYSTAR" -> R.string.ship_MYSTAR
            this == "SERENADE" -> R.string.ship_SERENADE
            this == "ISABELLE" -> R.string.ship_ISABELLE
            this == "STAR" -> R.string.ship_STAR
            this == "EUROPA" -> R.string.ship_EUROPA
            this == "QUEEN" -> R.string.ship_QUEEN
            this == "VICTORIA" -> R.string.ship_VICTORIA
            this == "SUPER" -> R.string.ship_SUPER
            else -> R.string.missing
        }
    }
    companion object {
        /**
         * Returns null when there is no return sail, so callers can skip the return leg; otherwise
         * it tags the sail with the return_ direction.
         */
        fun fromReturnSail(sail: Sail?, language: LanguageEnum): SailViewModel? {
            if (sail == null) return null
            return SailViewModel(sail, language, direction = R.string.return_)
        }
    }
}
