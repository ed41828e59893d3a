/*
 * Identifies one lock by its facility code and door number.
 */
package com.solsazo.mikiandroid.refactor.usecase.assa

data class AssaLock(val facilityCode: String, val doorNumber: String)
