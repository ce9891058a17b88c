/*
 * Pairs each slideshow kind with the screen tag for its button events and the screen name for its
 * per-step views.
 */
package com.orange.labs.smartfamily.splashscreen.slideshow

import app.analytics.ScreenName
import app.analytics.ScreenTag

enum class SlideshowType(val screenType: ScreenTag, val stepType: ScreenName) {
    APP_PRESENTATION(ScreenTag.APP_PRESENTATION_SLIDESHOW, ScreenName.APP_PRESENTATION_SLIDESHOW_STEP),
    NEW_FEATURES(ScreenTag.APP_NEW_FEATURES_SLIDESHOW, ScreenName.APP_NEW_FEATURES_SLIDESHOW_STEP),
    NONE(ScreenTag.NONE, ScreenName.NONE);

    companion object {
        fun fromName(name: String?): SlideshowType {
            // A null name gives NONE. A non-null name matching no constant makes valueOf throw
            // IllegalArgumentException.
            return name?.let { valueOf(it) } ?: NONE
        }
    }
}
