/*
 * Plain data class with one Boolean valid flag and no @Serializable annotation.
 */
package com.solsazo.mikiandroid.rest.service

data class ValidateTokenResponse(
    val valid: Boolean
)
