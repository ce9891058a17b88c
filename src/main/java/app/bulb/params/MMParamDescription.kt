/*
 * Describes a duration parameter with suggested durations counted in one unit; findDuration turns
 * a stored amount back into a Duration, reusing a matching suggestion or building a new one.
 */
package app.bulb.params

import app.automation.rules.BlockType
import app.params.Indexed
import app.screen.model.ConfigFilter

data class MMParamDescription(
    override val index: Int = Int.MIN_VALUE,
    override val blockType: BlockType,
    override val paramInstance: ParamType,
    override val tunnelTitle: String,
    override val recapLabel: String,
    val tunnelSuggestedDurations: List<Duration>,
    val defaultValue: Duration? = null,
    val unit: DurationUnit = DurationUnit.MINUTE
) : ParamDescription, Indexed, ConfigFilter {

    /**
     * Returns the first suggestion whose amount in unit equals value; for example, 5 with MINUTE
     * returns a suggestion with five total minutes, or else a new Duration(minutes = 5).
     */
    fun findDuration(value: Int): Duration {
        return tunnelSuggestedDurations.find { unit.extractAmount(it) == value } ?: unit.createDuration(value)
    }

    /**
     * Each constant converts in both directions, so its extractAmount and createDuration must
     * agree on the same unit.
     */
    enum class DurationUnit {
        MINUTE {
            override fun extractAmount(duration: Duration): Int {
                return duration.totalMinutes
            }

            override fun createDuration(value: Int): Duration {
                return Duration(minutes = value)
            }
        },
        SECONDS {
            override fun extractAmount(duration: Duration): Int {
                return duration.totalSeconds
            }

            override fun createDuration(value: Int): Duration {
                return Duration(seconds = value)
            }
        };

        abstract fun extractAmount(duration: Duration): Int

        abstract fun createDuration(value: Int): Duration
    }
}
