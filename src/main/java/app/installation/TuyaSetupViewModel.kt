/*
 * Gives the installation screens of one third-party connector their texts, icons, analytics
 * events, screen tags and URLs, most of them read straight from the TuyaAppProfile passed in.
 * Values that depend on the outcome branch on deviceCount, which comes from SetupViewModel: the
 * icons split zero from any other count, and the title and status text split zero, one and more.
 * The help and fallback URLs come from a connector config that is fetched lazily from
 * ServiceLocator.
 */
package app.installation

import android.content.Context
import app.ServiceLocator
import app.analytics.ScreenTag
import app.analytics.UiEvent
import logging.Logger2
import app.setup.SetupViewModel
import app.tuya.TuyaAppProfile
import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.maison.connectee.R

class TuyaSetupViewModel(
    private val tuyaThirdParty: TuyaAppProfile
) : SetupViewModel() {
    /**
     * Resolved on the first read of helpUrl or fallbackUrl. When it is null, both URLs are null.
     */
    private val tuyaConfig by lazy {
        ServiceLocator.getValueOrThrow().getConnectionProvider().tuyaConfig
    }

    val downloadAction: UiEvent
        get() = tuyaThirdParty.elementTagInstallAppDl

    val installCheckAction: UiEvent
        get() = tuyaThirdParty.elementTagInstallCheck

    val helpAction: UiEvent
        get() = tuyaThirdParty.elementTagInstallHelp

    val error: ErrorCategory
        get() = tuyaThirdParty.errorCategoryInstallation

    val iconRes: Int
        get() = tuyaThirdParty.iconRes

    val discoveredDevicesStep: ScreenTag
        get() = tuyaThirdParty.screenTagInstallDiscoveredDevices

    val noDevicesStep: ScreenTag
        get() = tuyaThirdParty.screenTagInstallNoDevicesDiscovered

    val waitingStep: ScreenTag
        get() = tuyaThirdParty.screenTagInstallWaiting

    val webViewStep: ScreenTag
        get() = tuyaThirdParty.screenTagInstallWebViews

    val installCheckStep: ScreenTag
        get() = tuyaThirdParty.screenTagInstallCheck

    override val connectorId: String
        get() = tuyaThirdParty.connectorType.id

    /**
     * An empty configured URL becomes null, so callers only need to check for null.
     */
    override val helpUrl: String?
        get() = tuyaConfig?.helpUrl?.let { if (it.isNotEmpty()) it else null }

    /**
     * Zero devices shows the failure illustration, and any other count shows the success one.
     */
    override val primaryIconRes: Int
        get() = if (deviceCount == 0) {
            R.drawable.ic_connection_ko
        } else {
            R.drawable.illus_connection_ok
        }

    override val secondaryIconRes: Int
        get() = if (deviceCount == 0) {
            R.drawable.ic_issue
        } else {
            R.drawable.ic_su_ok
        }

    override val fallbackUrl: String?
        get() = tuyaConfig?.let {
            tuyaThirdParty.selectConfigValue(it)
        }

    override fun getDescription(context: Context): String {
        // Fills the install URL template with the profile's scheme and a client id kept as a
        // string resource, then logs the result before returning it.
        val clientId = context.getString(R.string.tuya_client_id)
        val urlScheme = tuyaThirdParty.appSchema.scheme
        return context.getString(R.string.tuya_install_url, urlScheme, clientId).also {
            Logger2.info("SmartLife url is $it")
        }
    }

    override fun getTitle(context: Context): String {
        // For 0 devices the string includes the app name. For 1 and for any other count, fixed
        // strings are used.
        return when (deviceCount) {
            0 -> context.getString(R.string.no_tuya_module_found_description, tuyaThirdParty.appName)
            1 -> context.getString(R.string.one_tuya_module_found_description)
            else -> context.getString(R.string.several_tuya_modules_found_description)
        }
    }

    override fun getStatusText(context: Context): String {
        // Only the plural summary takes the count itself. For example, a deviceCount of 3 is
        // written into that string as 3.
        return when (deviceCount) {
            0 -> context.getString(R.string.no_tuya_device_found_summary, tuyaThirdParty.appName)
            1 -> context.getString(R.string.one_tuya_device_found_summary)
            else -> context.getString(R.string.several_tuya_devices_found_summary, deviceCount)
        }
    }

    fun getDownloadButtonDescription(context: Context): String =
        context.getString(R.string.prerequisite_tuya_dl_button_a11y, tuyaThirdParty.appName)

    fun getTitle2(context: Context): String = context.getString(
        R.string.tuya_title,
        tuyaThirdParty.appName
    )

    /**
     * The profile chooses the string resource, and its app name fills the placeholder.
     */
    fun getPrerequisiteDescription(context: Context): String =
        context.getString(tuyaThirdParty.prerequisiteTextRes, tuyaThirdParty.appName)
}
