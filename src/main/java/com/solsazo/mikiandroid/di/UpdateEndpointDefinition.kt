/*
 * Koin definition building UpdateEndpointUseCase from the mobile keys API, the timber dependency
 * and three use cases for error codes, timestamps and endpoint validity.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.refactor.usecase.assa.sdk.UpdateEndpointUseCase
import org.koin.core.definition.Definition

internal val UpdateEndpointDefinition: Definition<UpdateEndpointUseCase> = {
    UpdateEndpointUseCase(
        mobileKeysApi = get(),
        timber = get(),
        saveLastSdkErrorCodeUseCase = get(),
        saveTsmTimestampUseCase = get(),
        isEndpointValidUseCase = get(),
    )
}
