/*
 * A device item whose state comes from constructor values and later update events. Connection
 * changes arrive through handleEvent. The installation pin and code are stored in the name and
 * location fields. A low alarm power becomes a low-battery warning. Equality, hashing and the text
 * form all cover the same seven values, and a generated adapter reads and writes the object as
 * JSON.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonClass
import app.device3.DeviceItem
import app.device3.DeviceUpdate
import java.util.Date

@JsonClass(generateAdapter = true)
class PelteTix(
  private val key: DeviceKey,
  private var connected: Boolean = false,
  var name: String? = null,
  var location: String? = null,
  val alarmPower: AlarmPowerType? = null,
  val lastUpdateAlarmPower: Date? = null,
  override val serviceStatus: DeviceServiceStatus = DeviceServiceStatus.NOT_INSTALLED_YET,
) : DeviceItem() {
  override val deviceKey: DeviceKey
    get() = key

  override var isConnected: Boolean
    get() = connected
    set(value) {
      connected = value
    }

  /**
   * Only connect and disconnect updates change state; any other update is ignored.
   */
  override fun handleEvent(event: DeviceUpdate) {
    if (event is DeviceUpdate.Connected) {
      isConnected = true
    } else if (event is DeviceUpdate.Disconnected) {
      isConnected = false
    }
  }

  /**
   * Reads and writes go to name, so setting the pin replaces the stored name and the value written
   * under the JSON "name" key.
   */
  override var installationPin: String?
    get() = name
    set(value) {
      name = value
    }

  override var installationCode: String?
    get() = location
    set(value) {
      location = value
    }

  override val deviceType: DeviceType = DeviceType.WALL_SWITCH

  /**
   * A non-NONE warning from the base class wins; otherwise LOW alarm power gives LOW_BATTERY, and
   * any other value, null included, gives NONE.
   */
  override val warningStatus: DeviceWarningStatus
    get() = super.warningStatus.takeIf { it != DeviceWarningStatus.NONE }
        ?: when (alarmPower) {
          AlarmPowerType.LOW -> DeviceWarningStatus.LOW_BATTERY
          else -> DeviceWarningStatus.NONE
        }

  /**
   * Both pin and code must be set before this is called; a null in either throws a
   * NullPointerException here.
   */
  override fun buildInstallationParams(): FinalizeDeviceInstallationParams =
      FinalizeDeviceInstallationParams(
          FinalizeDeviceInstallationParamsKey(deviceKey.id, deviceKey.group.name),
          installationPin!!,
          installationCode!!,
          null,
          type = DeviceType.WALL_SWITCH.name,
      )

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PelteTix) return false
    if (deviceKey != other.deviceKey) return false
    if (isConnected != other.isConnected) return false
    if (installationPin != other.installationPin) return false
    if (installationCode != other.installationCode) return false
    if (alarmPower != other.alarmPower) return false
    if (lastUpdateAlarmPower != other.lastUpdateAlarmPower) return false
    return serviceStatus == other.serviceStatus
  }

  /**
   * Combines the same fields that equals compares, in the same order, so equal objects get equal
   * hashes.
   */
  override fun hashCode(): Int {
    var result = deviceKey.hashCode()
    result = 31 * result + (if (isConnected) 1 else 0)
    result = 31 * result + (installationPin?.hashCode() ?: 0)
    result = 31 * result + (installationCode?.hashCode() ?: 0)
    result = 31 * result + (alarmPower?.hashCode() ?: 0)
    result = 31 * result + (lastUpdateAlarmPower?.hashCode() ?: 0)
    result = 31 * result + serviceStatus.hashCode()
    return result
  }

  override fun toString(): String {
    return "PelteTix(key=$deviceKey, connected=$isConnected, name=$installationPin, location=$installationCode, alarmPower=$alarmPower, lastUpdateAlarmPower=$lastUpdateAlarmPower, serviceStatus=$serviceStatus)"
  }
}
