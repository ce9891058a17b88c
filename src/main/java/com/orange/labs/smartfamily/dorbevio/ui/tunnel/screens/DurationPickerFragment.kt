/*
 * Tunnel screen that offers suggested durations for one parameter and writes the chosen one back
 * to the shared view model. setupObservers reads the screen's parameter at index 0 once to
 * preselect the matching Duration. updateModel turns each chosen suggestion back into a parameter
 * with bindDurationParam and stores it in that same LiveData. setupObservers must therefore run
 * before any updateModel call, since durationLiveData is lateinit.
 */
package com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens

import android.content.Context
import androidx.core.view.isGone
import androidx.lifecycle.MutableLiveData
import app.analytics.ScreenTag
import app.bulb.params.Duration
import com.orange.maison.connectee.R
import app.device.model.MMUserConfigParamModel
import app.params.bindDurationParam
import app.screen.model.MMScreenModel

class DurationPickerFragment : TunnelChoiceFragment<Duration, MMScreenModel>() {

    override fun getScreenType() = ScreenTag.DORBEVIO_TUNNEL_DURATION_INPUT

    private lateinit var durationLiveData: MutableLiveData<MMUserConfigParamModel>
    private lateinit var duration: Duration

    companion object {

        fun newInstance(screenIndex: Int): DurationPickerFragment {
            val fragment = DurationPickerFragment()
            fragment.setScreenIndex(screenIndex)
            return fragment
        }
    }

    override fun setupViews(context: Context) {
        with(screenModel.mmScreenConfig.paramDescription()) {
            setupSuggestions(tunnelTitle, suggestionsFor(requireContext()))
        }
        binding.includedHeader.root.isGone = true
    }

    override fun setupObservers() {
        durationLiveData = viewModel.getScreenLiveData(screenIndex, 0)
        durationLiveData.observe(this) { onDurationChanged(it) }
    }

    private fun onDurationChanged(param: MMUserConfigParamModel?) {
        // Observing stops at the first value, so only that value preselects an item and later
        // writes from updateModel don't run selectItem again. A null first value selects nothing.
        durationLiveData.removeObservers(this)
        param?.let {
            duration = screenModel.mmScreenConfig.paramDescription().findDuration(it.mm)
            selectItem(duration)
        }
    }

    override fun getSuggestionsContentDescription(): String {
        return getString(R.string.dorbevio_suggested_durations_content_description)
    }

    override fun getSuggestionLabel(item: Duration?): String {
        return item.toString()
    }

    override fun updateModel(suggestion: Duration?) {
        durationLiveData.value = suggestion!! bindDurationParam screenModel.mmScreenConfig.paramDescription()
    }
}
