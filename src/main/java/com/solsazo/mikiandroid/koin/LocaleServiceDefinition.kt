/*
 * Koin factory that builds a LocaleService around the Android Context registered with Koin;
 * androidContext throws if Koin was started without one.
 */
package com.solsazo.mikiandroid.koin

import com.solsazo.mikiandroid.service.LocaleService
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LocaleServiceDefinition : (Scope, DefinitionParameters) -> LocaleService {
    override fun invoke(scope: Scope, it: DefinitionParameters): LocaleService =
        LocaleService(scope.androidContext())
}
