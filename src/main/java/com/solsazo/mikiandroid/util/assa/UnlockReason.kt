/*
 * Turns numeric codes into the kind of key that unlocked a lock.
 */
package com.solsazo.mikiandroid.util.assa

/**
 * Reason unlocked.
 */
enum class UnlockReason(val reasonCode: Int) {
    GUEST_KEY(0x0001),
    STAFF_KEY(0x0010),
    SPECIAL_KEY(0x0020),
    NOT_APPLICABLE(0x0001);

    companion object {
        /**
         * Takes the first matching entry in declaration order, so 0x0001 yields GUEST_KEY;
         * unmatched codes give NOT_APPLICABLE.
         */
        fun fromInt(input: Int): UnlockReason {
            return values().find { it.reasonCode == input } ?: NOT_APPLICABLE
        }
    }
}
