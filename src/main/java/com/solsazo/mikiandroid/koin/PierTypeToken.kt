/*
 * A Gson TypeToken subclass that captures Pier as its runtime type argument.
 */
package com.solsazo.mikiandroid.koin

import com.google.gson.reflect.TypeToken
import com.solsazo.mikiandroid.model.Pier

class PierTypeToken : TypeToken<Pier>()
