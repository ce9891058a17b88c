/*
 * Edits several screen models at once, identified by an array of indexes. loadArguments reads the
 * array and fetches the matching models from the view model. The same array is passed to
 * CompositeDeviceSelectionFragment and, on back, to releaseScreens.
 */
package com.orange.labs.smartfamily.dorbevio.ui.edit

import android.content.Context
import android.content.Intent
import app.core.requireIntArrayExtra
import app.screen.model.ScreenModel
import com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens.BaseTunnelFragment
import com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens.CompositeDeviceSelectionFragment

class DorbevioEditMultiBlocksDevicesParameterActivity : DorbevioEditBaseActivity() {

    private lateinit var screens: IntArray
    private lateinit var screenModels: List<ScreenModel>

    override fun loadArguments() {
        screens = requireIntArrayExtra("screen-models")
        screenModels = viewModel.getScreens(screens)
    }

    override fun createScreenFragment(): BaseTunnelFragment<*> =
        CompositeDeviceSelectionFragment.newInstance(screens)

    override fun applyChanges() {
        viewModel.releaseScreens(screens)
    }

    companion object {

        /**
         * Stores the title and indexes under the same keys that loadArguments and the base
         * activity read.
         */
        fun createIntent(context: Context?, title: String, screenIndexes: IntArray): Intent {
            return Intent(context, DorbevioEditMultiBlocksDevicesParameterActivity::class.java)
                .putExtra("dorbevio-name", title)
                .putExtra("screen-models", screenIndexes)
        }

    }

}
