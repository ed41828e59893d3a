/*
 * Sealed set of screens; its single case carries a list view model.
 */
package com.solsazo.mikiandroid.page.myjourney.calendar

sealed class Scene {
    data class genericEventDataListFragment(val viewModel: GenericEventDataListViewModel) :
        Scene()
}
