package com.solsazo.mikiandroid.service

/**
 * MarketInfo provides all country specific default information
 *
 * @param country The country name
 * @param clubOneSupportNumber ClubOne support number
 * @param clubOneSupportPrice ClubOne support price value
 * @param websiteURL market website URL
 * @param customerSupportNumbers List of all the support numbers
 */
data class MarketInfo(

    val clubOneSupportPrice: Int,
    val clubOneSupportNumber: Int,
    val clubOneInfoURL: Int,
    val country: Int,
    val websiteURL: Int,
    val customerSupportNumbers: List<CustomerSupportInfo>
) {
    /**
     * Being sealed, a when over CustomerSupportInfo can cover phone and email without an else
     * branch.
     */
    sealed class CustomerSupportInfo {
        /**
         * Every Int here is a string resource id. trackerLabel is already-resolved text, so it
         * stays fixed even if the locale later changes.
         */
        data class CustomerSupportPhone(val title: Int, val phoneNumber: Int, val info: Int, val trackerLabel: String) : CustomerSupportInfo()
        data class CustomerSupportEmail(val title: Int, val email: Int) : CustomerSupportInfo()
    }
}
