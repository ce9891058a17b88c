/*
 * Common type for the selectable usage values shown in the usage grid.
 */
package app.device.usage

interface Usage {
    val name: String
}
