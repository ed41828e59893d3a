/*
 * Plain JUnit tests of AssaLockStatusUtils, which classifies a lock's status bytes. didUnlock says
 * whether the door opened, getUnlockReason says why it did, and getDidNotUnlockReason says why it
 * did not.
 */
package com.solsazo.mikiandroid.assa

import com.solsazo.mikiandroid.util.assa.AssaLockStatusUtils
import com.solsazo.mikiandroid.util.assa.DidNotUnlockReason
import com.solsazo.mikiandroid.util.assa.UnlockReason
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The reader's status payload: bytes 0-1 hold the reason code, big-endian; the rest is ignored. */
class AssaLockStatusUtilsTest {

    /**
     * Builds a ByteArray from Int literals; toByte keeps only the low eight bits of each value.
     */
    private fun bytes(vararg b: Int) = ByteArray(b.size) { b[it].toByte() }

    @Test
    fun unlockCodesOpenTheDoor() {
        // A third byte leaves the result unchanged, since only the first two are read.
        assertTrue(AssaLockStatusUtils.didUnlock(bytes(0x00, 0x01, 0x42)))
        assertEquals(UnlockReason.GUEST_KEY, AssaLockStatusUtils.getUnlockReason(bytes(0x00, 0x01)))
        assertEquals(UnlockReason.STAFF_KEY, AssaLockStatusUtils.getUnlockReason(bytes(0x00, 0x10)))
    }

    @Test
    fun refusalCodesAndUnreadablePayloadsDoNot() {
        // Code 0x0042 is a refusal, reported as EXPIRED.
        assertFalse(AssaLockStatusUtils.didUnlock(bytes(0x00, 0x42)))
        assertEquals(DidNotUnlockReason.EXPIRED, AssaLockStatusUtils.getDidNotUnlockReason(bytes(0x00, 0x42)))
        assertEquals(DidNotUnlockReason.NO_ACCESS_TO_ROOM, AssaLockStatusUtils.getDidNotUnlockReason(bytes(0x00, 0x45)))
        // 0x0100 read big-endian is no known code (little-endian would read the guest-key code 1)
        assertFalse(AssaLockStatusUtils.didUnlock(bytes(0x01, 0x00)))
        assertEquals(DidNotUnlockReason.NOT_APPLICABLE, AssaLockStatusUtils.getDidNotUnlockReason(bytes(0x01, 0x00)))
        // A single byte cannot hold a two-byte code, so it counts as no unlock.
        assertFalse(AssaLockStatusUtils.didUnlock(bytes(0x01)))
        // An empty payload gives NOT_APPLICABLE instead of throwing.
        assertEquals(DidNotUnlockReason.NOT_APPLICABLE, AssaLockStatusUtils.getDidNotUnlockReason(bytes()))
    }
}
