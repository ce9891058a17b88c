package app.dorbevio.events

/**
 * Base class of the event blocks. The type string is the block's label in the smart-use JSON (see
 * EventBlockRegistry).
 */
abstract class TypedBlock(type: String) : app.blocks.BaseBlock(type)
