package app.devices

import app.automation.rules.DefaultEnabledDescription
import app.automation.rules.DevicePickerBase
import app.automation.rules.DevicePickerWithDefaults
import app.automation.rules.DorbevioItem
import app.automation.rules.TimedDescription
import app.blockparams.toDeviceTypeList
import app.device3.DeviceItem
import com.orange.smartlife.client.device.DeviceType

/**
 * Returns false for an empty list when the action picks devices. Any other action returns true
 * even with no devices.
 */
fun List<DeviceItem>.matchesAction(action: DorbevioItem) =
        when (action) {
            is DevicePickerBase -> anyMatches(action.devicePickerParamDesc.filterDeviceTypes.toDeviceTypeList())
            // Other action are not related to device type: apply the rule for all devices
            else -> true
        }

/**
 * Every condition matches, including on an empty list.
 */
fun List<DeviceItem>.matchesCondition(condition: TimedDescription) =
        when (condition) {
            // always apply the rule for all devices
            else -> true
        }

/**
 * Same rule as matchesAction. Only device-picking events depend on the types present.
 */
fun List<DeviceItem>.matchesEvent(event: DefaultEnabledDescription) =
        when (event) {
            is DevicePickerWithDefaults -> anyMatches(event.devicePickerParamDesc.filterDeviceTypes.toDeviceTypeList())
            // Other event are not related to device type: apply the rule for all devices
            else -> true
        }

/**
 * False when either list is empty.
 */
fun List<DeviceItem>.anyMatches(deviceTypes: List<DeviceType>) = any { it.deviceType in deviceTypes }

fun List<DeviceItem>.containsType(deviceType: DeviceType) = any { it.deviceType == deviceType }
