/*
 * Lists the three shutter positions that shutter default values can hold.
 */
package app.bulb.params

enum class ShutterPosition2 {
    UP,
    DOWN,
    MY
}
