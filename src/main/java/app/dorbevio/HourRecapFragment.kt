/*
 * Fills a recap row from an HHMMScreenModel: the recap label of the parameter description, then
 * the selected hour and minute formatted by a string resource. create passes the config id and
 * screen index to setUserConfig. onCreateView must inflate the lateinit binding before
 * bindScreenModel runs.
 */
package app.dorbevio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.FragmentDorbevioTunnelHourOrDurationRecapBinding
import app.screen.model.HHMMScreenModel
import com.orange.maison.connectee.R

class HourRecapFragment : ScreenFragment<HHMMScreenModel>() {

    lateinit var binding: FragmentDorbevioTunnelHourOrDurationRecapBinding

    override fun bindScreenModel(screenModel: HHMMScreenModel) {
        val label = screenModel.hhmmScreenConfig.paramDescription().recapLabel
        // The value is empty when there is no selection or its hhmm is null; otherwise the hour
        // and minute fill the dorbevio_hour_display_recap format in that order.
        val hhmm = screenModel.selection?.hhmm?.let { hhmm ->
            getString(R.string.dorbevio_hour_display_recap, hhmm.hour, hhmm.minute)
        } ?: run { "" }
        binding.hourText.text = label
        binding.durationText.text = hhmm
        binding.root.contentDescription = "$label $hhmm"
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDorbevioTunnelHourOrDurationRecapBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        fun create(dorbevioUserConfigId: String, screenIndex: Int) =
            HourRecapFragment().apply { setUserConfig(dorbevioUserConfigId, screenIndex) }
    }
}
