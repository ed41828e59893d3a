/*
 * Koin definition that builds CheckIfCanOpenAppleUseCase from the scope's Android context,
 * ignoring the definition parameters; androidContext() resolves only if Koin was started with one.
 */
package com.solsazo.mikiandroid.koin

import com.solsazo.mikiandroid.refactor.usecase.CheckIfCanOpenAppleUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CheckIfCanOpenAppleUseCaseFactory : Function2<Scope, DefinitionParameters,
    CheckIfCanOpenAppleUseCase> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters) =
      CheckIfCanOpenAppleUseCase(androidContext = scope.androidContext())
}
