/*
 * Builds the dashboard list by loading trips and hotel reservations from local storage and merging
 * them, trips first. It records their ids in a Crashlytics custom key and returns them sorted by
 * date through the nested comparator. When asked, it re-issues keys for changed reservations
 * before merging. A failed re-issue is only logged, so the list is still returned.
 */
package com.solsazo.mikiandroid.refactor.usecase.tripshotels

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solsazo.mikiandroid.adapter.trip.DashboardItem
import com.solsazo.mikiandroid.model.HotelReservation
import com.solsazo.mikiandroid.model.LanguageEnum
import com.solsazo.mikiandroid.model.Trip
import com.solsazo.mikiandroid.refactor.usecase.assa.UpdateKeysForChangedReservationsUseCase
import com.solsazo.mikiandroid.service.crashlytics.CrashlyticKey
import timber.log.Timber
import java.time.LocalDateTime

class LoadAndCombineHotelsTripsUseCase(
    private val loadHotelsFromLocalstorageUseCase: LoadHotelsFromLocalstorageUseCase,
    private val loadTripsFromLocalstorageUseCase: LoadTripsFromLocalstorageUseCase,
    private val updateKeysForChangedReservationsUseCase: UpdateKeysForChangedReservationsUseCase
) {

    suspend operator fun invoke(
        language: LanguageEnum,
        segueToOpenDoor: (uiTitle: String, doorName: String, hotelOperaId: String) -> Unit,
        segueToMyJourney: (reservationToken: String) -> Unit,
        shouldUpdateKeys: Boolean = false
    ): List<DashboardItem> {

        // Load trips and hotels
        val trips = loadTripsFromLocalstorageUseCase()
        val hotels = loadHotelsFromLocalstorageUseCase(language, segueToOpenDoor, segueToMyJourney)
        val combinedData = mutableListOf<DashboardItem>()

        // The key update gets the same loaded lists that are then shown; its outcome does not
        // change what is returned.
        if (shouldUpdateKeys) {
            val response = updateKeysForChangedReservationsUseCase(hotels, trips)
            if (!response.response) {
                Timber.d("Re-issuing keys failed: ${response.errorMessage} / ${response.errorDetails}")
            }
        }

        combinedData.addAll(trips)
        combinedData.addAll(hotels)

        // Example: trip id 7 and hotel token A1 give "T: 7,H: A1", since trips were added before
        // hotels. Items of any other type are dropped.
        val crashlyticUserProfile = combinedData.map { item ->
            when (item) {
                is HotelReservation -> "H: ${item.operaResToken}"
                is Trip -> "T: ${item.id}"
                else -> null
            }
        }.filterNotNull().joinToString(separator = ",")

        FirebaseCrashlytics.getInstance().setCustomKey(CrashlyticKey.shlist, crashlyticUserProfile)

        // sortedWith is stable, so a trip and a hotel with the same date keep the
        // trips-then-hotels order.
        val sortedData = combinedData.sortedWith(CompareDashboardItems)

        Timber.d("final list: $sortedData")

        return sortedData
    }

    class CompareDashboardItems {
        /**
         * The comparator is the companion object, so the class name itself is passed to
         * sortedWith.
         */
        companion object : Comparator<DashboardItem> {
            override fun compare(p0: DashboardItem?, p1: DashboardItem?): Int {
                val item1Date = dateForSort(p0)
                val item2Date = dateForSort(p1)
                return when {
                    item1Date.isAfter(item2Date) -> 1
                    item1Date.isBefore(item2Date) -> -1
                    else -> 0
                }
            }
            /**
             * Any item that is neither a Trip nor a HotelReservation is dated at the current time,
             * so it sorts after past dates and before future ones.
             */
            private fun dateForSort(item: DashboardItem?): LocalDateTime {
                return when (item) {
                    is Trip -> item.timestampStartInstance
                    is HotelReservation -> item.checkInDate.date
                    else -> LocalDateTime.now()
                }
            }
        }
    }
}
