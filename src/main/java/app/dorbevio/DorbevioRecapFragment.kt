/*
 * Recap screen for a time-window step. It shows the screen's recap title and the start and end
 * time slot, formatted from their hours and minutes through a string resource.
 */
package app.dorbevio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.TunnelPeriodRecapFragmentBinding
import app.screen.model.BetweenHHMM1andHHMM2ScreenModel
import com.orange.maison.connectee.R

class DorbevioRecapFragment : ScreenFragment<BetweenHHMM1andHHMM2ScreenModel>() {
    lateinit var binding: TunnelPeriodRecapFragmentBinding

    override fun bindScreenModel(screenModel: BetweenHHMM1andHHMM2ScreenModel) {
        binding.apply {
            val title = screenModel.betweenHHMM1andHHMM2ScreenConfig.recapTitle
            // Both startTime and endTime must be set by the time the model is bound; a null one
            // throws here.
            val timeSlot = getString(
                R.string.dorbevio_recap_time_slot,
                screenModel.startTime!!.hhmm.hour,
                screenModel.startTime!!.hhmm.minute,
                screenModel.endTime!!.hhmm.hour,
                screenModel.endTime!!.hhmm.minute)

            recapText.text = title
            titleText.text = timeSlot
            // The root carries one combined description of title and slot, with its connecting
            // text written in code rather than taken from resources.
            root.contentDescription = "$title : de $timeSlot"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TunnelPeriodRecapFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    companion object {
        /**
         * Stores the user config id and screen index as arguments; the base classes read them to
         * get the shared view model and to pick this screen's model.
         */
        fun newInstance(dorbevioUserConfigId: String, index: Int) = DorbevioRecapFragment().apply {
            setUserConfig(dorbevioUserConfigId, index)
        }
    }
}
