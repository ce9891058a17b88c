/*
 * Stores a time span as hours, minutes and seconds with an optional display label. It derives
 * total seconds and whole minutes from those parts. Unless a label is set, toString renders the
 * span as a short text.
 */
package app.bulb.params

class Duration(
	private val hours: Int = 0,
	private val minutes: Int = 0,
	val seconds: Int = 0,
	private val label: String? = null
) {

	val totalSeconds: Int
		get() = ((hours * 60) + minutes) * 60 + seconds

	val totalMinutes: Int
		get() = totalSeconds / 60

	/**
	 * A non-null label wins outright. Otherwise m is the whole minutes and s the leftover seconds;
	 * for example 1 h 30 min 0 s gives m = 90 and s = 0.
	 */
	override fun toString(): String = label ?: run {
		val m = totalMinutes
		val s = totalSeconds % 60
		when {
			// Under a minute the raw seconds field is shown, so seconds = 45 gives "45 s".
			m == 0 -> "$seconds s"
			m < 60 && s == 0 -> "$m min"
			m < 60 -> "$m min $s s"
			// From one hour up, leftover seconds are not shown, and 120 minutes prints "2 h".
			m % 60 == 0 -> "${m / 60} h"
			else -> "${m / 60} h " + m % 60
		}
	}

	/**
	 * Equality compares the stored parts and the label, not totalSeconds, so 60 minutes and 1 hour
	 * are not equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true

		if (other !is Duration) return false

		if (hours != other.hours) return false
		if (minutes != other.minutes) return false
		if (seconds != other.seconds) return false
		if (label != other.label) return false

		return true
	}

	override fun hashCode(): Int {
		var result = hours
		result = 31 * result + minutes
		result = 31 * result + seconds
		result = 31 * result + (label?.hashCode() ?: 0)
		return result
	}
}
