/*
 * Subclassing Gson's TypeToken keeps ClientType readable as the generic type at runtime.
 */
package com.solsazo.mikiandroid.koin

import com.google.gson.reflect.TypeToken
import com.solsazo.mikiandroid.model.client.ClientType

class ClientTypeTokenA : TypeToken<ClientType>()
