/*
 * Koin definition that wraps the scope's MIKIAPI instance in an ImageService; the parameters
 * holder is ignored, so callers cannot supply a different API.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.rest.service.MIKIAPI
import com.solsazo.mikiandroid.rest.service.image.ImageService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ImageServiceDefinition : Function2<Scope, ParametersHolder, ImageService> {
    override fun invoke(scope: Scope, it: ParametersHolder): ImageService {
        return ImageService(scope.get<MIKIAPI>())
    }
}
