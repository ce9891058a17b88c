/*
 * Edits a single screen model, chosen by an index passed in the intent. The model fetched in
 * loadArguments decides which tunnel fragment is created, and that fragment receives only the
 * index. On back, the same index is released on the view model.
 */
package com.orange.labs.smartfamily.dorbevio.ui.edit

import android.content.Context
import android.content.Intent
import app.core.requireIntExtra
import app.screen.model.BetweenHHMM1andHHMM2ScreenModel
import app.screen.model.BetweenHHMM1andHHMM2WeeklyScreenModel
import app.screen.model.DevicePickerScreenModel
import app.screen.model.HHMMScreenModel
import app.screen.model.MMScreenModel
import app.screen.model.ScreenModel
import logging.Logger2
import com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens.BaseTunnelFragment
import com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens.DeviceSelectionFragment
import com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens.DurationPickerFragment
import com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens.HourInputFragment
import com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens.ScheduleFragment
import com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens.TunnelScheduleFragment

class DorbevioEditParameterActivity : DorbevioEditBaseActivity() {

    private var screenModelIndex: Int = 0
    private lateinit var screenModel: ScreenModel

    override fun loadArguments() {
        screenModelIndex = requireIntExtra("screen-model")
        screenModel = viewModel.getScreen(screenModelIndex)
    }

    /**
     * The model's runtime type picks the fragment; for example, an HHMMScreenModel at index 3
     * gives HourInputFragment.newInstance(3). The local val gives a stable copy of the lateinit
     * property. The weekly check comes before the plain between-times check, so if the weekly
     * model were a subtype of the other, swapping the two would send it to ScheduleFragment.
     */
    override fun createScreenFragment(): BaseTunnelFragment<*> =
        when (val screenModel = this.screenModel) {
        is HHMMScreenModel -> HourInputFragment.newInstance(
            screenModelIndex
        )
        is MMScreenModel -> DurationPickerFragment.newInstance(
            screenModelIndex
        )
        is DevicePickerScreenModel -> DeviceSelectionFragment.newInstance(
            screenModelIndex
        )
        is BetweenHHMM1andHHMM2WeeklyScreenModel -> TunnelScheduleFragment.newInstance(
            screenModelIndex
        )
        is BetweenHHMM1andHHMM2ScreenModel -> ScheduleFragment.newInstance(
            screenModelIndex
        )
        else -> {
            // Any other model type is logged and then thrown during onCreate, before the OK button
            // is wired.
            Logger2.error("Unknown tunnel screen model: $screenModel")
            throw IllegalStateException("Unknown tunnel screen model: $screenModel")
        }
    }

    override fun applyChanges() {
        viewModel.releaseScreen(screenModelIndex)
    }

    companion object {

        /**
         * The index is stored under "screen-model", the key that loadArguments reads with
         * requireIntExtra.
         */
        fun createIntent(context: Context?, title: String, screenIndex: Int): Intent {
            return Intent(context, DorbevioEditParameterActivity::class.java)
                .putExtra("dorbevio-name", title)
                .putExtra("screen-model", screenIndex)
        }

    }

}
