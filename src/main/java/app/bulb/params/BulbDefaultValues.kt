/*
 * Holds a bulb's starting state: an on flag plus optional brightness, color and temperature. As a
 * DefaultValues subtype it can be stored wherever the sealed parent is expected. Equality and
 * hashing are by field value, so two instances built from equal fields compare and hash alike.
 */
package app.bulb.params

class BulbDefaultValues(
    val on: Boolean,
    val brightness: Int?,
    val color: BulbColor?,
    val temperature: BulbTemperature?,
) : DefaultValues() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is BulbDefaultValues) return false

        if (on != other.on) return false
        if (brightness != other.brightness) return false
        if (color != other.color) return false
        if (temperature != other.temperature) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from 1 or 0 for the flag and folds each nullable field in with 31, with null
        // counting as 0; on=true with every other field null gives 29791.
        var result = if (on) 1 else 0
        result = 31 * result + (brightness?.hashCode() ?: 0)
        result = 31 * result + (color?.hashCode() ?: 0)
        result = 31 * result + (temperature?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BulbDefaultValues(on=$on, brightness=$brightness, color=$color, temperature=$temperature)"
    }
}
