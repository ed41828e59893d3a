package com.solsazo.mikiandroid

object MyJourney {

    /**
     * Application debug code
     */
    //region Debug
    const val DEBUG_NOTIFICATION_DELAY: Long = 10000
    //endregion
}
