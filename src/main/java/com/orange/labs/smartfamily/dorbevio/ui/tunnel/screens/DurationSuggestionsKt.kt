/*
 * Returns the tunnel's suggested durations, with a one-minute Duration put first when the
 * developer-tool fakeDorbevio1MinDuration preference is on.
 */
package com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens

import android.content.Context
import app.bulb.params.Duration
import app.bulb.params.MMParamDescription
import app.devtool.DevToolPreferences

fun MMParamDescription.suggestionsFor(context: Context): List<Duration> =
    if (DevToolPreferences(context).fakeDorbevio1MinDuration.value) {
        listOf(Duration(minutes = 1)) + tunnelSuggestedDurations
    } else {
        tunnelSuggestedDurations
    }
