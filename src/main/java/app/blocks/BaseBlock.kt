/*
 * Abstract block that carries a type string; it reports not ready unless a subclass overrides
 * isReady.
 */
package app.blocks

import app.device.model.ParamModelProvider

abstract class BaseBlock(@Suppress("unused") val type: String) : ParamModelProvider {

    open fun isReady(): Boolean = false
}
