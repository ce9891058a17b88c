package app.screen.model

import app.device.model.BlockParamModel

/**
 * Accepts every param unless an implementation narrows it.
 */
interface ConfigFilter {
    /**
     * DevicePickerScreenModel and MMScreenModel forward this check to their param description.
     */
    fun matches(value: BlockParamModel): Boolean = true
}
