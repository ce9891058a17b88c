/*
 * Builds a notify-in-app-once action, which takes no parameters, so the user config params passed
 * in are ignored.
 */
package app.automation.blocks

import com.orange.smartlife.client.dorbevio.blocks.actions.NotifyInAppOnceActionBlock
import app.blockparams.AbstractBlockConverter
import app.device.model.BlockParamModel

internal class NotifyInAppOnceBlockFactory : AbstractBlockConverter<NotifyInAppOnceActionBlock>() {
    override fun createBlock(userConfigParams: List<BlockParamModel>) = NotifyInAppOnceActionBlock()
}
