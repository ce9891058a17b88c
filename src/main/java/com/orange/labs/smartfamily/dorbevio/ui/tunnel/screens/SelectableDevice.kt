/*
 * Pairs a device model and its list item with a mutable selection flag.
 */
package com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens

import app.device.model.DeviceModel
import app.device3.DeviceItem

data class SelectableDevice(
    var deviceModel: DeviceModel,
    val device: DeviceItem,
    var selected: Boolean,
    val source: Int = 0
)
