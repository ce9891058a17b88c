/*
 * Enumerates device commands, each mapped by its Json annotation to the lower-case,
 * underscore-separated string used in JSON. Renaming a constant leaves the wire value unchanged,
 * but editing an annotation changes it.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.Json

enum class CommandType {
    @Json(name="on") ON,
    @Json(name="off") OFF,
    @Json(name="toggle") TOGGLE,
    @Json(name="set_level") SET_LEVEL,
    @Json(name="set_color") SET_COLOR,
    @Json(name="white_mode") WHITE_MODE,
    @Json(name="set_temperature") SET_TEMPERATURE,
    @Json(name="set_thermostat_mode") SET_THERMOSTAT_MODE,
    @Json(name="open") OPEN,
    @Json(name="close") CLOSE,
    @Json(name="stop") STOP,
    @Json(name="my") MY,
    @Json(name="privacy_on") PRIVACY_ON,
    @Json(name="privacy_off") PRIVACY_OFF
}
