/*
 * Holds the immutable state of the club card screen and derives two flags from the loaded user.
 * Both flags are false while no user is loaded.
 */
package com.solsazo.mikiandroid.refactor.viewmodel

import com.solsazo.mikiandroid.model.MarketEnum
import com.solsazo.mikiandroid.model.UserLogin
import com.solsazo.mikiandroid.model.client.ClientType
import com.solsazo.mikiandroid.model.client.ClubOneLevel
import com.solsazo.mikiandroid.service.MarketInfo

data class ClubOneCardState(
    val walletButtonVisible: Boolean = false,
    val userLogin: UserLogin? = null,
    val showPropeller: Boolean = false,
    val dataMissingBindingTextResource: Int? = null,
    val marketEnum: MarketEnum? = null,
    val marketInfo: MarketInfo? = null,
) {
    /**
     * True when pointsForGold is 0 or either level date is absent. For example, pointsForGold 0
     * with both dates set still gives true.
     */
    fun isAnyNecessaryDataMissing(): Boolean =
        userLogin?.run {
            pointsForGold == 0 || levelStartDate == null || levelEndDate == null
        } ?: false

    /**
     * True for every Bronze user, and for Silver only when clientType is Staff.
     */
    fun isWithoutValidUntilTime() =
        userLogin?.run {
            clubOneLevel == ClubOneLevel.Bronze ||
                (clubOneLevel == ClubOneLevel.Silver && clientType == ClientType.Staff)
        } ?: false
}
