/*
 * Koin definition building BulkCheckoutUseCase, where tDoorsApi and timber resolve by type and
 * sharedPreferences resolves through the GeneralSettings qualifier.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.refactor.usecase.assa.tdoors.BulkCheckoutUseCase
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

internal val BulkCheckoutDefinition: Definition<BulkCheckoutUseCase> = {
    BulkCheckoutUseCase(
        tDoorsApi = get(),
        timber = get(),
        sharedPreferences = get(named("GeneralSettings")),
    )
}
