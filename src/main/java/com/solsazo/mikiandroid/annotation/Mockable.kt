package com.solsazo.mikiandroid.annotation

/**
 * Marker annotation, retained at runtime.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class Mockable
