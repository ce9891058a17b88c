/*
 * Hosts a tunnel page made of several screen fragments and reports whether the page can be
 * completed. On attach it asks the host, when that host implements ScreenProvider, for the
 * fragments of its page and adds them all to one container in a single transaction. On detach it
 * removes every child again. Completion is true when the view model reports any of the listed
 * screen ids as enabled.
 */
package com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import app.analytics.ScreenTag
import androidx.core.os.bundleOf
import app.core.requireIntArgument
import app.core.requireIntArrayArgument
import app.databinding.DorbevioTunnelCompositeBinding
import app.screen.model.ScreenModel
import com.orange.maison.connectee.R

/**
 * Built through newInstance, and restored by the framework with the same arguments, so pageIndex
 * and screens are always present in the arguments that the lazy properties read.
 */
internal class TunnelScreensFragment constructor() : BaseTunnelFragment<ScreenModel>() {

    lateinit var binding: DorbevioTunnelCompositeBinding

    private val pageIndex by lazy { requireIntArgument("pageIndex") }
    private val screenIds by lazy { requireIntArrayArgument("screens") }

    override fun getScreenType(): ScreenTag = ScreenTag.NONE

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // If the host is not a ScreenProvider, no child screens are added and the container stays
        // empty.
        if (context is ScreenProvider) {
            val screenFragments = context.getScreenFragments(pageIndex)

            val fagTransaction = childFragmentManager.beginTransaction()
            // All fragments share the same container id, so they are stacked in the order the
            // provider returns them.
            screenFragments.forEach { fagTransaction.add(R.id.fragment_container, it) }
            fagTransaction.commit()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DorbevioTunnelCompositeBinding.inflate(layoutInflater, parent, false)
        return binding.root
    }

    override fun createCompletionStatus(): LiveData<Boolean> {
        return viewModel.observeAnyScreenEnabled(screenIds)
    }

    override fun onDetach() {
        // Children are removed before super.onDetach, and state loss is allowed because this can
        // run after the state has been saved.
        val fagTransaction = childFragmentManager.beginTransaction()
        childFragmentManager.fragments.forEach { fagTransaction.remove(it) }
        fagTransaction.commitAllowingStateLoss()
        super.onDetach()
    }

    override fun setupViews(context: Context) {}

    override fun setupObservers() {}

    companion object Factory {
        fun newInstance(pageIndex: Int, screens: IntArray) = TunnelScreensFragment().apply {
            arguments = bundleOf(
                "pageIndex" to pageIndex,
                "screens" to screens
            )
        }
    }

    interface ScreenProvider {
        fun getScreenFragments(pageIndex: Int): List<BaseTunnelFragment<*>>
    }
}
