/*
 * Gson type token that keeps java.util.Date readable at runtime.
 */
package com.solsazo.mikiandroid.koin

import com.google.gson.reflect.TypeToken
import java.util.Date

class AppModuleDateTypeToken2 internal constructor() : TypeToken<Date>()
