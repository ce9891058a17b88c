/*
 * Renders the home dashboard header from two LiveData streams of the activity-scoped
 * HomeViewModel. deviceEvents drives the right-hand footer column, and bannerState drives the
 * status area. applyHeaderStatus routes each UiMessage to one show method, which sets icon, texts
 * and listeners and then calls updateContainerVisibility to leave one block visible. The consent
 * buttons report analytics, write appPreferences and then call viewModel.setAuthorizationAllowed.
 * Observation starts in onViewCreated, after onCreateView has assigned binding, so the show
 * methods can use binding safely.
 */
package com.orange.labs.smartfamily.home.dashboard.header

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.ServiceLocator
import app.analytics.DeviceEvent
import app.analytics.ReportingProperty
import app.analytics.ScreenTag
import app.analytics.UiEvent
import app.apps.ConnectorFeature
import app.apps.providers
import app.databinding.HomeStatusHeaderBinding
import app.dates.RelativeDateFormatter
import app.devtool.BaseFragment
import app.deviceusage.UsageResources
import app.help.HelpUrl
import id.HomeViewModel
import id.UiMessage
import app.location.DeviceLocation
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.DeviceType
import java.util.Locale

/**
 * HomeStatusHeaderFragment renders the header above the home dashboard.
 *
 * Depending on the header status it shows an error block, an info block or a consent block
 * (app detection authorization or third party association), and it shows the last device event.
 */
class HomeStatusHeaderFragment : BaseFragment() {
    /**
     * Scoped to the host activity, so this fragment reads the same HomeViewModel instance as the
     * other fragments of that activity.
     */
    private val viewModel by activityViewModels<HomeViewModel>()
    /**
     * Lazy because requireContext() throws before the fragment is attached; the formatter is built
     * on the first event shown.
     */
    private val helper by lazy { RelativeDateFormatter(requireContext()) }
    /**
     * Assigned in onCreateView and never cleared; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: HomeStatusHeaderBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = HomeStatusHeaderBinding.inflate(inflater, container, false).also {
        // Stored before the root is returned, so that onViewCreated and its observers can use the
        // binding.
        binding = it
    }.root

    /**
     * Exact, case-sensitive match on name; returns the first provider that matches, or null when
     * none does.
     */
    private fun findThirdPartyByName(name: String): ConnectorFeature? {
        return providers.firstOrNull { it.name == name  }
    }

    private fun hideLastDeviceEvent() {
        binding.rightColumn.visibility = View.GONE
    }

    /**
     * The date text is set for every event, but the icon is only changed for door/window and
     * motion sensors; any other type keeps whatever icon was last set.
     */
    private fun showDeviceEventDetails(deviceEvent: com.orange.smartlife.client.device.DeviceEvent) {
        binding.rightColumn.visibility = View.VISIBLE
        binding.footerText.text = helper.formatDateTime(deviceEvent.date)
        if (deviceEvent.deviceType == DeviceType.DOOR_WINDOW_SENSOR) {
            // A null deviceUsage is passed to DeviceLocation.fromName as an empty string rather
            // than skipping the lookup.
            val usage = UsageResources.fromUsage(
                DeviceLocation.fromName(
                    deviceEvent.deviceUsage ?: ""
                )
            )
            // The same usage gives two icons: iconOpenRes while the sensor reports open, iconRes
            // otherwise.
            if (deviceEvent.isOpen) {
                setLastDeviceEventIcon(icon = usage.iconOpenRes)
            } else {
                setLastDeviceEventIcon(icon = usage.iconRes)

            }
        }
        if (deviceEvent.deviceType == DeviceType.MOTION_SENSOR) {
            setLastDeviceEventIcon(R.drawable.ic_device_usage_motion_sensor)
        }
    }

    private fun setLastDeviceEventIcon(icon: Int) {
        binding.footerIcon.setImageResource(icon)
     }

    private fun showDeviceEvent(
        deviceEvent: com.orange.smartlife.client.device.DeviceEvent?
    ) {
        // A null value, for example when the view model posts no event, hides the whole right
        // column instead of leaving a stale date and icon.
        deviceEvent?.let { showDeviceEventDetails(it) } ?: hideLastDeviceEvent()
    }

    /**
     * Both buttons report three detection clicks and two properties with the same boolean, persist
     * that boolean, then notify the view model. Only the values differ between decline and accept.
     */
    private fun showContextAppDetectionAuthorization() {
        reportingManager.onScreen(ScreenTag.CONTEXT_APP_DETECTION_AUTHORIZATION)
        binding.let {
            it.statusIcon.setImageResource(R.drawable.ic_home_third_party)
            it.titleText.setText(R.string.context_detection_authorization_title)
            it.detailText.setText(R.string.context_detection_authorization_message)
            it.actionButton.setText(R.string.action_decline)
            it.actionButton.setOnClickListener {
                reportingManager.apply {
                    clickWithParamsOnScreen(
                        element = DeviceEvent.APP_DETECTION_AUTHORIZATION,
                        param = false.toString(),
                        screen = ScreenTag.HOME_DASHBOARD
                    )
                    clickWithParamsOnScreen(
                        element = DeviceEvent.THIRD_PARTY_DETECTION,
                        param = false.toString(),
                        screen = ScreenTag.HOME_DASHBOARD
                    )
                    clickWithParamsOnScreen(
                        element = DeviceEvent.CAMERA_DETECTION,
                        param = false.toString(),
                        screen = ScreenTag.HOME_DASHBOARD
                    )
                    updateProperties(
                        mapOf(
                            ReportingProperty.THIRD_PARTY_DETECTION to false,
                            ReportingProperty.CAMERA_DETECTION to false
                        )
                    )
                }
                // appDetectionAuthorizationDone becomes true on either choice, recording that the
                // prompt was answered; the two detection flags carry the actual choice.
                appPreferences.run {
                    appDetectionAuthorizationDone.value = true
                    thirdPartyDetectionEnabled.value = false
                    cameraDetectionEnabled.value = false
                }
                viewModel.setAuthorizationAllowed(false)
            }
            it.primaryButton.setText(R.string.action_accept)
            it.primaryButton.setOnClickListener {
                reportingManager.apply {
                    clickWithParamsOnScreen(
                        element = DeviceEvent.APP_DETECTION_AUTHORIZATION,
                        param = true.toString(),
                        screen = ScreenTag.HOME_DASHBOARD
                    )
                    clickWithParamsOnScreen(
                        element = DeviceEvent.THIRD_PARTY_DETECTION,
                        param = true.toString(),
                        screen = ScreenTag.HOME_DASHBOARD
                    )
                    clickWithParamsOnScreen(
                        element = DeviceEvent.CAMERA_DETECTION,
                        param = true.toString(),
                        screen = ScreenTag.HOME_DASHBOARD
                    )
                    updateProperties(
                        mapOf(
                            ReportingProperty.THIRD_PARTY_DETECTION to true,
                            ReportingProperty.CAMERA_DETECTION to true
                        )
                    )
                }
                appPreferences.run {
                    appDetectionAuthorizationDone.value = true
                    thirdPartyDetectionEnabled.value = true
                    cameraDetectionEnabled.value = true
                }
                viewModel.setAuthorizationAllowed(false)
            }
        }
        // Shows only the partners container, the block shared with the third party prompt.
        updateContainerVisibility(
            false,
            false,
            true,
            false
        )
    }


    /**
     * A null message falls back to the disconnected-router string. hasHelp selects both the screen
     * tag that is reported and whether the FAQ button appears.
     */
    private fun showContextError(message: String?, hasHelp: Boolean) {
        binding.let {
            it.statusIcon.setImageResource(R.drawable.ic_alerte_dead)
            it.subtitleText.setText(
                message ?: getString(R.string.installation_error_livebox_disconnected)
            )
            if (hasHelp) {
                reportingManager.onScreen(ScreenTag.CONTEXT_ERROR)
                // Visibility is set in both branches because the same binding is reused across
                // status changes, and a button left visible from an earlier error would otherwise
                // remain.
                it.secondaryButton.visibility = View.VISIBLE
                it.secondaryButton.setOnClickListener {
                    reportingManager.onElementClickOnScreen(
                        element = UiEvent.CONTEXT_ERROR_GO_TO_FAQ,
                        screen = ScreenTag.HOME_DASHBOARD
                    )
                    // The help page is opened against the activity, so requireActivity() throws if
                    // the click arrives after detachment.
                    HelpUrl.CONTEXT_ERROR_DISCONNECTED_LIVEBOX.open(requireActivity())
                }
            } else {
                reportingManager.onScreen(ScreenTag.CONTEXT_OP_ERROR)
                it.secondaryButton.visibility = View.GONE
            }

        }
        updateContainerVisibility(
            true,
            false,
            false,
            false
        )
    }

    /**
     * Reports the info screen, then writes the message into statusText, which sits in the summary
     * block made visible below.
     */
    private fun showContextInfo(message: String) {
        reportingManager.onScreen(ScreenTag.CONTEXT_OP_INFO)
        binding.let {
            it.statusIcon.setImageResource(R.drawable.ic_home_status_info)
            it.statusText.setText(message)
        }
        updateContainerVisibility(
            false,
            true,
            false,
            false
        )
    }

    /**
     * Reports no screen; with every visibility flag false except the last, the error, info and
     * partners blocks are all hidden.
     */
    private fun showOkStatus() {
        binding.let {
            it.statusIcon.setImageResource(R.drawable.ic_home_status_ok)
        }
        updateContainerVisibility(
            false,
            false,
            false,
            true
        )
    }

    /**
     * The title embeds the name uppercased with Locale.ROOT, so "netatmo" becomes "NETATMO"
     * whatever the device locale, avoiding locale-specific case rules such as the Turkish dotless
     * i.
     */
    private fun showThirdPartyAssociation(thirdPartyName: String) {
        reportingManager.onScreen(ScreenTag.CONTEXT_THIRD_PARTY_ASSOCIATE)
        binding.let {
            it.statusIcon.setImageResource(R.drawable.ic_home_third_party)
            it.titleText.setText(
                getString(
                    R.string.context_third_party_title,
                    thirdPartyName.uppercase(Locale.ROOT)
                )
            )
            it.detailText.setText(R.string.context_third_party_message)
            it.actionButton.setText(R.string.third_party_decline)
            it.actionButton.setOnClickListener {
                reportingManager.clickWithParamsOnScreen(
                    element = DeviceEvent.THIRD_PARTY_ASSOCIATION_DECLINED,
                    param = thirdPartyName,
                    screen = ScreenTag.HOME_DASHBOARD
                )
                // The provider is looked up at click time; if none matches, no decline is
                // persisted, but the view model is still notified.
                val thirdPartyApp = findThirdPartyByName(thirdPartyName)
                thirdPartyApp?.setDeclined(appPreferences)
                viewModel.setAuthorizationAllowed(false)
            }
            it.primaryButton.setText(R.string.third_party_accept)
            it.primaryButton.setOnClickListener {
                reportingManager.clickWithParamsOnScreen(
                    element = DeviceEvent.THIRD_PARTY_ASSOCIATION_ACCEPTED,
                    param = thirdPartyName,
                    screen = ScreenTag.HOME_DASHBOARD
                )
                val thirdPartyApp = findThirdPartyByName(thirdPartyName)
                // Only a matching provider is marked not declined and has its intent started; with
                // no match, only the click report and the view model call happen.
                if (thirdPartyApp != null) {
                    thirdPartyApp.setNotDeclined(appPreferences)
                    startActivity(thirdPartyApp.createIntent(requireContext()))
                }
                viewModel.setAuthorizationAllowed(false)
            }
        }
        updateContainerVisibility(
            false,
            false,
            true,
            false
        )
    }


    /**
     * Each of the first three flags maps to one block, set VISIBLE or GONE, so a call such as
     * (true, false, false, false) leaves only the error header shown.
     */
    private fun updateContainerVisibility(
        showError: Boolean,
        showInfo: Boolean,
        showPartners: Boolean,
        showOKStatus: Boolean,
    ) {

        binding.header.visibility = if (showError) View.VISIBLE else View.GONE
        binding.summaryLayout.visibility = if (showInfo) View.VISIBLE else View.GONE
        binding.container.visibility = if (showPartners) View.VISIBLE else View.GONE

    }

    private fun applyHeaderStatus(headerStatus: UiMessage) {
        // Each UiMessage subtype maps to one show method: Silent opens the detection consent
        // prompt and Dismissed the OK state. Every call fully resets the visible blocks.
        when (headerStatus) {
            is UiMessage.Error -> showContextError(
                headerStatus.message,
                headerStatus.withHelp
            )
            is UiMessage.Silent -> showContextAppDetectionAuthorization()
            is UiMessage.Dismissed -> showOkStatus()
            is UiMessage.Info -> showContextInfo(headerStatus.message)
            is UiMessage.ThirdParty -> showThirdPartyAssociation(headerStatus.thirdPartyName)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the observers stop when the view is destroyed,
        // re-register when it is recreated, and receive the latest value on registration.
        viewModel.deviceEvents.observe(viewLifecycleOwner) { deviceEvent ->
            showDeviceEvent(deviceEvent)
        }
        viewModel.bannerState.observe(viewLifecycleOwner) { headerStatus ->
            applyHeaderStatus(headerStatus)
        }
        // Greets the current user by the name stored for their id, if any
        val connectionMap = ServiceLocator.getValueOrThrow().getConnectionProvider().toolShowUserOnDashboardConfig
        // A null or empty map skips the lookup. The badge text changes only when both a cached
        // user id and a name mapped to it exist; otherwise it keeps the text from the layout.
        if (connectionMap != null && connectionMap.isNotEmpty()) {
            val userId = ServiceLocator.getValueOrThrow().getCache().wassupId
            if (userId != null) {
                val name = connectionMap[userId]
                if (name != null) {
                    binding.badgeText.setText("Bonjour $name")
                }
            }
        }
    }
}
