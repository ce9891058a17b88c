/*
 * Shows an enforcement message and the user's display name, with a resume button that starts a new
 * connection through RalviRexViewModel. onCreateView inflates and styles the binding before
 * onActivityCreated fills it, so binding is set before it is read. The view model comes from a
 * ViewModelProvider keyed on the activity, so other fragments in the same activity share one
 * instance. The analytics event reported for this screen is fixed to was_a1_osback.
 */
package com.orange.authentication.manager.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.auth3.BackNavigationFragment
import app.ui.databinding.EnforcementFragmentBinding
import app.ui.ext.online
import app.theme.ButtonStyles
import auth.viewmodel.RalviRexViewModel
import auth.viewmodel.RalviRexViewModelFactory
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiAnalyticsEvent
import com.orange.authentication.manager.highLevelApi.client.impl.ClientAuthenticationApiImplTwoScreen

public class EnforcementFragment: BackNavigationFragment() {
    private var viewCache: HashMap<Int, View>? = null
    lateinit var model: RalviRexViewModel
    lateinit var binding: EnforcementFragmentBinding
    /**
     * Returned unchanged by eventName, which the base class reads.
     */
    private var analyticsEvent = ClientAuthenticationApiAnalyticsEvent.EventName.was_a1_osback

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Fails when the fragment is not attached to an activity.
        val activity: FragmentActivity = activity ?: throw Exception("Invalid Activity")
        val configuration = ClientAuthenticationApiImplTwoScreen.getConfiguration()
        val factory = RalviRexViewModelFactory(activity, configuration, viewLifecycleOwner)
        model = ViewModelProvider(activity, factory)[RalviRexViewModel::class.java]
        // Clears the shared model's pending events before this screen reads from it.
        model.resetEvents()
        with(binding) {
            enforcementMessage.text = model.enforcementMessage
            displayName.text = model.displayName
            calmeRexEfButtonResume.setOnClickListener {
                // connect is only reached inside online.
                this@EnforcementFragment.online {
                    // Reconnects with the name already on screen, and only when online runs its
                    // block.
                    model.connect(model.displayName, false, false)
                }
            }
        }

    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = EnforcementFragmentBinding.inflate(inflater, container, false)
        with(binding) {
            ButtonStyles.DeviceState.styleButton(calmeRexEfButtonResume, requireContext())
        }
        // Back press closes the hosting activity; the callback starts disabled
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            requireActivity().finish()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    /**
     * Called from onDestroyView, so cached views are released together with the view.
     */
    override fun clearCache() {
        viewCache?.clear()
    }

    override val eventName: ClientAuthenticationApiAnalyticsEvent.EventName
        get() = analyticsEvent
}
