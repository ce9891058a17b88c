/*
 * Sends analytics events and user properties to Firebase Analytics and audience data to UAirship.
 * Screen views become view_item events, clicks become select_content events and mapped errors
 * become or_error events. trackEvent alone merges caller data into a base bundle of fixed keys
 * plus the current tracking id. setTrackingId and setLiveboxInfo store state that later events
 * read, so events sent before those calls lack the or_uid key or real Livebox details.
 */
package app.analytics

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.orange.essentials.otb.manager.TrustBadgeManager
import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.labs.smartfamily.error.ErrorCause
import com.orange.smartlife.client.device.LiveboxInfo
import com.orange.smartlife.client.home.HomeProfile
import com.urbanairship.UAirship

import app.core.BuildEnvironment
import logging.Logger2
import androidx.core.os.bundleOf

/**
 * The context is used only inside the lazy initializer that fetches the FirebaseAnalytics
 * instance.
 */
class ReportingManagerImpl(
        context: Context
) : ReportingManager {

    companion object {
        /**
         * These are parameter names of the base bundle that buildBaseBundle adds to every
         * trackEvent call.
         */
        private const val KEY_DOMAIN = "dom"
        private const val KEY_COLOR = "couleur"
        private const val KEY_PRODUCT = "univers"
        private const val KEY_SEGMENT_MARKET = "seg_marche"
        private const val KEY_ENV = "env"
        private const val KEY_OR_UID = "or_uid"
    }

    private val environment = Environment.PROD
    /**
     * FirebaseAnalytics.getInstance runs on the first access of firebaseAnalytics, not when the
     * object is constructed.
     */
    private val firebaseAnalyticsLazy = lazy { FirebaseAnalytics.getInstance(context) }
    private val firebaseAnalytics by firebaseAnalyticsLazy
    private val solveVanManagerLazy = lazy { TrustBadgeManager }
    private val solveVanManager by solveVanManagerLazy
    private var currentLiveboxInfo: LiveboxInfo? = null
    val liveboxInfo: LiveboxInfo?
        get() = currentLiveboxInfo

    private var currentTrackingId: String? = null
    override val trackingId: String?
        get() = currentTrackingId

    /**
     * A new Bundle is built on every call. or_uid is added only when trackingId is non-null, so
     * events sent before setTrackingId carry just the five fixed keys.
     */
    private fun buildBaseBundle() = bundleOf(
            KEY_DOMAIN to "com+",
            KEY_COLOR to "orange",
            KEY_PRODUCT to "ofr-app-connectedhome",
            KEY_SEGMENT_MARKET to "RES",
            KEY_ENV to BuildEnvironment.getEnvironmentName())
            .apply { trackingId?.let { putString(KEY_OR_UID, it) } }

    /**
     * Missing values get placeholders. For example, a tag with a null param and no stored Livebox
     * info gives item_object "nr" and "unknown" for both Livebox fields.
     */
    private fun logErrorEvent(tag: ErrorTag) {
        val bundle = bundleOf(
                "content_type" to "nr",
                "item_id" to tag.category.label,
                "item_name" to tag.id,
                "item_object" to (tag.param ?: "nr"),
                "item_LB_type" to (liveboxInfo?.type ?: "unknown"),
                "item_LB_software" to (liveboxInfo?.softwareVersion ?: "unknown"))
        firebaseAnalytics.logEvent("or_error", bundle)
    }

    private fun setProfileProperty(environment: Environment) {
        // The property name is "profile" and its value is the enum name, so "FUT" or "PROD".
        firebaseAnalytics.setUserProperty(ReportingProperty.PROFILE.value, environment.name)
    }

    override fun trackEvent(eventName: String, bundle: Bundle?) =
            firebaseAnalytics.logEvent(
                    eventName,
                    buildBaseBundle().apply {
                        // putAll runs after the base keys are in place, so a caller key with the
                        // same name overrides them. For example, an "env" entry in bundle replaces
                        // the build environment name.
                        bundle?.let { this.putAll(it) }
                    }
                )

    override fun setStatisticsEnabled(enabled: Boolean) {
        Logger2.log("[ReportingManagerImpl] statisticsEnabled = $enabled")
        firebaseAnalytics.setAnalyticsCollectionEnabled(enabled)
    }

    override fun updateProperties(properties: Map<ReportingProperty, Boolean>) {
        // Each flag becomes a Firebase user property whose value is the string "true" or "false".
        properties.forEach { firebaseAnalytics.setUserProperty(it.key.value, it.value.toString()) }
        // Disabled properties are removed from the channel tags, enabled ones are added
        UAirship.shared().channel.apply {
            Logger2.log("[ReportingManagerImpl] UAirship: channel = ${id}")
            // For example, {CAMERA_DLINK to true, SHUTTER to false} removes the tag "shutter" and
            // adds "camera_dlink". Entries not in the map leave their tags unchanged.
            editTags()
                    .removeTags(properties.filter { !it.value }.map { it.key.value }.toSet())
                    .addTags(properties.filter { it.value }.map { it.key.value }.toSet())
                    .apply()
        }
    }

    /**
     * Same event shape as onElementClick, plus item_name carrying param. The screen is identified
     * by its tag label.
     */
    override fun clickWithParams(element: DeviceEvent, param: String, screenWithParams: ScreenTagWithParams) =
            bundleOf(
                    "content_type" to "clic",
                    "item_id" to element.label,
                    "item_name" to param,
                    "screen_name" to screenWithParams.tag.label,
                    "item_object" to screenWithParams.params)
                    .run {
                        firebaseAnalytics.logEvent("select_content", this)
                    }

    override fun setLiveboxInfo(liveboxInfo: LiveboxInfo?) {
        // Only stored here. The value takes effect in the next or_error event built by
        // logErrorEvent.
        this.currentLiveboxInfo = liveboxInfo
    }

    override fun onElementClick(element: UiEvent, screenWithParams: ScreenTagWithParams) {
        bundleOf(
                "content_type" to "clic",
                "item_id" to element.label,
                "screen_name" to screenWithParams.tag.label,
                "item_object" to screenWithParams.params)
                .run {
                    firebaseAnalytics.logEvent("select_content", this)
                }
    }

    override fun setProfile(profile: HomeProfile) {
        // For example, HomeProfile.FUT sets the profile property to "FUT", and any other profile
        // sets "PROD".
        setProfileProperty(Environment.fromProfile(profile))
    }

    override fun setTrackingId(trackingId: String?) {
        // The UAirship named user and the local copy get the same value, which buildBaseBundle
        // later reads as or_uid.
        UAirship.shared().namedUser.id = trackingId
        this.currentTrackingId = trackingId
    }

    override fun onError(category: ErrorCategory, cause: ErrorCause) {
        // A category and cause pair with no ErrorTag is only written to the local log and sends
        // nothing to Firebase.
        ErrorTag.fromCategoryAndCause(category, cause)?.let {
            logErrorEvent(it)
        } ?: run {
            Logger2.log("error not tracked %s : %s", category, cause)
        }
    }

    override fun onScreenWithParams(screenTag: ScreenTagWithParams) {
        // The screen is identified by its tag label, with its params in item_name.
        val bundle = bundleOf(
                "item_id" to screenTag.tag.label,
                "item_name" to screenTag.params)
        firebaseAnalytics.logEvent("view_item", bundle)
    }

    override fun onElementClickOnScreen(element: UiEvent, screen: ScreenTag) {
        bundleOf(
                "content_type" to "clic",
                "item_id" to element.label,
                "screen_name" to screen.route)
                .run {
                    firebaseAnalytics.logEvent("select_content", this)
                }
    }

    override fun onScreen(screenTag: ScreenTag) {
        // Unlike onScreenWithParams, this event carries only the route and no params.
        val bundle = bundleOf("item_id" to screenTag.route)
        firebaseAnalytics.logEvent("view_item", bundle)
    }

    override fun setCustomExperienceEnabled(enabled: Boolean) {
        Logger2.log("[ReportingManagerImpl] customExperienceEnabled = $enabled")
        UAirship.shared().apply {
            // Both UAirship switches follow the same flag, so data collection and analytics are
            // turned on or off together.
            isDataCollectionEnabled = enabled
            analytics.isEnabled = enabled
        }
    }

    /**
     * Matches clickWithParams, except that screen_name is the route of a plain ScreenTag and there
     * is no item_object.
     */
    override fun clickWithParamsOnScreen(element: DeviceEvent, param: String, screen: ScreenTag) =
            bundleOf(
                    "content_type" to "clic",
                    "item_id" to element.label,
                    "item_name" to param,
                    "screen_name" to screen.route)
                    .run {
                        firebaseAnalytics.logEvent("select_content", this)
                    }

}
