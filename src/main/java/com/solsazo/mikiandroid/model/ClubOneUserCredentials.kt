/*
 * Holds a club number and both names; the companion builds an instance only when all three
 * nullable inputs are present.
 */
package com.solsazo.mikiandroid.model

data class ClubOneUserCredentials(
        val clubOneNumber: String,
        val firstName: String,
        val lastName: String
) {
    companion object {
        fun createNullable(
                clubOneNumber: String?,
                firstName: String?,
                lastName: String?
        ): ClubOneUserCredentials? {

            // Any missing field yields null rather than a partial object.
            if (clubOneNumber == null) return null
            if (firstName == null) return null
            if (lastName == null) return null

            return ClubOneUserCredentials(clubOneNumber, firstName, lastName)
        }
    }
}
