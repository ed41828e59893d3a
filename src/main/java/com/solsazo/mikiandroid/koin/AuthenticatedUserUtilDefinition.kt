/*
 * Koin factory that builds an AuthenticatedUserUtil from three dependencies resolved out of the
 * given scope, ignoring any definition parameters.
 */
package com.solsazo.mikiandroid.koin

import com.solsazo.mikiandroid.service.userdefaults.AuthenticatedUserUtil
import com.solsazo.mikiandroid.service.userdefaults.AuthenticatedUserUtilType
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object AuthenticatedUserUtilDefinition : (Scope, DefinitionParameters) -> AuthenticatedUserUtilType {
    override fun invoke(scope: Scope, it: DefinitionParameters): AuthenticatedUserUtilType {
        // The second argument must be registered under the "UserSettings" qualifier; the other two
        // resolve by type alone.
        return AuthenticatedUserUtil(
            scope.get(),
            scope.get(named("UserSettings")),
            scope.get()
        )
    }
}
