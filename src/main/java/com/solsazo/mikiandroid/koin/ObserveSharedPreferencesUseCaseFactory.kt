/*
 * Koin definition that builds ObserveSharedPreferencesUseCase around the SharedPreferences
 * registered under the name GeneralSettings.
 */
package com.solsazo.mikiandroid.koin

import android.content.SharedPreferences
import com.solsazo.mikiandroid.refactor.usecase.ObserveSharedPreferencesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ObserveSharedPreferencesUseCaseFactory : Function2<Scope, DefinitionParameters,
    ObserveSharedPreferencesUseCase> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters) =
      ObserveSharedPreferencesUseCase(
    sharedPreferences = scope.get<SharedPreferences>(named("GeneralSettings"))
  )
}
