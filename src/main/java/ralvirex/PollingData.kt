package ralvirex

import com.orange.authentication.lowLevelApi.api.LowLeveLRalviRexPollingData

/**
 * The polling data.
 *
 * @param delay the delay before polling starts
 * @param period the period between 2 polling requests
 * @param path the polling path
 * @param login the login
 * @param longCookie `true` if the cookie should be long-lived, `false` otherwise
 */
class PollingData(override val delay: Int = 1, override val period: Int = 0, override val path: String = "", override val login: String = "", override val longCookie: Boolean = true) : LowLeveLRalviRexPollingData {


    /**
     * Equality compares all five fields, and only against other PollingData instances, so another
     * class implementing the same interface is never equal to this one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PollingData) return false

        return this.delay == other.delay && this.period == other.period && this.path == other.path && this.login == other.login && this.longCookie == other.longCookie
    }
    /**
     * Mixes the same five fields as equals with multiplier 31, so equal instances hash equally;
     * longCookie adds 1 when true, 0 when false.
     */
    override  fun hashCode(): Int {
        var result = delay
        result = 31 * result + period
        result = 31 * result + path.hashCode()
        result = 31 * result + login.hashCode()
        result = 31 * result + if (longCookie) 1 else 0
        return result
    }
    override  fun toString(): String {
        return "MCPollingData(delay=$delay, period=$period, path=$path, login=$login, longCookie=$longCookie)"
    }

}
