/*
 * Koin definition that wires GetImageConfigWithMarketUseCase to the ImageService found in the
 * scope. The ship-code variant resolves ImageService by the same lookup, and the parameters go
 * unused.
 */
package com.solsazo.mikiandroid.koin

import com.solsazo.mikiandroid.refactor.usecase.GetImageConfigWithMarketUseCase
import com.solsazo.mikiandroid.rest.service.image.ImageService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetImageConfigWithMarketUseCaseFactory : Function2<Scope, DefinitionParameters,
    GetImageConfigWithMarketUseCase> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters) =
      GetImageConfigWithMarketUseCase(imageService = scope.get<ImageService>())
}
