/*
 * Subclassing TypeToken records ClubOneLevel as a reflectable Gson type.
 */
package com.solsazo.mikiandroid.koin

import com.google.gson.reflect.TypeToken
import com.solsazo.mikiandroid.model.client.ClubOneLevel

class AppModuleClubOneLevelTypeToken9 internal constructor() : TypeToken<ClubOneLevel>()
