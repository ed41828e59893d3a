/*
 * A Gson TypeToken subclass that captures ClientType as its runtime type argument.
 */
package com.solsazo.mikiandroid.koin

import com.google.gson.reflect.TypeToken
import com.solsazo.mikiandroid.model.client.ClientType

class ClientTypeTokenB : TypeToken<ClientType>()
