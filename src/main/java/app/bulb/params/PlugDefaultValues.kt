/*
 * Default values for a plug, holding only whether it is on.
 */
package app.bulb.params

data class PlugDefaultValues(val on: Boolean) : DefaultValues()
