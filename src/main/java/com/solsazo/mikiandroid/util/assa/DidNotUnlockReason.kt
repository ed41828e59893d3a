/*
 * Maps numeric lock reason codes to named causes for a refused unlock; fromInt turns a raw code
 * back into an entry and falls back to NOT_APPLICABLE.
 */
package com.solsazo.mikiandroid.util.assa

/**
 * Reason a lock did not unlock.
 * @param reasonCode ASSA Abloy reason code
 */
enum class DidNotUnlockReason(val reasonCode: Int) {
    // Did not unlock
    OVERRIDDEN(0x0040),
    NOT_VALID_YET(0x0041),
    EXPIRED(0x0042),
    CANCELLED(0x0043),
    GROUP_BLOCKED(0x0044),
    NO_ACCESS_TO_ROOM(0x0045),
    NO_ACCESS_TO_FACILITY(0x0046),
    NOT_VALID_TIMEFRAME(0x0047),
    BLOCKED_DEADBOLT(0x0048),
    BLOCKED_ROOM_PRIVACY_SETTING(0x0049),
    BLOCKED_BATTERY_LEVEL(0x004a),
    BLOCKED_ANTI_PASSBACK(0x004b),
    REFUSED_DOOR_IS_OPEN(0x004c),
    REFUSED_PIN_CODE(0x004d),
    BLOCKED_ACCESS_RULES(0x004e),
    NOT_APPLICABLE(-1);

    companion object {
        /**
         * Searches all entries one by one: 0x004a returns BLOCKED_BATTERY_LEVEL, while 0x0050
         * matches nothing and gives NOT_APPLICABLE.
         */
        fun fromInt(reasonCode: Int): DidNotUnlockReason {
            return values().find { it.reasonCode == reasonCode } ?: NOT_APPLICABLE
        }
    }
}
