/*
 * Builds a SaveLastReaderResultCodeUseCase for Koin over the SharedPreferences registered as
 * GeneralSettings, the same qualifier that the other preference-backed factories here resolve.
 */
package com.solsazo.mikiandroid.di

import android.content.SharedPreferences
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.SaveLastReaderResultCodeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SaveLastReaderResultCodeUseCaseFactory :
    (Scope, ParametersHolder) -> SaveLastReaderResultCodeUseCase {


    /**
     * Resolution throws if no definition carries that qualifier.
     */
    override fun invoke(s: Scope, p: ParametersHolder): SaveLastReaderResultCodeUseCase {
        return SaveLastReaderResultCodeUseCase(
            s.get<SharedPreferences>(named("GeneralSettings"))
        )
    }
}
