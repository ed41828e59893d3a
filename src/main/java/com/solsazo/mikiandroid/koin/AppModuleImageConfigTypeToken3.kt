/*
 * Gson type token that keeps ImageConfig readable at runtime.
 */
package com.solsazo.mikiandroid.koin

import com.google.gson.reflect.TypeToken
import com.solsazo.mikiandroid.model.ImageConfig

class AppModuleImageConfigTypeToken3 internal constructor() : TypeToken<ImageConfig>()
