/*
 * Shows a list of label and value rows built from AppDebugInfoUseCase. onCreateView inflates the
 * data-bound layout, gives it the shared isLoading flag and starts a coroutine in fragmentScope
 * that fills the list container. onDestroyView cancels that coroutine so a load still running
 * stops along with the view.
 */
package com.solsazo.mikiandroid.view.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment
import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.databinding.FragmentDebugInfoBinding
import com.solsazo.mikiandroid.refactor.usecase.debuginfo.AppDebugInfoUseCase
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class DebugInfoFragment : Fragment() {

    /**
     * Main-dispatcher scope, so row views are created and added on the UI thread. Only its
     * children are cancelled, so it can launch again once the view is recreated.
     */
    private val fragmentScope = MainScope()
    private val isLoading = ObservableBoolean(false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<FragmentDebugInfoBinding>(inflater, R.layout.fragment_debug_info, container, false).apply {
            loadingData = isLoading

            addItems(root.findViewById(R.id.debug_info_list), inflater)
        }.root

    override fun onDestroyView() {
        fragmentScope.coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    private fun addItems(parent: ViewGroup, inflater: LayoutInflater) {
        val appDebugInfoUseCase: AppDebugInfoUseCase by inject()

        // isLoading stays true only while the use case runs and goes false before any row is
        // added. An empty result leaves the list empty.
        fragmentScope.launch {
            isLoading.set(true)
            appDebugInfoUseCase().also {
                isLoading.set(false)
            }.forEach {
                val item = inflater.inflate(R.layout.fragment_debug_info_item, null)

                item.findViewById<TextView>(R.id.debug_info_item_label).text = it.itemLabel
                item.findViewById<TextView>(R.id.debug_info_item_value).text = it.itemValue

                parent.addView(item)
            }
        }
    }
}
