/*
 * Gson type token that keeps UserLogin readable at runtime.
 */
package com.solsazo.mikiandroid.koin

import com.google.gson.reflect.TypeToken
import com.solsazo.mikiandroid.model.UserLogin

class AppModuleUserLoginTypeToken4 internal constructor() : TypeToken<UserLogin>()
