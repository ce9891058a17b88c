/*
 * Fills a recap row from an MMScreenModel: the recap label of the parameter description, then the
 * value that findDuration returns for the selected mm, turned into text. create passes the config
 * id and screen index to setUserConfig. onCreateView must inflate the lateinit binding before
 * bindScreenModel writes to it, or the first access throws.
 */
package app.dorbevio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.FragmentDorbevioTunnelHourOrDurationRecapBinding
import app.screen.model.MMScreenModel

/**
 * Fragment used for displaying a device name on the DorbeVio recap screen
 */
class DeviceNameFragment : ScreenFragment<MMScreenModel>() {

    lateinit var binding: FragmentDorbevioTunnelHourOrDurationRecapBinding

    override fun bindScreenModel(screenModel: MMScreenModel) {
        val label = screenModel.mmScreenConfig.paramDescription().recapLabel
        val deviceName =
            screenModel.selection?.let { screenModel.mmScreenConfig.paramDescription().findDuration(it.mm).toString() } ?: run { "" }
        binding.hourText.text = label
        binding.durationText.text = deviceName
        binding.root.contentDescription = "$label $deviceName"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDorbevioTunnelHourOrDurationRecapBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        fun create(dorbevioUserConfigId: String, screenIndex: Int) =
            DeviceNameFragment().apply { setUserConfig(dorbevioUserConfigId, screenIndex) }
    }
}
