/*
 * Names four control kinds as enum constants, compared by identity.
 */
package app.bulb.params

enum class BulbControlType {
    ON_OFF,
    COLOR_AND_INTENSITY,
    NOTIF_ACTIVATION,
    SHUTTER_POSITION,
}
