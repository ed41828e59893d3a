package com.solsazo.mikiandroid.service.branch.model

// Enumeration for the type of Branch.io deep links that the app can handle
enum class BranchServiceType(val rawValue: String) {
    Confirmation("CONFIRMATION"),
    MyJourney("MYJOURNEY"),
    CheckIn("CHECKIN"),
    FrontPage("FRONTPAGE");

    companion object {

        /**
         * The match is exact and case-sensitive. A null or unmatched value yields FrontPage, so
         * this never throws.
         */
        fun fromRawValue(rawValue: String?): BranchServiceType {
            if (rawValue != null) {
                for (serviceType in BranchServiceType.values()) {
                    if (serviceType.rawValue == rawValue) {
                        return serviceType
                    }
                }
            }

            return BranchServiceType.FrontPage
        }
    }
}
