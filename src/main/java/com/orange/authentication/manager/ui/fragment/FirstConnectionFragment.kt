/*
 * Shows a first-connection screen with mobile, internet and fixed sections that open and close
 * from their headers, plus buttons that log an analytics event and then open a web page or go
 * back. onActivityCreated gets the configuration from a ConnectionViewModel and keeps it in
 * configuration. The click handlers built in onCreateView read that field only when tapped, so the
 * web-page buttons do nothing while it is null. onResume and onStop log arriving at and leaving
 * the screen.
 */
package com.orange.authentication.manager.ui.fragment

import com.orange.maison.connectee.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.auth3.BackNavigationFragment
import auth.viewmodel.ConnectionViewModel
import app.ui.databinding.FragmentBinding
import app.ui.ext.chevron
import app.ui.ext.isHidden
import app.ui.ext.toggle
import app.ui.ext.update
import app.ui.ext.event
import app.ui.ext.online
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiAnalyticsEvent.EventName
import com.orange.authentication.manager.highLevelApi.client.impl.ClientAuthenticationApiImplTwoScreen
import com.orange.authentication.manager.highLevelApi.client.impl.ClientAuthenticationConfigImpl
import app.theme.ButtonStyles
import webflow.NsruWebViewOpener
import webflow.WebViewNavigator

class FirstConnectionFragment : BackNavigationFragment() {

    /**
     * Assigned in onCreateView. The header click listeners read it again on every tap, not once
     * when they are built.
     */
    lateinit var binding: FragmentBinding

    /**
     * Null until onActivityCreated runs. Both web-page lambdas in onCreateView check it before
     * opening anything.
     */
    private var configuration: ClientAuthenticationConfigImpl? = null

    override val eventName: EventName
        get() = analyticsEvent

    /**
     * Never reassigned here, so eventName always returns EventName.empty.
     */
    private var analyticsEvent: EventName = EventName.empty

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance and
        // its config survive configuration changes such as rotation.
        val viewModel = ViewModelProvider(this).get(ConnectionViewModel::class.java)
        // Fetches only when empty, so a config kept across recreation is reused and not fetched
        // again.
        if (viewModel.config == null) {
            viewModel.config = ClientAuthenticationApiImplTwoScreen.getConfiguration()
        }
        configuration = viewModel.config
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // attachToParent is false because the fragment machinery adds the returned root to
        // container itself.
        binding = FragmentBinding.inflate(inflater, container, false)

        // Tapping a section header turns its chevron and expands or collapses the section
        binding.calmeRexMobileHeader.apply {
            textView.setText(R.string.mobileHeaderTitle)
        }.root.setOnClickListener { header ->
            val icon = header.findViewById<View>(R.id.itemImage) as AppCompatImageView
            val description = header.findViewById<View>(R.id.headerDescription) as AppCompatTextView

            // Both reads of isHidden come before toggle() below, so the chevron and
            // description follow the state from before this tap.
            icon.update(binding.calmeRexMobileContent.isHidden) {
                description.isHidden = binding.calmeRexMobileContent.isHidden
            }
            binding.calmeRexMobileContent.toggle()
        }
        // Same header pattern as the mobile section, applied to the internet section's header and
        // content.
        binding.calmeRexInternetHeader.apply {
            textView.setText(R.string.internetHeaderTitle)
        }.root.setOnClickListener { header ->
            val icon = header.findViewById<View>(R.id.itemImage) as AppCompatImageView
            val description = header.findViewById<View>(R.id.headerDescription) as AppCompatTextView
            icon.update(binding.calmeRexInternetContent.isHidden) {
                description.isHidden = binding.calmeRexInternetContent.isHidden
            }
            binding.calmeRexInternetContent.toggle()
        }
        binding.calmeRexFixeHeader.apply {
            textView.setText(R.string.fixeHeaderTitle)
        }.root.setOnClickListener { header ->
            val icon = header.findViewById<View>(R.id.itemImage) as AppCompatImageView
            val description = header.findViewById<View>(R.id.headerDescription) as AppCompatTextView
            icon.update(binding.calmeRexFixeContent.isHidden) {
                description.isHidden = binding.calmeRexFixeContent.isHidden
            }
            binding.calmeRexFixeContent.toggle()
        }


        // Runs once per view creation, before any tap can reach the header listeners above.
        binding.calmeRexMobileHeader.imageView.chevron()
        binding.calmeRexInternetHeader.imageView.chevron()
        binding.calmeRexFixeHeader.imageView.chevron()

        // apply on DeviceState lets styleButton be called as its member; all five footer and
        // section buttons get the same styling call with this fragment's context.
        ButtonStyles.DeviceState.apply {
            styleButton(binding.calmeRexFirstButtonFooter, requireContext())
            styleButton(binding.calmeRexFirstFixeButton, requireContext())
            styleButton(binding.calmeRexFirstInternetButton, requireContext())
            styleButton(binding.calmeRexFirstInternetButtonTwo, requireContext())
            styleButton(binding.calmeRexMobileButton, requireContext())

            // While configuration is null, tapping does nothing. Otherwise the NSRU page opens
            // inside online.
            val openNsru = {
                configuration?.let { online { NsruWebViewOpener(requireActivity(), requireContext()).openNsru() } }
            }
            binding.calmeRexFirstButtonFooter.setOnClickListener { openNsru() }
            // The event is logged before openNsru, so it is recorded even when configuration is
            // null and no page opens.
            binding.calmeRexFirstFixeButton.setOnClickListener {
                event(EventName.was_a4_fixe_creer_nsru)
                openNsru()
            }
            binding.calmeRexFirstInternetButton.setOnClickListener {
                event(EventName.was_a4_internet_login)
                // Unlike the other buttons, this one opens no page and only pops this screen off
                // the navigation back stack.
                findNavController().popBackStack()
            }

            // Shared by the internet and mobile password buttons; it opens the configuration's
            // createPasswordUrl and passes an empty string as the second argument.
            val onclick = {
                configuration?.let {
                    online { WebViewNavigator(requireActivity(), requireContext()).openWebView(it.createPasswordUrl, "") }
                }
            }
            // As with the fixed button, the event is logged whether or not the page can open.
            binding.calmeRexFirstInternetButtonTwo.setOnClickListener {
                event(EventName.was_a4_internet_creer_mdp)
                onclick()
            }
            binding.calmeRexMobileButton.setOnClickListener {
                event(EventName.was_a4_mobile_creer_mdp)
                onclick()
            }
            binding.image.setImageResource(ButtonStyles.chooseLogo())
            val title = binding.wasFirstconnectionTitle
            // Joins title and subtitle with a comma and a space, so accessibility services read
            // "Title, Subtitle" as one string.
            title.setContentDescription(
                "${getString(R.string.firstConnectionTitle)}, ${
                    getString(
                        R.string.firstConnectionSubtitle
                    )
                }"
            )
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // onResume runs each time the fragment returns to the foreground, so was_a4 can be logged
        // several times per instance, each paired with was_leave_a4 from onStop.
        event(EventName.was_a4)
    }

    override fun onStop() {
        super.onStop()
        event(EventName.was_leave_a4)
    }
}
