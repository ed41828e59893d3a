/*
 * Creates a SaveTsmTimestampUseCase for Koin, handing it the SharedPreferences registered under
 * the GeneralSettings qualifier.
 */
package com.solsazo.mikiandroid.di

import android.content.SharedPreferences
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.SaveTsmTimestampUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SaveTsmTimestampUseCaseFactory : (Scope, ParametersHolder) -> SaveTsmTimestampUseCase {


    /**
     * Nothing is taken from the parameters holder; the scope supplies the only dependency.
     */
    override fun invoke(s: Scope, p: ParametersHolder): SaveTsmTimestampUseCase {
        return SaveTsmTimestampUseCase(
            s.get<SharedPreferences>(named("GeneralSettings"))
        )
    }
}
