/*
 * A Gson TypeToken subclass that captures Trip as its runtime type argument.
 */
package com.solsazo.mikiandroid.koin

import com.google.gson.reflect.TypeToken
import com.solsazo.mikiandroid.model.Trip

class TripTypeToken : TypeToken<Trip>()
