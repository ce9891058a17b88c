/*
 * Shows help texts chosen by the current InstallConfig and passes the two button presses to the
 * shared InstallViewModel as InstallHelpStep values. onCreateView inflates the binding, and
 * onViewCreated then calls bindViews to fill the texts and attach listeners. The screen is
 * reported by BaseEventFragment on each resume.
 */
package app.devtool.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import app.analytics.ScreenName
import app.databinding.GenericDeviceInstallHelpBinding
import app.install.InstallConfig
import com.orange.labs.smartfamily.devices.common.install.help.InstallHelpStep
import com.orange.maison.connectee.R

/**
 * Fragment providing the user with a brief installation help description for the device.
 */
class DeviceInstallHelpFragment : BaseEventFragment() {

    private val screen = ScreenName.DEVICE_INSTALLATION_HELP_MAIN

    override val trackedScreen: ScreenName
        get() = screen

    /**
     * Assigned in onCreateView. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: GenericDeviceInstallHelpBinding

    private fun bindViews() {
        // When the config has no entry in getLocalUiResources, the texts keep their layout values,
        // but the listeners below are still attached.
        getLocalUiResources(eventBus.installConfig)?.let { ui ->
            binding.messageText.setText(ui.titleResId)
            binding.titleText.setText(ui.descriptionResId)
            binding.positiveButton.setText(ui.confirmResId)
            binding.negativeButton.setText(ui.helpResId)
        }

        // set listeners
        binding.run {
            positiveButton.setOnClickListener { onConfirmClick(it) }
            negativeButton.setOnClickListener { onShowMoreClick(it) }
        }
    }

    private fun onConfirmClick(v: View) {
        confirm()
    }

    private fun onShowMoreClick(v: View) {
        showMore()
    }

    // UI

    private fun confirm() {
        // The step goes to the activity-scoped view model, so other fragments in the same activity
        // that share it can react to the step.
        eventBus.setStatus(InstallHelpStep.CONFIRMED)
    }

    private fun showMore() {
        eventBus.setStatus(InstallHelpStep.SHOW_MORE)
    }


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework attaches the returned root view
        // itself.
        binding = GenericDeviceInstallHelpBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    companion object {

        /**
         * The fields are filled by position in each constructor call below: title, description,
         * confirm label, then help label.
         */
        private data class LocalUIRes(
                @StringRes val titleResId: Int,
                @StringRes val descriptionResId: Int,
                @StringRes val confirmResId: Int,
                @StringRes val helpResId: Int,
        )

        /**
         * Maps five configs to their string sets. For example, DOOR_SENSOR gives the four
         * door_sensor_install_help_* strings, and any other config gives null.
         */
        private fun getLocalUiResources(family: InstallConfig): LocalUIRes? {
            return when (family) {
                // SMARTPLUG is the only case that uses a pairing confirm string and the generic
                // help_pairing_more_help string, rather than strings with its own install-help
                // prefix.
                InstallConfig.SMARTPLUG ->
                    LocalUIRes(
                            R.string.smartplug_install_help_subtitle,
                            R.string.smartplug_install_help_description,
                            R.string.help_smartplug_pairing_confirm,
                            R.string.help_pairing_more_help
                    )
                InstallConfig.MOTION_SENSOR ->
                    LocalUIRes(
                            R.string.motion_sensor_install_help_subtitle,
                            R.string.motion_sensor_install_help_description,
                            R.string.motion_sensor_install_help_confirm,
                            R.string.motion_sensor_install_help_more_help
                    )
                InstallConfig.DOOR_SENSOR ->
                    LocalUIRes(
                            R.string.door_sensor_install_help_subtitle,
                            R.string.door_sensor_install_help_description,
                            R.string.door_sensor_install_help_confirm,
                            R.string.door_sensor_install_help_more_help
                    )
                InstallConfig.WATER_LEAK_SENSOR ->
                    LocalUIRes(
                            R.string.water_leak_sensor_install_help_subtitle,
                            R.string.water_leak_sensor_install_help_description,
                            R.string.water_leak_sensor_install_help_confirm,
                            R.string.water_leak_sensor_install_help_more_help
                    )
                InstallConfig.WALL_SWITCH ->
                    LocalUIRes(
                            R.string.wall_switch_install_help_subtitle,
                            R.string.wall_switch_install_help_description,
                            R.string.wall_switch_install_help_confirm,
                            R.string.wall_switch_install_help_more_help
                    )
                else -> null
            }
        }
    }
}
