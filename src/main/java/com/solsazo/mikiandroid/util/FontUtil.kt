/*
 * Loads typefaces from assets and keeps the three most recently used in an LRU cache keyed by
 * asset name, shared by both getters.
 */
package com.solsazo.mikiandroid.util

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Typeface
import android.util.LruCache

class FontUtil(private val assetManager: AssetManager) {

    private val cache = LruCache<String, Typeface>(3)

    fun getTypeface(name: String): Typeface? {
        return try {
            // Runtime failures while loading return null and leave the cache untouched.
            cache[name] ?: Typeface.createFromAsset(assetManager, name)?.also { cache.put(name, it) }
        } catch (re: RuntimeException) {
            null
        }
    }

    fun getTypeface(fontName: String, context: Context): Typeface? {
        var typeface = cache[fontName]
        if (typeface == null) {
            // Unlike the other getter, load failures propagate, and the context's assets are used.
            typeface = getNotCachedTypeface(fontName, context)
            cache.put(fontName, typeface)
        }
        return typeface
    }

    companion object {
        /**
         * Always reads the asset again, bypassing the cache.
         */
        fun getNotCachedTypeface(fontName: String, context: Context): Typeface {
            return Typeface.createFromAsset(context.assets, fontName)
        }
    }
}
