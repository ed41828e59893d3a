/*
 * Tests whether a nullable Uri's host exactly matches a listed Branch host; a null Uri gives
 * false.
 */
@file:JvmName("EndpointsKt")

package com.solsazo.mikiandroid.util

import android.net.Uri

fun Uri?.isBranchLink(): Boolean = this?.host in Endpoints.branchHosts
