package app.blockparams

import app.automation.rules.BlockType
import app.blocks.BaseBlock
import app.device.model.BlockParamModel
import app.device.model.DeviceModel
import app.device.model.DeviceUserConfigParamModel
import app.bulb.params.ParamType

/*** Base for converters that build a block from the user config params of a block type.
 */
abstract class AbstractBlockConverter<out B : BaseBlock> {

    /*** Returns an empty block. Subclasses that need one must override it; the default throws.
     */
    open fun createEmptyBlock(): B {
        throw NotImplementedError(this::class.java.simpleName + " : missing overridden createEmptyBlock() method")
    }

    /**
     * Throws IllegalArgumentException when no param matches the block type and instance.
     */
    fun buildBlocks(userConfigParams: List<BlockParamModel>, blockType: BlockType, paramInstance: ParamType): List<DeviceModel> =
        findUserConfigParamModel<DeviceUserConfigParamModel>(userConfigParams, blockType, paramInstance).devices

    /**
     * Only the first match is used, so duplicate entries for the same block type and param are
     * ignored. The cast is unchecked because T is erased, so a wrong type surfaces as
     * ClassCastException where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> findUserConfigParamModel(userConfigParams: List<BlockParamModel>, blockType: BlockType, paramInstance: ParamType): T =
        (userConfigParams.firstOrNull { it.blockType == blockType && it.paramInstance == paramInstance }
            ?: throw IllegalArgumentException("No user config param found for ${paramInstance.name} in ${blockType.name}")) as T

    abstract fun createBlock(@Suppress("UNUSED_PARAMETER") userConfigParamModels: List<BlockParamModel>): B
}
