/*
 * Hands out Realm instances for the default configuration and builds the versioned, migrating
 * configuration used by the recovery path. In debug builds a failure to open propagates at once.
 * In other builds the file described by buildConfig() is deleted and opening is retried once, so
 * local data is lost instead of the app crashing.
 */
package com.solsazo.mikiandroid.service.realm

import com.solsazo.mikiandroid.SolsazoApplication
import com.solsazo.mikiandroid.annotation.Mockable
import com.solsazo.mikiandroid.util.SolsazoRealmMigration
import io.realm.DynamicRealm
import io.realm.Realm
import io.realm.RealmConfiguration
import timber.log.Timber

@Mockable
class RealmDatabase {

    fun getInstance(): Realm {
        val realm = if (SolsazoApplication.isDebug()) {
            Realm.getDefaultInstance()
        } else {
            try {
                Realm.getDefaultInstance()
            } catch (e: Exception) {
                Timber.e(e)

                // Delete database and try again
                DynamicRealm.getInstance(buildConfig()).close()
                Realm.deleteRealm(buildConfig())

                // A second failure here is not caught and propagates to the caller.
                Realm.getDefaultInstance()
            }
        }
        return realm
    }

    fun closeInstance(realm: Realm) = realm.close()

    companion object {
        // Raise this with every schema change so SolsazoRealmMigration runs on existing databases.
        const val version = 17L

        // The migration runs when a stored database's schema version is below version.
        fun buildConfig(): RealmConfiguration {
            return RealmConfiguration.Builder()
                    .schemaVersion(version)
                    .migration(SolsazoRealmMigration())
                    .build()
        }
    }
}
