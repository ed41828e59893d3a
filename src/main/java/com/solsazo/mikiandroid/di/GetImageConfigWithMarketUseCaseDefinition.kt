/*
 * Koin definition function that builds a GetImageConfigWithMarketUseCase from the ImageService
 * resolved in the given scope, with no qualifier and no parameters; the ParametersHolder passed to
 * invoke is never read.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.refactor.usecase.market.GetImageConfigWithMarketUseCase
import com.solsazo.mikiandroid.rest.service.image.ImageService
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetImageConfigWithMarketUseCaseDefinition : Function2<Scope, ParametersHolder, GetImageConfigWithMarketUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetImageConfigWithMarketUseCase =
        GetImageConfigWithMarketUseCase(scope.get(ImageService::class, null, null))
}
