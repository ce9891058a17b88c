/*
 * Declares the reporting contract met by both the Firebase and UAirship backed
 * ReportingManagerImpl and the logging-only FakeReportingManager. Callers receive one of the two
 * and never depend on which backend runs.
 */
package app.analytics

import android.os.Bundle

import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.labs.smartfamily.error.ErrorCause
import com.orange.smartlife.client.device.LiveboxInfo
import com.orange.smartlife.client.home.HomeProfile

interface ReportingManager {
    /**
     * In both implementations this is the value last passed to setTrackingId, or null before any
     * call.
     */
    val trackingId: String?

    fun trackEvent(eventName: String, bundle: Bundle?)

    fun setStatisticsEnabled(enabled: Boolean)

    fun updateProperties(properties: Map<ReportingProperty, Boolean>)

    fun clickWithParams(element: DeviceEvent, param: String, screenWithParams: ScreenTagWithParams)

    /**
     * Both implementations only store this value. onError reads it later to describe the Livebox
     * that an error concerns.
     */
    fun setLiveboxInfo(liveboxInfo: LiveboxInfo?)

    fun onElementClick(element: UiEvent, screenWithParams: ScreenTagWithParams)

    fun setProfile(profile: HomeProfile)

    fun setTrackingId(trackingId: String?)

    fun onError(category: ErrorCategory, cause: ErrorCause)

    fun onScreenWithParams(screenTag: ScreenTagWithParams)

    fun onElementClickOnScreen(element: UiEvent, screen: ScreenTag)

    fun onScreen(screenTag: ScreenTag)

    fun setCustomExperienceEnabled(enabled: Boolean)

    fun clickWithParamsOnScreen(element: DeviceEvent, param: String, screen: ScreenTag)
}
