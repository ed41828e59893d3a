/*
 * Holds the Branch link hosts that isBranchLink compares a Uri's host against, by exact match.
 */
package com.solsazo.mikiandroid.util

object Endpoints {

    private val branchLegacyHost = "96u0.app.link"
    private val branchHost = "tlnk.app.link"
    private val branchHostAlternate = "tlnk-alternate.test-app.link"

    val branchHosts = listOf(branchHost, branchHostAlternate, branchLegacyHost)
}
