package app.dorbevio.ui

import com.orange.smartlife.client.dorbevio.DorbevioUserConfig

/**
 * Receives row clicks and toggle changes from the dorbevio config list.
 */
interface DorbevioConfigCallback : DorbevioConfigItemView.ActivationStateListener {

    fun onUserConfigSelected(userConfig: DorbevioUserConfig)
}
