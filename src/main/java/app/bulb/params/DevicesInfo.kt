/*
 * Carries four optional message strings for the cases where no compatible devices or no selected
 * devices exist, one pair for a recap view and one for a modify view. Every field defaults to
 * null, so a caller sets only the messages it needs. Equality and hashing compare all four strings
 * by value.
 */
package app.bulb.params

class DevicesInfo(
    val recapNoCompatibleDevices: String? = null,
    val recapNoSelectedDevices: String? = null,
    val modifyNoCompatibleDevices: String? = null,
    val modifyNoSelectedDevices: String? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DevicesInfo) return false

        if (recapNoCompatibleDevices != other.recapNoCompatibleDevices) return false
        if (recapNoSelectedDevices != other.recapNoSelectedDevices) return false
        if (modifyNoCompatibleDevices != other.modifyNoCompatibleDevices) return false
        if (modifyNoSelectedDevices != other.modifyNoSelectedDevices) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field contributes 0, so an instance with all four left unset hashes to 0.
        var result = recapNoCompatibleDevices?.hashCode() ?: 0
        result = 31 * result + (recapNoSelectedDevices?.hashCode() ?: 0)
        result = 31 * result + (modifyNoCompatibleDevices?.hashCode() ?: 0)
        result = 31 * result + (modifyNoSelectedDevices?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DevicesInfo(recapNoCompatibleDevices=$recapNoCompatibleDevices, recapNoSelectedDevices=$recapNoSelectedDevices, modifyNoCompatibleDevices=$modifyNoCompatibleDevices, modifyNoSelectedDevices=$modifyNoSelectedDevices)"
    }
}
