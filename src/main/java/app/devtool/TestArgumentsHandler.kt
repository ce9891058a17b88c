/*
 * Turns launch Bundle extras into app state for tests: it can override the version, select a
 * DorbeVio use, reset app detection, force a sign-in, toggle Didomi bypass and choose a slideshow
 * mode. The slideshow choice goes through a stored int preference and is then translated into
 * session flags. Because that mode is stored, it carries over to later launches until a new
 * argument changes it. The only exception is MODE_RESET, which restores MODE_DEFAULT after being
 * applied once.
 */
package app.devtool

import android.os.Bundle
import app.ServiceLocator
import app.apps.ConnectorFeature
import app.catalog.DorbeVioFilter
import versioncheck.VersionInfo

/**
 * Handle test arguments to initialize app to configuration needed for tests.
 */
object TestArgumentsHandler {

    private const val KEY_TEST_AS_VERSION = "test-as-version"
    private const val KEY_TEST_SLIDESHOW = "test-slideshow"
    private const val KEY_TEST_SLIDESHOW_DEFAULT = "default"
    private const val KEY_TEST_SLIDESHOW_SKIP = "skip"
    private const val KEY_TEST_SLIDESHOW_PRESENTATION = "app_presentation"
    private const val KEY_TEST_SLIDESHOW_NEW_FEATURES = "new_features"
    private const val KEY_TEST_SLIDESHOW_RESET = "reset"
    private const val KEY_TEST_SMART_USE_SHOW_ONLY = "test-dorbevio-show-only"
    private const val KEY_TEST_RESET_APP_DETECTION = "reset-app-detection"
    private const val KEY_FORCE_SIGN_IN = "force-sign-in"
    private const val KEY_TEST_IGNORE_DIDOMI_CONSENT = "ignore-didomi-consent"
    private const val KEY_TEST_SWITCH_IDENTITY = "switch-identity"

    // Values stored in the slideshow mode preference
    private const val MODE_DEFAULT = 0
    private const val MODE_SKIP_ALL = 1
    private const val MODE_APP_PRESENTATION = 2
    private const val MODE_APP_NEW_FEATURES = 3
    private const val MODE_RESET = 4

    /**
     * Both handles are resolved once, when this object is first touched, so ServiceLocator must
     * already hold its value by then.
     */
    private val debugSettings = ServiceLocator.getValueOrThrow().getSessionHandle()
    private val devToolPreferences = ServiceLocator.getValueOrThrow().clientConfig

    /**
     * The order matters: applyTestArguments may write a new slideshowMode, and applySlideshowMode
     * must then read that updated value.
     */
    fun applyLaunchArguments(arguments: Bundle?) {
        applyTestArguments(arguments)
        applySlideshowMode()
    }

    /**
     * Returns null when the bundle is null or has no switch-identity string. applyLaunchArguments
     * does not read this key.
     */
    fun getSwitchIdentity(arguments: Bundle?): String? =
            arguments?.getString(KEY_TEST_SWITCH_IDENTITY)

    /**
     * A null bundle changes nothing, not even bypassDidomi. A slideshow string outside the five
     * known values matches no branch, so the stored mode stays unchanged.
     */
    private fun applyTestArguments(arguments: Bundle?) {
        arguments?.let {
            // apply version
            it.getString(KEY_TEST_AS_VERSION)?.let { version ->
                VersionInfo.overrideVersion(version)
            }

            // apply slideshow
            it.getString(KEY_TEST_SLIDESHOW)?.let { slideshow ->
                when (slideshow) {
                    KEY_TEST_SLIDESHOW_DEFAULT -> devToolPreferences.slideshowMode.value = MODE_DEFAULT
                    KEY_TEST_SLIDESHOW_SKIP -> devToolPreferences.slideshowMode.value = MODE_SKIP_ALL
                    KEY_TEST_SLIDESHOW_PRESENTATION -> devToolPreferences.slideshowMode.value = MODE_APP_PRESENTATION
                    KEY_TEST_SLIDESHOW_NEW_FEATURES -> devToolPreferences.slideshowMode.value = MODE_APP_NEW_FEATURES
                    KEY_TEST_SLIDESHOW_RESET -> devToolPreferences.slideshowMode.value = MODE_RESET
                }
            }

            // apply dorbevio
            it.getString(KEY_TEST_SMART_USE_SHOW_ONLY)?.let { dorbeVio ->
                DorbeVioFilter.setSelectedUse(dorbeVio)
            }

            // Only the presence of this key is checked, and its value is ignored. The same is true
            // of force-sign-in below.
            if (it.containsKey(KEY_TEST_RESET_APP_DETECTION)) {
                ConnectorFeature.clearAllDeclined(debugSettings)
                debugSettings.appDetectionAuthorizationDone.removeValue()
                debugSettings.thirdPartyDetectionEnabled.removeValue()
                debugSettings.cameraDetectionEnabled.removeValue()
            }

            if (it.containsKey(KEY_FORCE_SIGN_IN)) {
                ServiceLocator.getValueOrThrow().getCache().signIn()
            }

            // Rewritten on every launch that has a bundle. If the bundle lacks
            // ignore-didomi-consent, this sets false, clearing a true value left by an earlier
            // launch.
            devToolPreferences.bypassDidomi.value = it.containsKey(KEY_TEST_IGNORE_DIDOMI_CONSENT)
        }
    }

    /**
     * Runs even when there are no arguments, using whatever mode is stored. A stored number
     * outside 0 to 4 matches no branch and leaves the session flags untouched.
     */
    private fun applySlideshowMode() {
        when (devToolPreferences.slideshowMode.value) {
            MODE_DEFAULT -> {
                debugSettings.skipSlideshows.value = false
            }
            // Differs from MODE_APP_NEW_FEATURES only in that it sets slideshowDone to false
            // rather than true. Both modes empty lastAppVersionSlideshow.
            MODE_APP_PRESENTATION -> {
                debugSettings.skipSlideshows.value = false
                debugSettings.slideshowDone.value = false
                debugSettings.lastAppVersionSlideshow.value = ""
            }
            MODE_APP_NEW_FEATURES -> {
                debugSettings.skipSlideshows.value = false
                debugSettings.slideshowDone.value = true
                debugSettings.lastAppVersionSlideshow.value = ""
            }
            MODE_SKIP_ALL -> {
                // Sets only the skip flag and leaves slideshowDone and lastAppVersionSlideshow as
                // they are.
                debugSettings.skipSlideshows.value = true
            }
            MODE_RESET -> {
                debugSettings.skipSlideshows.value = false
                debugSettings.slideshowDone.value = false
                debugSettings.lastAppVersionSlideshow.value = ""

                // Makes the reset one-shot: it applies the same values as MODE_APP_PRESENTATION,
                // and on the next launch without a slideshow argument, MODE_DEFAULT applies.
                devToolPreferences.slideshowMode.value = MODE_DEFAULT
            }
        }
    }
}
