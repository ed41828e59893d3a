/*
 * Declares an IOException subclass that carries no message or cause.
 */
package com.solsazo.mikiandroid.model.exception

import java.io.IOException

class NoContentException: IOException()
