package dorbevio.devices.util

import com.orange.smartlife.client.dorbevio.devices.DorbevioPlug

/**
 * When both on and off are set, on wins and the result is true.
 */
object PlugStateHelper {

    /**
     * @return null if the state is undefined
     */
    @JvmStatic
    fun getPowerState(
            dorbevioPlug: DorbevioPlug
    ): Boolean? = if (dorbevioPlug.on != null) true else if (dorbevioPlug.off != null) false else null
}
