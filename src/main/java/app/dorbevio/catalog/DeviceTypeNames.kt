/*
 * Turns a DeviceType2 into its DeviceKind route string, the catalog's reporting key.
 */
package app.dorbevio.catalog

import app.automation.rules.DeviceType2
import app.blockparams.toDeviceType
import app.device.DeviceKind

fun DeviceType2.toDorbevioKey(): String = DeviceKind.fromDeviceType(this.toDeviceType()).route
