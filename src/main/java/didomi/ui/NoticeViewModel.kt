/*
 * Supplies the notice screen with translated labels and a QR bitmap, all derived from the app
 * configuration, and records user-facing actions. Text comes from the configured app and notice
 * content passed through the language helper. showNotice writes the visibility flag into the
 * shared UI state repository. sendNoticeEvent hands a NoticeEvent to the base class's sendEvent.
 */
package didomi.ui

import android.graphics.Bitmap
import app.ui.util.QrCodeGenerator
import events.EventsRepository
import events.NoticeEvent
import io.didomi.sdk.LanguagesHelper
import io.didomi.sdk.config.ConfigurationRepository
import uistate.UiStateRepository

class NoticeViewModel(
    configurationRepository: ConfigurationRepository,
    eventsRepository: EventsRepository,
    languagesHelper: LanguagesHelper,
    private val uiStateRepository: UiStateRepository
) : BaseViewModel(configurationRepository, eventsRepository, languagesHelper) {
    /**
     * The {url} token in the translated text is replaced with the configured app URL.
     */
    fun getExternalLinkDescription(): String {
        return configurationRepository.appConfiguration.app.let { app ->
            languagesHelper.getTranslation(
                "external_link_description",
                mapOf("{url}" to app.url)
            )
        }
    }

    fun getPrivacyPolicyLabel(): String {
        return configurationRepository.appConfiguration.notice.content.let { content ->
            languagesHelper.getCustomTranslation(
                content.privacyPolicy,
                "our_privacy_policy"
            )
        }.toUpperCase()
    }

    fun getPartnersTitle(): String? {
        return configurationRepository.appConfiguration.notice.content.let { content ->
            languagesHelper.getCustomTranslation(
                content.partnersTitle,
                "our_partners_title"
            )
        }
    }

    /**
     * Encodes the configured app URL, not an image asset, into a QR bitmap sized by the size
     * argument.
     */
    fun getLogo(size: Int): Bitmap? {
        return configurationRepository.appConfiguration.app.let { app ->
            QrCodeGenerator.createQrBitmap(
                app.url,
                size
            )
        }
    }

    fun showNotice() {
        uiStateRepository.isNoticeVisible = true
    }

    fun sendNoticeEvent() {
        sendEvent(NoticeEvent())
    }
}
