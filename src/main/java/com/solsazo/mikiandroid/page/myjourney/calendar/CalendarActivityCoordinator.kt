/*
 * Relays navigation requests as LiveData events that CalendarActivity observes. push forwards a
 * generic event list scene's view model, and pop and popActivity post Unit to their streams.
 */
package com.solsazo.mikiandroid.page.myjourney.calendar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CalendarActivityCoordinator : ViewModel() {
    val pushEventList = MutableLiveData<EventListFragmentViewModel>()

    val pushGenericList = MutableLiveData<GenericEventDataListViewModel>()

    val pop = MutableLiveData<Unit>()
    val popActivity = MutableLiveData<Unit>()

    /**
     * Only the genericEventDataListFragment scene is handled, and any other scene has no effect;
     * setting .value requires the main thread.
     */
    fun push(scene: Scene) {
        when (scene) {
            is Scene.genericEventDataListFragment -> {
                pushGenericList.value = scene.viewModel
            }
        }
    }

    fun pop() {
        pop.value = Unit
    }

    fun popActivity() {
        popActivity.value = Unit
    }
}
