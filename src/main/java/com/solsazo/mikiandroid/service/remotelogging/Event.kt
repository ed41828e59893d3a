package com.solsazo.mikiandroid.service.remotelogging

/**
 * One remote log entry: its name and the parameters sent as its payload.
 */
data class Event(val name: String, val params: Map<String, Any?>)
