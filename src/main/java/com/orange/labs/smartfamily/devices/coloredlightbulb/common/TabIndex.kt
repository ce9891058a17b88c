/*
 * Enumerates the three bulb settings tabs and serves as each tab's tag.
 */
package com.orange.labs.smartfamily.devices.coloredlightbulb.common

enum class TabIndex { COLOR_TAB, WHITE_TAB, AMBIANCE_TAB }
