package com.solsazo.mikiandroid.util.list

// value, value, value, ...
fun List<Int>.commaSeparated() = this.joinToString(separator = ", ") { it.toString() }
