/*
 * Exception subclass whose only state is the message it is given.
 */
package com.solsazo.mikiandroid.model

class DecodingFailed(message: String) : Exception(message)
