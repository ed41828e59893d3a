package com.solsazo.mikiandroid.util

import com.solsazo.mikiandroid.SolsazoApplication

object NOTIFICATION {
    object CHANNEL {
        object MAIN {
            /**
             * Not const, because the value is read from SolsazoApplication at runtime.
             */
            val ID = SolsazoApplication.applicationId
            const val NAME = "Cruise timeline events"
        }
    }
}
