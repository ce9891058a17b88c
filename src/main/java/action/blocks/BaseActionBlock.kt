/*
 * Common supertype for action blocks; it passes its type string unchanged to BaseBlock.
 */
package action.blocks

import app.blocks.BaseBlock

abstract class BaseActionBlock(type: String) : BaseBlock(type)
