/*
 * Holds one pending job's id, optional text and formatted delay.
 */
package com.solsazo.mikiandroid.activity.devTool

data class DevToolNotification(val id: Int, val text: String?, val delay: String)
