/*
 * IOException subtype with no message or cause, identified by type alone.
 */
package com.solsazo.mikiandroid.graphics

import java.io.IOException

class LifecycleOwnerNotFoundException : IOException()
