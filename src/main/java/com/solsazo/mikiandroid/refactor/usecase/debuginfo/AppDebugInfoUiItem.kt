/*
 * One label and value pair shown as a debug information row.
 */
package com.solsazo.mikiandroid.refactor.usecase.debuginfo

data class AppDebugInfoUiItem(
    val itemLabel: String,
    val itemValue: String,
)
