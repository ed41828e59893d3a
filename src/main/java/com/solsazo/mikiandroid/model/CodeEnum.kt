/*
 * Lets an enum expose a string code used for map lookups.
 */
package com.solsazo.mikiandroid.model

interface CodeEnum {
    val code: String
}
