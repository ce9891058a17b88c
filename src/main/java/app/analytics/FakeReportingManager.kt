/*
 * Implements ReportingManager by writing every call to Logger2 instead of sending it anywhere.
 * Only setTrackingId and setLiveboxInfo keep state. They store it in two private fields, which
 * trackingId and liveboxInfo expose read-only. onError reads liveboxInfo, so the Livebox type and
 * software version it logs come from the last setLiveboxInfo call. setProfile logs the Environment
 * derived from the profile, not the profile itself.
 */
package app.analytics

import android.os.Bundle

import logging.Logger2
import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.labs.smartfamily.error.ErrorCause
import com.orange.smartlife.client.device.LiveboxInfo
import com.orange.smartlife.client.home.HomeProfile

class FakeReportingManager : ReportingManager {

    /**
     * Stays null until setTrackingId is called, and a later call with null clears it again.
     */
    private var currentTrackingId: String? = null
    override val trackingId: String?
        get() = currentTrackingId
    /**
     * Written only by setLiveboxInfo and read by onError through liveboxInfo.
     */
    private var currentLiveboxInfo: LiveboxInfo? = null
    val liveboxInfo: LiveboxInfo?
        get() = currentLiveboxInfo

    override fun trackEvent(eventName: String, bundle: Bundle?) {
        Logger2.log("[ReportingManager Fake] send raw event %s - %s", eventName, bundle)
    }

    override fun setStatisticsEnabled(enabled: Boolean) {
        Logger2.log("[ReportingManager Fake] statisticsEnabled = $enabled")
    }

    override fun updateProperties(properties: Map<ReportingProperty, Boolean>) {
        Logger2.log("[ReportingManager Fake] updateProperties $properties")
    }

    override fun clickWithParams(element: DeviceEvent, param: String, screenWithParams: ScreenTagWithParams) {
        Logger2.log("[ReportingManager Fake] onClickWithParams %s(%s) %s", element, param, screenWithParams)
    }

    override fun setLiveboxInfo(liveboxInfo: LiveboxInfo?) {
        Logger2.log("[ReportingManager Fake] setLiveboxInfo $liveboxInfo")
        this.currentLiveboxInfo = liveboxInfo
    }

    /**
     * Logs the same "onClick" prefix as onElementClickOnScreen, so only the printed screen value
     * shows which overload ran.
     */
    override fun onElementClick(element: UiEvent, screenWithParams: ScreenTagWithParams) {
        Logger2.log("[ReportingManager Fake] onClick %s %s", element, screenWithParams)
    }

    override fun setProfile(profile: HomeProfile) {
        // For example, HomeProfile.FUT logs FUT and any other profile logs PROD.
        Logger2.log("[ReportingManager Fake] setProfile %s", Environment.fromProfile(profile))
    }

    override fun setTrackingId(trackingId: String?) {
        Logger2.log("[ReportingManager Fake] setTrackingId $trackingId")
        this.currentTrackingId = trackingId
    }

    override fun onError(category: ErrorCategory, cause: ErrorCause) {
        // When fromCategoryAndCause yields a tag, it is logged with the stored Livebox type and
        // software version, each printed as null if setLiveboxInfo has stored nothing. When there
        // is no tag, the run branch logs the raw category and cause instead.
        ErrorTag.fromCategoryAndCause(category, cause)?.let {
            Logger2.log(
                    "[ReportingManager Fake] onError tag = %s liveboxInfo.type = %s liveboxInfo.softwareVersion = %s",
                    it,
                    liveboxInfo?.type,
                    liveboxInfo?.softwareVersion)
        } ?: run {
            Logger2.log("[ReportingManager Fake] error not tracked %s : %s", category, cause)
        }
    }

    override fun onScreenWithParams(screenTag: ScreenTagWithParams) {
        Logger2.log("[ReportingManager Fake] onScreen with params %s", screenTag)
    }

    override fun onElementClickOnScreen(element: UiEvent, screen: ScreenTag) {
        Logger2.log("[ReportingManager Fake] onClick %s %s", element, screen)
    }

    override fun onScreen(screenTag: ScreenTag) {
        Logger2.log("[ReportingManager Fake] onScreen %s", screenTag)
    }

    override fun setCustomExperienceEnabled(enabled: Boolean) {
        Logger2.log("[ReportingManager Fake] customExperienceEnabled = $enabled")
    }

    /**
     * Same log text as clickWithParams, but it prints a plain ScreenTag rather than one with
     * params.
     */
    override fun clickWithParamsOnScreen(element: DeviceEvent, param: String, screen: ScreenTag) {
        Logger2.log("[ReportingManager Fake] onClickWithParams %s(%s) %s", element, param, screen)
    }
}
