/*
 * Three display states that a thermostat view can be switched between.
 */
package com.orange.labs.smartfamily.devices.dordatix.details

enum class DisplayMode {
    READ_ONLY, MANUAL, UNKNOWN
}
