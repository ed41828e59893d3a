package com.solsazo.mikiandroid.refactor.usecase.prefs

import android.content.SharedPreferences

/**
 * Bound in DI over the "GeneralSettings" preferences; nothing reads a value through it yet.
 */
class GetValueFromSharedPrefsUseCase(
    private val sharedPreferences: SharedPreferences
)
