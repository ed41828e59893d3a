/*
 * A Gson TypeToken subclass that keeps Date available as the runtime type.
 */
package com.solsazo.mikiandroid.koin

import com.google.gson.reflect.TypeToken
import java.util.Date

class DateTypeToken : TypeToken<Date>()
