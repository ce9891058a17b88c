package app.dorbevio

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.core.requireIntArgument
import app.core.requireIntArrayArgument
import app.core.requireStringArgument

/**
 * Base fragment for dorbevio screens, giving access to its arguments :
 *   -int : S_INDEX : screen index
 *   -int array : S_INDEXES : screen indexes
 *   -string : USER_CONFIG_ID : user config id
 */

abstract class ScreenArgsFragment : Fragment(){
    /**
     * Each value is read from the arguments on first access and then cached, so later argument
     * changes are not seen.
     */
    val screenIndex by lazy { requireIntArgument(S_INDEX) }

    val screenIndexes by lazy { requireIntArrayArgument(S_INDEXES) }

    val userConfigId by lazy { requireStringArgument(USER_CONFIG_ID) }


    /**
     * Each setter replaces the whole arguments bundle, so only the last call's keys remain.
     * setUserConfig therefore sets the index and the config id together.
     */
    fun setScreenIndex(index:Int) {
        arguments = bundleOf(S_INDEX to index)
    }

    fun setScreenIndexes(indexes:IntArray) {
        arguments = bundleOf(S_INDEXES to indexes)
    }

    fun setUserConfig(dorbevioUserConfigId: String, index: Int) {
        arguments = bundleOf(
            S_INDEX to index,
            USER_CONFIG_ID to dorbevioUserConfigId
        )
    }

    companion object {
        const val S_INDEX="screenIndex"
        const val S_INDEXES="screenIndexes"
        const val USER_CONFIG_ID = "userConfigId"
    }
}
