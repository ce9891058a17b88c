/*
 * Models a device-picker screen whose description supplies both its index and its param filter
 * through delegation. createParams seeds a param with no devices, createPelteTixItems seeds one
 * holding a single device id, and applyParam keeps an incoming param as the selection when it
 * matches the description and is a DeviceUserConfigParamModel. params then reports that selection.
 */
package app.screen.model

import app.bulb.params.DevicePickerParamDescription
import app.device.model.BlockParamModel
import app.device.model.DeviceUserConfigParamModel
import app.device.model.PelteTixDeviceModel
import app.params.Indexed
import app.screen.config.ListScreenConfig

data class DevicePickerScreenModel(
    val devicePickerScreenConfiguration: ListScreenConfig<DevicePickerParamDescription>,
    val optionalAndNotEligible: Boolean = false
)
    : ScreenModel,
    Indexed by devicePickerScreenConfiguration.paramDescription(),
    ConfigFilter by devicePickerScreenConfiguration.paramDescription() {

    /**
     * Stays null until applyParam accepts a param; params then returns an empty list instead of
     * failing.
     */
    var selection: DeviceUserConfigParamModel? = null

    /**
     * An optional picker with no compatible device is left out of the tunnel.
     */
    override fun isPlaceholder() = optionalAndNotEligible

    override val configs: List<ConfigFilter>
        get() = listOf(devicePickerScreenConfiguration.paramDescription())

    override val params: List<DeviceUserConfigParamModel>
        get() = listOfNotNull(selection)

    override fun applyParam(userConfigParam: BlockParamModel) {
        // Both checks must pass; a matching param of another type is ignored and the previous
        // selection stays.
        if (userConfigParam.matches(devicePickerScreenConfiguration.paramDescription())) {
            (userConfigParam as? DeviceUserConfigParamModel)?.let {
                selection = it
            }
        }
    }

    override fun createParams(): List<BlockParamModel> =
        devicePickerScreenConfiguration.paramDescription().let { pickerParam ->
            listOf(
                DeviceUserConfigParamModel(
                    blockType = pickerParam.blockType,
                    paramInstance = pickerParam.paramInstance,
                    devices = emptyList()
                )
            )
        }

    /**
     * Unlike createParams, the single param carries one PelteTixDeviceModel built from the given
     * id.
     */
    fun createPelteTixItems(pelteTixId: String): List<BlockParamModel> =
        devicePickerScreenConfiguration.paramDescription().let { pickerParam ->
            listOf(
                DeviceUserConfigParamModel(
                    blockType = pickerParam.blockType,
                    paramInstance = pickerParam.paramInstance,
                    devices = listOf(
                        PelteTixDeviceModel(
                            deviceId = pelteTixId
                        )
                    )
                )
            )
        }

    /**
     * The data-class copy takes only constructor values, so the new instance starts with selection
     * null.
     */
    override fun copy(): DevicePickerScreenModel = copy(this.devicePickerScreenConfiguration, optionalAndNotEligible)
}
