/*
 * Declares five kinds of home events as plain enum constants.
 */
package com.orange.labs.smartfamily

enum class HomeEvent {
    DATA_NEED_REFRESH,
    DEVICE_CHANGE,
    LIVEBOX_CHANGE,
    NEW_LIVEBOX,
    NEW_DEVICE,
}
