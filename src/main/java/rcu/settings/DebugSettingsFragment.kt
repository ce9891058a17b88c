/*
 * Builds a settings screen that also exposes debug actions: each tapped row sends an analytics
 * click event and then opens another activity, a help page or an external URL, or runs a test
 * action. The view is inflated in onCreateView and click handlers are bound in onViewCreated.
 * onResume then records the screen view, refreshes homes and recomputes which debug rows are
 * visible from feature flags. Several debug actions change stored preferences or consent and then
 * finish the hosting activity through navigateBack.
 */
package rcu.settings

import app.analytics.ScreenTag
import app.analytics.UiEvent
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.devtool.BaseActivity
import app.devtool.BaseFragment
import com.orange.essentials.otb.OtbActivity
import com.orange.essentials.otb.manager.TrustBadgeManager
import com.orange.labs.smartfamily.config.ConfigFlag
import com.orange.labs.smartfamily.home.settings.AboutActivity
import com.orange.labs.smartfamily.home.settings.VoiceAssistantsActivity
import com.orange.labs.smartfamily.home.settings.thirdpartyaccounts.ThirdPartyAccountChoiceActivity
import com.orange.labs.smartfamily.member.edit.EditOwnMemberActivity
import com.orange.labs.smartfamily.dorbevio.ui.mysmartuses.MySmartusesListActivity
import com.orange.labs.smartfamily.splashscreen.slideshow.SlideshowActivity
import com.orange.maison.connectee.R
import app.apps.ConnectorFeature
import app.didomi.reset.DidomiUserReset
import app.core.showSnackbar
import app.databinding.SettingsFragmentBinding
import app.help.HelpUrl
import id.HomeViewModel
import app.home.notifications.HomeSessionManager
import app.ui.util2.UrlOpener

class DebugSettingsFragment : BaseFragment() {

    /**
     * Scoped to the hosting activity, so this fragment gets the same HomeViewModel instance as the
     * activity and any sibling fragments, and the selected member reflects their changes.
     */
    private val viewModel: HomeViewModel by viewModels({ requireActivity() }, { requireActivity().defaultViewModelProviderFactory })
    var urlOpener: UrlOpener = UrlOpener

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SettingsFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = SettingsFragmentBinding.inflate(this.layoutInflater, container, false)
        return binding.root
    }

    override fun onResume() {
        binding.apply {
            super.onResume()
            // Runs on every resume, so the screen event is reported each time the user returns
            // here, not just once.
            reportingManager.onScreen(ScreenTag.SETTINGS)
            HomeSessionManager.refreshHomes()

            // The row names do not match their actions; each row's visibility follows the flag of
            // the action it triggers in onViewCreated. For example, gtuText sends the test
            // notification, so it is gated by TOOL_TEST_NOTIFICATION.
            gtuText.isVisible = isFeatureEnabled(ConfigFlag.TOOL_TEST_NOTIFICATION)
            privacyText.isVisible = isFeatureEnabled(ConfigFlag.TOOL_TEST_CRASH)
            copyright.isVisible = isFeatureEnabled(ConfigFlag.TEST_WHATSNEW)
            logoutText.isVisible = isFeatureEnabled(ConfigFlag.TOOL_TEST_THIRD_PARTY_ENABLED)
            aboutText.isVisible = isFeatureEnabled(ConfigFlag.TOOL_RESET_CONSENT_ENABLED)

            // Reassigned on each resume, which replaces the earlier listener rather than adding
            // another one.
            logoutButton.setOnClickListener { onSolveVanClick(it) }

            // The survey row is shown only when a survey URL is configured, so openSurvey is
            // reachable only in that case.
            rateText.isVisible = appConfig.surveyUrl != null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            super.onViewCreated(view, savedInstanceState)
            versionText.setOnClickListener { onEditOwnMemberClick(it) }
            emailText.setOnClickListener { onMySmartusesClick(it) }
            gtuText.setOnClickListener { onTestNotificationClick(it) }
            privacyText.setOnClickListener { onTestCrashClick(it) }
            copyright.setOnClickListener { onWhatsNewTestClick(it) }
            logoutText.setOnClickListener { onThirdPartyTestClick(it) }
            aboutText.setOnClickListener { onResetConsentClick(it) }

            // app settings
            titleText.setOnClickListener { onFaqClick(it) }
            subtitleText.setOnClickListener { onAboutClick(it) }
            shareText.setOnClickListener { onThirdPartyAccountsClick(it) }
            footerText.setOnClickListener { onVoiceAssistantsClick(it) }
            contactText.setOnClickListener { onSlideshowClick(it) }
            helpText.setOnClickListener { onOrangeStoreClick(it) }
            rateText.setOnClickListener { onSurveyClick(it) }
        }
    }

    private fun openOwnMemberEdit() {
        // With no selected member the tap does nothing: it sends no analytics event and opens no
        // screen.
        if (viewModel.selectedMember.value != null) {
            reportingManager.onElementClickOnScreen(
                UiEvent.SETTINGS_GO_TO_MY_PROFILE,
                ScreenTag.SETTINGS
            )
            startActivity(EditOwnMemberActivity.newIntent(requireContext()))
        }
    }

    private fun openMySmartuses() {
        reportingManager.onElementClickOnScreen(
            UiEvent.SETTINGS_GO_TO_MY_SMARTUSES,
            ScreenTag.SETTINGS
        )
        startActivity(Intent(context, MySmartusesListActivity::class.java))
    }

    private fun isFeatureEnabled(feature: ConfigFlag) = appConfig.isFeatureEnabled(feature)

    private fun openAbout() {
        reportingManager.onElementClickOnScreen(
            UiEvent.SETTINGS_GO_TO_ABOUT,
            ScreenTag.SETTINGS
        )
        startActivity(Intent(context, AboutActivity::class.java))
    }

    private fun openFaq() {
        reportingManager.onElementClickOnScreen(
            UiEvent.SETTINGS_GO_TO_FAQ, ScreenTag.SETTINGS
        )
        HelpUrl.INDEX.open(requireActivity())
    }

    private fun openSlideshow() {
        reportingManager.onElementClickOnScreen(UiEvent.SETTINGS_GO_TO_SLIDESHOW, ScreenTag.SETTINGS)
        startActivity(SlideshowActivity.createIntent(requireContext()))
    }

    private fun openOrangeStore() {
        reportingManager.onElementClickOnScreen(UiEvent.SETTINGS_GO_TO_ORANGE_STORE, ScreenTag.SETTINGS)
        // The store URL is looked up by the current user operator. If the map has no entry for
        // that operator, the event is still reported but nothing opens.
        val url = appConfig.orangeStoreUrlByZone[HomeSessionManager.userOperator]
        if (url != null) {
            urlOpener.openUrl(requireActivity(), url)
        }
    }

    private fun openSurvey() {
        reportingManager.onElementClickOnScreen(
            UiEvent.SETTINGS_GO_TO_SURVEY,
            ScreenTag.SETTINGS
        )
        val url = appConfig.surveyUrl
        val member = HomeSessionManager.currentProfile
        val version = "14.1.1"

        // Example: with a surveyUrl of S and a current profile of P, the opened address is
        // S?os=android&version=<fixed version>&profile=P. The profile is inserted through string
        // interpolation without any encoding.
        urlOpener.openUrl(requireContext(), "$url?os=android&version=$version&profile=$member")
    }

    private fun openThirdPartyAccounts() {
        reportingManager.onElementClickOnScreen(UiEvent.SETTINGS_GO_TO_THIRD_PARTY_ACCOUNTS, ScreenTag.SETTINGS)
        startActivity(Intent(context, ThirdPartyAccountChoiceActivity::class.java))
    }

    private fun openVoiceAssistants() {
        reportingManager.onElementClickOnScreen(UiEvent.SETTINGS_GO_TO_VOICE_ASSISTANTS, ScreenTag.SETTINGS)
        startActivity(Intent(context, VoiceAssistantsActivity::class.java))
    }

    /**
     * Reports the event as a trust badge visit and opens OtbActivity from the trust badge library.
     */
    private fun onSolveVanClick(view: View) {
        reportingManager.onElementClickOnScreen(UiEvent.SETTINGS_GO_TO_TRUST_BADGE, ScreenTag.SETTINGS)
        startActivity(Intent(context, OtbActivity::class.java))
    }

    private fun onEditOwnMemberClick(view: View) {
        openOwnMemberEdit()
    }

    private fun onMySmartusesClick(view: View) {
        openMySmartuses()
    }

    private fun onVoiceAssistantsClick(view: View) {
        openVoiceAssistants()
    }

    private fun onOrangeStoreClick(view: View) {
        openOrangeStore()
    }

    private fun onSlideshowClick(view: View) {
        openSlideshow()
    }

    private fun onSurveyClick(view: View) {
        openSurvey()
    }

    private fun onTestNotificationClick(view: View) {
        sendTestNotification()
    }

    private fun onTestCrashClick(view: View) {
        throwTestCrash()
    }

    private fun onWhatsNewTestClick(view: View) {
        triggerTestEvent()
    }

    private fun onThirdPartyTestClick(view: View) {
        resetData()
    }

    private fun onResetConsentClick(view: View) {
        resetDidomiConsent()
    }

    private fun onFaqClick(view: View) {
        openFaq()
    }

    private fun onAboutClick(view: View) {
        openAbout()
    }

    private fun onThirdPartyAccountsClick(view: View) {
        openThirdPartyAccounts()
    }

    /**
     * Finishes the host only when it is a BaseActivity; any other host is left open.
     */
    private fun navigateBack() {
        val activity = activity as? BaseActivity
        activity?.finish()
    }

    // debug functions

    private fun sendTestNotification() {
        HomeSessionManager.sendTestNotification()
        // view can be null once the fragment's view is destroyed; the safe call then skips the
        // snackbar, but the notification has already been sent.
        view?.showSnackbar(
            "Notification de test envoyée",
            color = R.color.brand_functional_green
        )
    }

    private fun throwTestCrash() {
        // Deliberately left uncaught. On the main thread this ends the app process, which lets
        // crash reporting be tested.
        throw RuntimeException("Test Crash")
    }

    private fun resetDidomiConsent() {

        TrustBadgeManager.resetDidomi()

        // The remote consent deletion runs only when a tracking id exists, and the screen closes
        // only from its completion callback. Without an id, the local reset at TrustBadgeManager
        // still happens but the screen stays open.
        reportingManager.trackingId?.let { userId ->
            DidomiUserReset(requireContext()).deleteUserConsent(userId) {
                navigateBack()
            }
        }

    }

    private fun resetData() {
        // Clears the declined connectors and removes three detection preferences so that they
        // return to their unset state, then closes the screen.
        ConnectorFeature.clearAllDeclined(appPreferences)
        appPreferences.appDetectionAuthorizationDone.removeValue()
        appPreferences.thirdPartyDetectionEnabled.removeValue()
        appPreferences.cameraDetectionEnabled.removeValue()
        navigateBack()
    }

    private fun triggerTestEvent() {
        // Stores the literal "test" as the last slideshow version, then closes the screen.
        appPreferences.lastAppVersionSlideshow.value = "test"
        navigateBack()
    }

}
