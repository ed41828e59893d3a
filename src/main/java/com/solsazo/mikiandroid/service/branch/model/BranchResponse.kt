/*
 * Turns Branch deep-link JSON parameters into a typed response. `decode` reads optional Club One
 * fields and a `resToken`, which becomes trip data tagged with the link source. It maps "service"
 * to a `BranchServiceType` and also keeps every raw parameter.
 */
package com.solsazo.mikiandroid.service.branch.model

import com.solsazo.mikiandroid.KEY_SOURCE_LINK
import com.solsazo.mikiandroid.model.ClubOneUserCredentials
import com.solsazo.mikiandroid.model.TripData

import org.json.JSONObject

import timber.log.Timber

data class BranchResponse(
    val serviceType: BranchServiceType,
    val clubOneUserCredentials: ClubOneUserCredentials? = null,
    val partialTrip: TripData? = null,
    val branchParams: Map<String, Any?>
) {
    companion object {

        fun decode(params: JSONObject): BranchResponse {
            Timber.d("Deep-link params were: [$params]")
            val clubOneUserCredentials = ClubOneUserCredentials.createNullable(
                params.asNullableString("clubOneNumber"),
                params.asNullableString("firstName"),
                params.asNullableString("lastName")
            ).also { Timber.d("Club One credentials from Branch: [$it]") }

            val resToken = params.asNullableString("resToken")
            Timber.d("resToken from Branch.link is: [$resToken]")

            val partialTrip = TripData.createNullable(resToken, KEY_SOURCE_LINK)
            val serviceTypeString = params.asNullableString("service")
            Timber.d("Received service from Branch URL: [$serviceTypeString]")
            // Matching is exact and case-sensitive. A missing or unknown value such as "checkin"
            // yields `FrontPage`.
            val serviceType = BranchServiceType.fromRawValue(serviceTypeString)

            // The raw map still holds the keys already decoded above.
            return BranchResponse(serviceType, clubOneUserCredentials, partialTrip, params.toMap())
        }
    }
}
