/*
 * Sealed row types for a sectioned list: a header with an optional title, plus calendar and
 * reminder rows.
 */
package com.solsazo.mikiandroid.page.myjourney.calendar

sealed class SectionItem {

    data class header(val title: String?) : SectionItem()
    /**
     * Equality covers the callback too, so rows holding different lambda instances compare
     * unequal.
     */
    data class calendar(
        val data: Calendar,
        val isSelected: Boolean,
        val onItemChange: (Any) -> Unit
    ) : SectionItem()

    data class reminder(
        val data: Reminder,
        val isSelected: Boolean,
        val onItemChange: (Any) -> Unit
    ) : SectionItem()

}
