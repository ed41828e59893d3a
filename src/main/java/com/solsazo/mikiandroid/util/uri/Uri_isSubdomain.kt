/*
 * Compares this URI's subdomain, as computed by the subdomain property, with the given text.
 */
package com.solsazo.mikiandroid.util.uri

import android.net.Uri

internal fun Uri.has(subdomain: String): Boolean = this.subdomain == subdomain
