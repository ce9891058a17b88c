/*
 * Receives each analytics event as a name plus a Bundle of attributes, and can be passed as a
 * Kotlin lambda.
 */
package com.orange.authentication.manager.highLevelApi.client.api

import android.os.Bundle

fun interface ClientAuthenticationApiAnalyticsListener {
    fun authenticationEventDidOccur(event: String?, attributes: Bundle?)
}
