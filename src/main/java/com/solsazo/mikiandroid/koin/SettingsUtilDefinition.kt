/*
 * Koin factory that wraps a qualified SharedPreferences from the scope in a SettingsUtil, returned
 * as SettingsUtilType.
 */
package com.solsazo.mikiandroid.koin

import android.content.SharedPreferences
import com.solsazo.mikiandroid.service.userdefaults.SettingsUtil
import com.solsazo.mikiandroid.service.userdefaults.SettingsUtilType
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SettingsUtilDefinition : (Scope, DefinitionParameters) -> SettingsUtilType {
    override fun invoke(scope: Scope, it: DefinitionParameters): SettingsUtilType {
        // The type argument must be explicit because the variable has no declared type; a
        // SharedPreferences must be registered under "GeneralSettings".
        val preferences = scope.get<SharedPreferences>(named("GeneralSettings"))
        return SettingsUtil(
            preferences
        )
    }
}
