/*
 * Koin definition that builds a BaseURLService and exposes it only through the BaseURLServiceType
 * interface, ignoring both scope and parameters.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.service.BaseURLService
import com.solsazo.mikiandroid.service.BaseURLServiceType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BaseUrlServiceDefinition : Function2<Scope, ParametersHolder, BaseURLServiceType> {
    override fun invoke(scope: Scope, it: ParametersHolder): BaseURLServiceType {
        return BaseURLService()
    }
}
