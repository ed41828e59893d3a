/*
 * Gson type token that keeps ClubOneLevel readable at runtime.
 */
package com.solsazo.mikiandroid.koin

import com.google.gson.reflect.TypeToken
import com.solsazo.mikiandroid.model.client.ClubOneLevel

class AppModuleClubOneLevelTypeToken8 internal constructor() : TypeToken<ClubOneLevel>()
