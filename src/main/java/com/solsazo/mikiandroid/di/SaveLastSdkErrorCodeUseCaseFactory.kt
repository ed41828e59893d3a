/*
 * Gives Koin a SaveLastSdkErrorCodeUseCase backed by the GeneralSettings SharedPreferences, so it
 * shares that store with every factory here that resolves the same qualifier.
 */
package com.solsazo.mikiandroid.di

import android.content.SharedPreferences
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.SaveLastSdkErrorCodeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SaveLastSdkErrorCodeUseCaseFactory :
    (Scope, ParametersHolder) -> SaveLastSdkErrorCodeUseCase {


    /**
     * A misspelt qualifier name resolves nothing and throws when the use case is injected.
     */
    override fun invoke(s: Scope, p: ParametersHolder): SaveLastSdkErrorCodeUseCase {
        return SaveLastSdkErrorCodeUseCase(
            s.get<SharedPreferences>(named("GeneralSettings"))
        )
    }
}
