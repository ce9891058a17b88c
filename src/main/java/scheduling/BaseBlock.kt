package scheduling

/**
 * Base class for the schedule related extensions
 * of the basic block class.
 */
abstract class BaseBlock(type: String): app.blocks.BaseBlock(type)
