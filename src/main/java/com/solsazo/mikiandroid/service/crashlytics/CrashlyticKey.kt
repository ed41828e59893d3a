/*
 * Defines string constants whose values match their own property names.
 */
package com.solsazo.mikiandroid.service.crashlytics

object CrashlyticKey {
    val uid = "uid"
    val tripids = "tripids"
    val wolftripids = "wolftripids"
    val otkns = "otkns"
    val lasttrip = "lasttrip"
    val lastres = "lastres"
    val shlist = "shlist"
}
