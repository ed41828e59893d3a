/*
 * Stores the signed-in user's data in SharedPreferences and upgrades older stored layouts when an
 * instance is built. The constructor runs migrate against the stored version, then writes 3, so a
 * later instance on the same preferences skips those steps. Every property reads or writes the
 * preferences directly on each access, and nothing is cached. userIdentifier combines the stored
 * SSO token with the login held by UserLoginService. clear wipes every key, including the version,
 * so the next instance reads version 0 and runs the migration steps again.
 */
package com.solsazo.mikiandroid.service.userdefaults

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solsazo.mikiandroid.model.ClubOneUserCredentials
import com.solsazo.mikiandroid.model.UserIdentifier
import com.solsazo.mikiandroid.model.UserLogin
import com.solsazo.mikiandroid.service.UserLoginService
import com.solsazo.mikiandroid.util.getNotNullString
import com.solsazo.mikiandroid.util.getStringOrNull

class AuthenticatedUserUtil(
    mapper: Gson,
    private val userSettings: SharedPreferences,
    private val userLoginService: UserLoginService
) : AuthenticatedUserUtilType {
    /**
     * Stored layout version. It reads 0 when the key is absent, so a fresh or cleared store runs
     * every migration step.
     */
    private var version: Int
        get() = userSettings.getInt("com.solsazo.mikiandroid.version", 0)
        set(value) {
            userSettings.edit {
                putInt("com.solsazo.mikiandroid.version", value)
            }
        }

    init {
        migrate(userSettings, mapper)
        // Written only after migrate returns, so the migration steps see the old value.
        version = 3
    }

    override var uuid: String
        get() = userSettings.getNotNullString("com.solsazo.mikiandroid.uui", "MISSING")
        set(value) {
            // The UUID is only written once, while it is still missing
            if (uuid != "MISSING") return

            userSettings.edit {
                putString("com.solsazo.mikiandroid.uui", value)
            }
        }

    override val userIdentifier: UserIdentifier?
        get() {
            // The token wins when both are present, so a user with an SSO token and a ClubOne
            // login is identified by the token.
            ssoToken?.let { return UserIdentifier.Token(it) }
            userLoginService.userLogin?.let { return UserIdentifier.ClubOne(it) }
            return null
        }

    override var ssoToken: String?
        get() = userSettings.getStringOrNull("com.solsazo.mikiandroid.ssoToken")
        set(value) = userSettings.edit {
            putString("com.solsazo.mikiandroid.ssoToken", value)
        }

    override var backgroundImagePath: String?
        get() = userSettings.getStringOrNull("com.solsazo.mikiandroid.backgroundImagePath")
        set(value) = userSettings.edit {
            putString("com.solsazo.mikiandroid.backgroundImagePath", value)
        }

    override fun clear() {
        userSettings.edit {
            // Removes every key, including the version and the UUID, so the UUID reads "MISSING"
            // again and can be written once more.
            clear()
        }
    }

    companion object {
        /**
         * Turns the three legacy keys into a JSON UserLogin under "user" for migrateUserToRealm to
         * read. The legacy keys are removed even when the conversion was skipped.
         */
        private fun migrateOldUserDataToUser(userSettings: SharedPreferences, mapper: Gson) {
            getOldUserData(userSettings)?.let { oldUserData ->
                val userLogin = UserLogin()
                userLogin.clubOneNumber = oldUserData.clubOneNumber
                userLogin.firstName = oldUserData.firstName
                userLogin.lastName = oldUserData.lastName
                userSettings.edit {
                    val serialized =
                        mapper.toJson(userLogin, object : TypeToken<UserLogin>() {}.type)
                    putString("user", serialized)
                }
            }

            removeOldUserData(userSettings)
        }

        private fun getOldUserData(userSettings: SharedPreferences): ClubOneUserCredentials? {
            // All three keys must exist. If any one is missing the result is null and no "user"
            // entry is written.
            val clubOneNumber = userSettings.getStringOrNull("CLUBONENUMBER") ?: return null
            val firstName = userSettings.getStringOrNull("FIRSTNAME") ?: return null
            val lastName = userSettings.getStringOrNull("LASTNAME") ?: return null

            return ClubOneUserCredentials(clubOneNumber, firstName, lastName)
        }

        private fun removeOldUserData(userSettings: SharedPreferences) {
            userSettings.edit {
                remove("CLUBONENUMBER")
                remove("FIRSTNAME")
                remove("LASTNAME")
            }
        }
    }

    // Below version 2 the stored user is moved to UserLoginService; below version 3 stored trips are dropped
    private fun migrate(userSettings: SharedPreferences, mapper: Gson) {
        // The stored value is read once, so both checks use the starting version. For example, a
        // stored 1 runs both branches, a stored 2 only drops trips, and a stored 3 does nothing.
        val version = version
        if (version < 2) {
            // The order matters: the first call writes "user", and the second reads that entry and
            // hands it to UserLoginService.
            migrateOldUserDataToUser(userSettings, mapper)
            migrateUserToRealm(userSettings, mapper)
        }
        if (version < 3) {
            removeReservationData(userSettings)
        }
    }

    private fun removeReservationData(userSettings: SharedPreferences) {
        userSettings.edit {
            remove("trips")
        }
    }

    private fun migrateUserToRealm(userSettings: SharedPreferences, mapper: Gson) {
        // When no "user" entry exists, nothing is given to the service, but the key removal below
        // still runs.
        userSettings.getString("user", null)?.also {
            val userLogin: UserLogin =
                mapper.fromJson(it, object : TypeToken<UserLogin>() {}.type)

            userLoginService.userLogin = userLogin
        }

        userSettings.edit {
            remove("user")
        }
    }
}
