/*
 * Wraps one integer temperature as a value object whose equality and hash both come from that
 * integer alone.
 */
package app.bulb.params

class BulbTemperature(val temperature: Int) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true

		if (other !is BulbTemperature) return false

		if (temperature != other.temperature) return false

		return true
	}

	override fun hashCode(): Int {
		// The hash is the stored value itself, so 5 hashes to 5.
		return temperature
	}

	override fun toString(): String {
		return "BulbTemperature(temperature=$temperature)"
	}
}
