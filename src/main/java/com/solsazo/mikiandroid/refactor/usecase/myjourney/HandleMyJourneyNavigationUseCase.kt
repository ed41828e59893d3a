/*
 * Sorts a MyJourney URI into a navigation Result. It checks the payment, confirmation and
 * booking-change page tests before the custom myjourney scheme hosts, and returns Failure when
 * nothing matches.
 */
package com.solsazo.mikiandroid.refactor.usecase.myjourney

import android.net.Uri
import com.solsazo.mikiandroid.util.UrlUtil
import com.solsazo.mikiandroid.util.uri.isConfirmationPage

class HandleMyJourneyNavigationUseCase {

    operator fun invoke(uri: Uri): Result {
        return when {
            with(UrlUtil) { uri.isPaymentForUnpaidReservationPage() } -> {
                Result.BookActivity(uri)
            }
            uri.isConfirmationPage() -> {
                Result.MikiConfirmation(uri)
            }
            with(UrlUtil) { uri.isBookingChangePage() } -> {
                Result.BookingChange(uri)
            }
            uri.scheme.equals("myjourney") &&
                    uri.host.equals("club-one-card") -> {
                Result.ClubOneCard
            }
            uri.scheme.equals("myjourney") &&
                    uri.host.equals("login") -> {
                Result.Login
            }
            else -> {
                Result.Failure
            }
        }
    }

    /**
     * Only the three page results carry the URI onward; the other results are singleton objects.
     */
    sealed class Result {

        data class BookActivity(
            val uri: Uri
        ): Result()
        data class MikiConfirmation(
            val uri: Uri
        ): Result()
        data class BookingChange(
            val uri: Uri
        ): Result()
        object ClubOneCard : Result()
        object Login : Result()
        object Failure : Result()
    }
}
