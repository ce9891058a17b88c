package app.device.model

import java.util.BitSet

// One bit per day of the week
class DaysOfWeekSet() : BitSet(7) {
    /**
     * BitSet equality compares which bits are set, so sets holding the same days are equal.
     */
    companion object DaysOfWeekSetDefaults
}
