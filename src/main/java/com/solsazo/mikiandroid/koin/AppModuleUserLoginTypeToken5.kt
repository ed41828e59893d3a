/*
 * Subclassing TypeToken records UserLogin as a reflectable Gson type.
 */
package com.solsazo.mikiandroid.koin

import com.google.gson.reflect.TypeToken
import com.solsazo.mikiandroid.model.UserLogin

class AppModuleUserLoginTypeToken5 internal constructor() : TypeToken<UserLogin>()
