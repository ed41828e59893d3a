package com.solsazo.mikiandroid.service

/**
 * Hosts are fixed at build time. Only the TDoors base carries a path ending in "/", so callers
 * must join paths to it differently than to the others.
 */
class BaseURLService : BaseURLServiceType {

    override fun getTDoors(): String {
        return "https://tdoors.ferryline.example/api/v1.0/"
    }

    override fun getMiki(): String {
        return "https://mobile.ferryline.example"
    }

    override fun getHobs(): String {
        return "https://hotelbooking.ferryline.example"
    }

    override fun getMyJourney(): String {
        return "https://myjourney.ferryline.example"
    }

    override fun getSso(): String {
        return "https://sso.ferryline.example"
    }

    override fun getIki(): String {
        return "https://booking.ferryline.example"
    }

    override fun getRemoteLogging(): String {
        return "https://log.ferryline.example"
    }

}
