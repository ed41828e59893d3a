/*
 * Displays the events of an EventListFragmentViewModel taken from the activity-scoped
 * CalendarActivityCoordinator. onCreateView fetches that view model, inflates the layout and
 * attaches an EventListAdapter. It then observes events, and each emission replaces the adapter's
 * list.
 */
package com.solsazo.mikiandroid.page.myjourney.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.databinding.FragmentEventListBinding

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EventListFragment : Fragment() {
    /**
     * Scoped to the hosting activity, so every fragment that asks for it this way shares one
     * coordinator instance.
     */
    private val coordinator by sharedViewModel<CalendarActivityCoordinator>(
        owner = { requireActivity() }
    )

    lateinit var viewModel: EventListFragmentViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The coordinator's pushEventList must be set before this view is created; if it is null,
        // the !! throws.
        viewModel = coordinator.pushEventList.value!!

        val binding =
            DataBindingUtil.inflate<FragmentEventListBinding>(
                inflater,
                R.layout.fragment_event_list,
                container,
                false
            )

        val adapter = EventListAdapter()
        binding.calendarEvents.adapter = adapter

        binding.viewModel = viewModel

        subscribeUI(binding, adapter)

        return binding.root
    }

    private fun subscribeUI(binding: FragmentEventListBinding, adapter: EventListAdapter) {
        // Because the observer is tied to viewLifecycleOwner, updates stop when the view is
        // destroyed, even if the fragment itself stays on the back stack.
        viewModel.events.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }
}
