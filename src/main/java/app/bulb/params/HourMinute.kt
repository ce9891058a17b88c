/*
 * Holds a clock time as hour and minute and prints it as zero-padded "hh:mm". It parses such text
 * back through the companion. Equality and hashing use both numbers.
 */
package app.bulb.params

import java.text.ParseException

class HourMinute(val hour: Int, val minute: Int = 0) {
	override fun toString(): String {
		return "%02d:%02d".format(hour, minute)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true

		if (other !is HourMinute) return false

		if (hour != other.hour) return false
		if (minute != other.minute) return false

		return true
	}

	override fun hashCode(): Int {
		var result = hour
		result = 31 * result + minute
		return result
	}

	companion object PARSER {
		fun parse(formattedHour: String): HourMinute {
			// find takes the first digits:digits run anywhere in the text, so "at 7:05pm" gives
			// hour 7, minute 5. The values are not range-checked, so "25:70" is kept as is.
			val result = TIME_PATTERN.find(formattedHour)?.destructured?.let { (ah,am) ->
				HourMinute(ah.toInt(), am.toInt())
			}

			// Text without a digits:digits run yields ParseException at offset 0, while a digit
			// run too long for Int makes toInt throw NumberFormatException instead.
			return result ?: throw ParseException("Cannot parse $formattedHour as hh:mm", 0)
		}

		private val TIME_PATTERN = Regex("(\\d+):(\\d+)")

	}
}
