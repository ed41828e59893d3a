/*
 * Creates a GetImageConfigWithShipCodeUseCase for Koin by looking up ImageService in the supplied
 * scope without a qualifier or parameters; every invoke call constructs a new use case, and its
 * ParametersHolder argument goes unused.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.refactor.usecase.GetImageConfigWithShipCodeUseCase
import com.solsazo.mikiandroid.rest.service.image.ImageService
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetImageConfigWithShipCodeUseCaseDefinition : Function2<Scope, ParametersHolder, GetImageConfigWithShipCodeUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetImageConfigWithShipCodeUseCase =
        GetImageConfigWithShipCodeUseCase(scope.get(ImageService::class, null, null))
}
