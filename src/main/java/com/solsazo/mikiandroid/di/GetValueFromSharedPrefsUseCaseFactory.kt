/*
 * Builds a GetValueFromSharedPrefsUseCase for Koin around the SharedPreferences instance
 * registered under the GeneralSettings qualifier.
 */
package com.solsazo.mikiandroid.di

import android.content.SharedPreferences
import com.solsazo.mikiandroid.refactor.usecase.prefs.GetValueFromSharedPrefsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object GetValueFromSharedPrefsUseCaseFactory :
    (Scope, ParametersHolder) -> GetValueFromSharedPrefsUseCase {


    override fun invoke(s: Scope, p: ParametersHolder): GetValueFromSharedPrefsUseCase {
        // The qualifier name must match the registration exactly, or resolution throws at
        // injection time.
        return GetValueFromSharedPrefsUseCase(
            s.get<SharedPreferences>(named("GeneralSettings"))
        )
    }
}
