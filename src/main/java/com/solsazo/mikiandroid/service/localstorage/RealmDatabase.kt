package com.solsazo.mikiandroid.service.localstorage

import com.solsazo.mikiandroid.SolsazoApplication
import com.solsazo.mikiandroid.util.SolsazoRealmMigration

import io.realm.DynamicRealm
import io.realm.Realm
import io.realm.RealmConfiguration

import timber.log.Timber

class RealmDatabase {

    val instance: Realm
        get() = if (SolsazoApplication.isDebug) {
            Realm.getDefaultInstance()
        } else {
            try {
                Realm.getDefaultInstance()
            } catch (e: Exception) {
                /**
                 * Delete and create new realm database if opening it fails.
                 *
                 * User is losing all locally stored data.
                 */
                Timber.e(e)
                // A DynamicRealm opens without running the typed schema migration, and it is
                // closed before the file is deleted.
                DynamicRealm.getInstance(buildConfig()).close()
                // Every locally stored trip, hotel reservation and login is lost here.
                Realm.deleteRealm(buildConfig())
                Realm.getDefaultInstance()
            }
        }

    companion object {
        /**
         * Raise this with every schema change and handle the step in SolsazoRealmMigration.
         */
        const val version = 21L

        /**
         * Each call builds a fresh configuration with the same schema version and migration.
         */
        fun buildConfig(): RealmConfiguration {
            return RealmConfiguration.Builder()
                    .schemaVersion(version)
                    .migration(SolsazoRealmMigration())
                    .allowWritesOnUiThread(true).build()
        }
    }
}
