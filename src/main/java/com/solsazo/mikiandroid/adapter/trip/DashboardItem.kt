/*
 * Marker interface with no members that implementers share as a common type.
 */
package com.solsazo.mikiandroid.adapter.trip

interface DashboardItem
