/*
 * Tells Gson to skip any field tagged GsonExclude, but never to skip a whole class.
 */
package com.solsazo.mikiandroid.model

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

class GsonExclusionStrategy : ExclusionStrategy {
    override fun shouldSkipField(f: FieldAttributes): Boolean =
            f.getAnnotation(GsonExclude::class.java) != null

    override fun shouldSkipClass(clazz: Class<*>): Boolean = false
}
