/*
 * A Gson TypeToken subclass that captures Sail as its runtime type argument.
 */
package com.solsazo.mikiandroid.koin

import com.google.gson.reflect.TypeToken
import com.solsazo.mikiandroid.model.Sail

class SailTypeToken : TypeToken<Sail>()
