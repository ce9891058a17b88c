/*
 * Common contract for a screen's parameter model: it lists the config filters it answers to,
 * builds default parameters, takes applied parameters and returns them.
 */
package app.screen.model

import app.device.model.BlockParamModel
import app.params.Indexed

interface ScreenModel : Indexed, ConfigFilter {
    val configs: List<ConfigFilter>

    val params: List<BlockParamModel>

    fun isInvalid(): Boolean {
        return index == -1
    }

    fun isPlaceholder(): Boolean {
        return false
    }

    fun copy(): ScreenModel

    fun applyParam(userConfigParam: BlockParamModel)

    fun createParams(): List<BlockParamModel>
}
