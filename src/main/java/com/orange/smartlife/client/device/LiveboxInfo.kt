/*
 * Holds a Livebox's type and software version; both are optional and stay null when the JSON
 * leaves them out.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveboxInfo(val type: String?, val softwareVersion: String?)
