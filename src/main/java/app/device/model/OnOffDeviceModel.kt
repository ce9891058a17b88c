package app.device.model

/**
 * Interface for device models which has only an "on" property as parameter.
 */
interface OnOffDeviceModel : DeviceModel {
    /**
     * Read-only here, but PlugDeviceModel overrides it with a var.
     */
    val on: Boolean?
}
