/*
 * Where the splash screen sends the user after it finishes.
 */
package com.orange.labs.smartfamily.splashscreen

enum class SplashDestination {
    SHOULD_DISPLAY_NEWS_SLIDESHOW,
    SHOULD_DISPLAY_DASHBOARD
}
