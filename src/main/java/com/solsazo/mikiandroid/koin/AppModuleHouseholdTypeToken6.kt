/*
 * Gson type token that keeps Household readable at runtime.
 */
package com.solsazo.mikiandroid.koin

import com.google.gson.reflect.TypeToken
import com.solsazo.mikiandroid.model.client.Household

class AppModuleHouseholdTypeToken6 internal constructor() : TypeToken<Household>()
