/*
 * Radio protocols IO, RTS or UNKNOWN, serialized under the same names.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.Json

enum class RadioProtocol { @Json(name = "IO") IO, @Json(name = "RTS") RTS, @Json(name = "UNKNOWN") UNKNOWN }
