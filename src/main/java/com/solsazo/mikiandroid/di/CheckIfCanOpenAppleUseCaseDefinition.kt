/*
 * Creates a CheckIfCanOpenAppleUseCase from the Android Context held by Koin, which needs
 * androidContext to have been set when Koin was started.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.refactor.usecase.CheckIfCanOpenAppleUseCase

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CheckIfCanOpenAppleUseCaseDefinition :
    Function2<Scope, ParametersHolder, CheckIfCanOpenAppleUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        CheckIfCanOpenAppleUseCase(scope.androidContext())
}
