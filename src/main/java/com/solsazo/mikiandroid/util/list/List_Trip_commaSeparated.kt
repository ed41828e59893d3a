/*
 * Joins trip tokens into one string, separated by comma and space.
 */
package com.solsazo.mikiandroid.util.list

import com.solsazo.mikiandroid.model.Trip

fun List<Trip>.commaSeparated() = this.joinToString(separator = ", ") { it.token }
