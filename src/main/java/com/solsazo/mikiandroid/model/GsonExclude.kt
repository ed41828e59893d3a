/*
 * Runtime retention lets GsonExclusionStrategy read this field marker through reflection.
 */
package com.solsazo.mikiandroid.model

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class GsonExclude
