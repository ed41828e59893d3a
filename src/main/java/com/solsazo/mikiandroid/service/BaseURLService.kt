package com.solsazo.mikiandroid.service

/**
 * The setting that points the app at other servers: unset, the hosts named in the code are used;
 * set (e.g. -Dmiki.server=http://127.0.0.1:8089), each host's URL becomes that server with the
 * host's first label as the first path segment, so https://booking.ferryline.example/api becomes
 * http://127.0.0.1:8089/booking/api.
 */
fun serverUrl(url: String): String {
    val server = System.getProperty("miki.server")?.takeIf { it.isNotBlank() } ?: return url
    val uri = java.net.URI(url)
    return server.trimEnd('/') + "/" + uri.host.substringBefore('.') + uri.rawPath
}

/**
 * Hosts are fixed at build time, unless the setting above names a server. Only the TDoors base carries a path ending in "/", so callers
 * must join paths to it differently than to the others.
 */
class BaseURLService : BaseURLServiceType {

    override fun getTDoors(): String {
        return serverUrl("https://tdoors.ferryline.example/api/v1.0/")
    }

    override fun getMiki(): String {
        return serverUrl("https://mobile.ferryline.example")
    }

    override fun getHobs(): String {
        return serverUrl("https://hotelbooking.ferryline.example")
    }

    override fun getMyJourney(): String {
        return serverUrl("https://myjourney.ferryline.example")
    }

    override fun getSso(): String {
        return serverUrl("https://sso.ferryline.example")
    }

    override fun getIki(): String {
        return serverUrl("https://booking.ferryline.example")
    }

    override fun getRemoteLogging(): String {
        return serverUrl("https://log.ferryline.example")
    }

}
