/*
 * Plain text prefix check on the whole URI string, scheme included.
 */
package com.solsazo.mikiandroid.util.uri

import android.net.Uri

internal fun Uri.startsWith(prefix: String): Boolean = this.toString().startsWith(prefix)
