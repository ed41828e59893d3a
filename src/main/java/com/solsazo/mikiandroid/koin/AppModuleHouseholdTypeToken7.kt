/*
 * Subclassing TypeToken records Household as a reflectable Gson type.
 */
package com.solsazo.mikiandroid.koin

import com.google.gson.reflect.TypeToken
import com.solsazo.mikiandroid.model.client.Household

class AppModuleHouseholdTypeToken7 internal constructor() : TypeToken<Household>()
