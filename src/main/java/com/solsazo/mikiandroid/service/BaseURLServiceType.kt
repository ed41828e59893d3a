/*
 * Declares seven getters; the implementation shown returns a base URL from each.
 */
package com.solsazo.mikiandroid.service

interface BaseURLServiceType {
    fun getTDoors(): String
    fun getMiki(): String
    fun getIki(): String
    fun getHobs(): String
    fun getMyJourney(): String
    fun getRemoteLogging(): String
    fun getSso(): String
}
