/*
 * First host label after its last underscore: "a_shop.x.com" gives "shop"; null host gives "".
 */
package com.solsazo.mikiandroid.util.uri

import android.net.Uri

internal val Uri.subdomain: String get() {
        return host?.split('.')?.first()?.split('_')?.last() ?: ""
    }
