package com.solsazo.mikiandroid.util.assa

/**
 * Decodes the status payload a reader sends when it closes the connection: the first two bytes
 * hold the lock's reason code, big-endian. The lock opened when the code is an UnlockReason code;
 * otherwise it is a DidNotUnlockReason code.
 */
object AssaLockStatusUtils {

    private fun reasonCode(payload: ByteArray): Int =
        if (payload.size < 2) -1
        else ((payload[0].toInt() and 0xff) shl 8) or (payload[1].toInt() and 0xff)

    fun didUnlock(payload: ByteArray): Boolean =
        UnlockReason.values().any { it.reasonCode == reasonCode(payload) }

    fun getUnlockReason(payload: ByteArray): UnlockReason = UnlockReason.fromInt(reasonCode(payload))

    fun getDidNotUnlockReason(payload: ByteArray): DidNotUnlockReason =
        DidNotUnlockReason.fromInt(reasonCode(payload))
}
