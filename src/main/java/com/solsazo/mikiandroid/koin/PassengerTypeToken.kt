/*
 * A Gson TypeToken subclass that captures Passenger as its runtime type argument.
 */
package com.solsazo.mikiandroid.koin

import com.google.gson.reflect.TypeToken
import com.solsazo.mikiandroid.model.Passenger

class PassengerTypeToken : TypeToken<Passenger>()
