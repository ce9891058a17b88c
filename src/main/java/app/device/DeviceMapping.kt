/*
 * Extension shorthand that resolves a device's kind via DeviceKind.fromDevice.
 */
package app.device

import app.device3.DeviceItem

fun DeviceItem.deviceKindOf() = DeviceKind.fromDevice(this)
