/*
 * Koin definition building SaveReaderTimestampUseCase around the SharedPreferences bound under the
 * GeneralSettings qualifier.
 */
package com.solsazo.mikiandroid.di

import android.content.SharedPreferences
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.SaveReaderTimestampUseCase
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

internal val SaveReaderTimestampDefinition: Definition<SaveReaderTimestampUseCase> = {
    SaveReaderTimestampUseCase(
        sharedPreferences = get<SharedPreferences>(named("GeneralSettings")),
    )
}
