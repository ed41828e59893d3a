/*
 * Open, unchecked exception type; its message is optional.
 */
package com.solsazo.mikiandroid.util.dialog.alert

open class SolsazoException(message: String = ""): RuntimeException(message)
