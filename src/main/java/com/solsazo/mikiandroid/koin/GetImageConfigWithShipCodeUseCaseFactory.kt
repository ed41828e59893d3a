/*
 * Koin definition that wires GetImageConfigWithShipCodeUseCase to the scope's ImageService. The
 * market variant resolves ImageService the same way; the definition parameters are ignored.
 */
package com.solsazo.mikiandroid.koin

import com.solsazo.mikiandroid.refactor.usecase.GetImageConfigWithShipCodeUseCase
import com.solsazo.mikiandroid.rest.service.image.ImageService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetImageConfigWithShipCodeUseCaseFactory : Function2<Scope, DefinitionParameters,
    GetImageConfigWithShipCodeUseCase> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters) =
      GetImageConfigWithShipCodeUseCase(imageService = scope.get<ImageService>())
}
