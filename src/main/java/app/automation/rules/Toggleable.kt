/*
 * Sealed screen model factory with an isActive check.
 */
package app.automation.rules

import app.screen.model.ScreenModelFactory

sealed interface Toggleable : ScreenModelFactory {
    /**
     * Returns false unless an implementer overrides it.
     */
    fun isActive() = false
}
