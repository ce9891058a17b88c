/*
 * Shows the extra help screen of a device installation. It reads the install configuration from
 * the shared eventBus, picks three string resources for that configuration and writes them into
 * the inflated layout. Pressing the button reports the CONFIRMED help step back through the same
 * eventBus, so whoever observes it decides what comes next. The binding is created in onCreateView
 * and has to exist before onViewCreated fills it.
 */
package app.devtool.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.ScreenName
import app.databinding.FragmentGenericDeviceInstallMoreHelpBinding
import app.install.InstallConfig
import com.orange.labs.smartfamily.devices.common.install.help.InstallHelpStep
import com.orange.maison.connectee.R

class MoreHelpFragment : BaseEventFragment() {

    lateinit var binding: FragmentGenericDeviceInstallMoreHelpBinding

    /**
     * This is a getter, so it can read helpType even though that property is declared below. The
     * tracked screen name is the same for every configuration.
     */
    override val trackedScreen get() = helpType

    private val helpType = ScreenName.DEVICE_INSTALLATION_HELP_MORE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates without attaching, because the fragment framework adds the returned root to
        // container itself.
        binding = FragmentGenericDeviceInstallMoreHelpBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindContent()
    }

    private fun bindContent() {
        // Configurations with no entry in mapConfig keep the layout's own texts, yet the button
        // still gets its listener below.
        mapConfig(eventBus.installConfig)?.let {
            with(binding) {
                message.setText(it.titleResId)
                title.setText(it.descriptionResId)
                button.setText(it.confirmResId)
            }
        }

        binding.button.setOnClickListener { confirm() }
    }

    private fun confirm() = eventBus.setStatus(InstallHelpStep.CONFIRMED)


    companion object {

        // DOOR_SENSOR, for example, yields the door sensor subtitle, description and confirm
        // strings. Any configuration not listed yields null.
        private fun mapConfig(config: InstallConfig): LocalUIRes? = when (config) {
            InstallConfig.SMARTPLUG -> LocalUIRes(R.string.smartplug_install_more_help_subtitle, R.string.smartplug_install_more_help_description, R.string.more_help_smartplug_pairing_confirm)
            InstallConfig.DOOR_SENSOR -> LocalUIRes(R.string.door_sensor_install_more_help_subtitle, R.string.door_sensor_install_more_help_description, R.string.door_sensor_install_help_more_help_confirm)
            InstallConfig.MOTION_SENSOR -> LocalUIRes(R.string.motion_sensor_install_more_help_subtitle, R.string.motion_sensor_install_more_help_description, R.string.motion_sensor_install_help_more_help_confirm)
            InstallConfig.WATER_LEAK_SENSOR -> LocalUIRes(R.string.water_leak_sensor_install_more_help_subtitle, R.string.water_leak_sensor_install_more_help_description, R.string.water_leak_sensor_install_help_more_help_confirm)
            InstallConfig.WALL_SWITCH -> LocalUIRes(R.string.wall_switch_install_more_help_subtitle, R.string.wall_switch_install_more_help_description, R.string.wall_switch_install_help_more_help_confirm)
            else -> null
        }

        // Holds three string resource ids and is private to this fragment.
        private data class LocalUIRes(val titleResId: Int, val descriptionResId: Int, val confirmResId: Int)
    }
}
