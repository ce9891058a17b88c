/*
 * Shows the pre-pairing instructions for one install config: two instruction texts, a static image
 * or an asset-based animation, and a confirm button, all taken from a per-config table in the
 * companion object. The confirm button moves the install flow on through goNext. The help button
 * opens a help activity, and an OK result from it also calls goNext. Content is bound in
 * onViewCreated. For configs with no table entry, the texts and illustration stay as inflated, but
 * both click listeners are still set.
 */
package app.install

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.analytics.ScreenName
import app.databinding.InstructionsBindingBase
import com.orange.labs.smartfamily.devices.common.install.help.GenericDeviceInstallHelpActivity
import com.orange.maison.connectee.R

/**
 * Display the instruction to pair the device.
 */
open class PairingInstructionsFragment : DeviceTestFragment() {

    /**
     * Assigned in onCreateView and read by setupContent and onDestroyView; reading it before
     * onCreateView throws, because it is lateinit.
     */
    lateinit var binding: InstructionsBindingBase
    override val flow: ScreenName = ScreenName.DEVICE_INSTALLATION_BEFORE_PAIRING
    /**
     * Registered when the fragment is constructed, since the Activity Result API needs
     * registration before the fragment starts; the callback passes on only the result code.
     */
    private val helpLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onHelpClosed(result.resultCode)
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = InstructionsBindingBase.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops any running animation before the superclass tears the view down.
        binding.animation.cancelAnimation()
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupContent()
    }

    /**
     * Returns null when getContent has no entry for the config, and Unit otherwise; onViewCreated
     * ignores the value. The listeners are wired before the lookup, so close and help work even
     * when no content is found.
     */
    private fun setupContent(): Unit? = with(binding) {
        closeView.setOnClickListener(::onCloseClick)
        helpView.setOnClickListener(::onHelpClick)

        val content = getContent(getInstallConfig()) ?: return null

        // text
        instruction1.setText(content.instruction_1)
        instruction2.setText(content.instruction_2)

        // illustration
        when (val illus = content.illustration) {
            is Illustration.Image -> {
                animation.setImageResource(illus.image)
            }
            is Illustration.Animation -> {
                // Both values are asset paths; the folder supplies the image files that the JSON
                // animation refers to.
                animation.setImageAssetsFolder(illus.imagesFolder)
                animation.setAnimation(illus.animatioon)
            }
        }

        // confirm button
        closeView.setText(content.confirm)
    }

    private fun onCloseClick(view: View) {
        goNext()
    }

    private fun onHelpClick(view: View) {
        launchHelpActivity()
    }

    private fun launchHelpActivity() {
        val actContext: Context = requireContext()
        val intent = createHelpIntent(actContext)
        helpLauncher.launch(intent)
    }

    /**
     * Subclasses may override this to open another help screen; by default the current install
     * config is passed to the generic help activity.
     */
    open fun createHelpIntent(context: Context): Intent {
        return GenericDeviceInstallHelpActivity.createIntent(context, getInstallConfig())
    }

    /**
     * Any other result, such as RESULT_CANCELED when the user backs out, leaves the user on this
     * screen.
     */
    private fun onHelpClosed(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            goNext()
        }
    }

    companion object {

        /**
         * Holds string resource ids for the two instruction lines and the confirm label, plus the
         * illustration to show.
         */
        private data class LocalUIRes(
            val instruction_1: Int,
            val instruction_2: Int,
            val illustration: Illustration,
            val confirm: Int
        )

        /**
         * Either a drawable resource id or a pair of asset paths for an animation; the when in
         * setupContent handles both subclasses.
         */
        private sealed class Illustration {
            data class Image(val image: Int) : Illustration()
            data class Animation(
                val imagesFolder: String,
                val animatioon: String
            ) : Illustration()
        }

        /**
         * Maps an install config to its screen content. For example, SMARTPLUG gives the smartplug
         * action text, the blinking smartplug animation and the shared before_pairing_confirm
         * label. The two light bulb configs use static images and their own confirm labels. Any
         * config not listed returns null.
         */
        private fun getContent(deviceType: InstallConfig): LocalUIRes? {
            return when (deviceType) {
                InstallConfig.DIMMABLE_LIGHT_BULB -> {
                    LocalUIRes(
                        R.string.screw_dimmable_light_bulb,
                        R.string.your_dimmable_light_bulb,
                        Illustration.Image(R.drawable.img_dimmable_bulb_pairing),
                        R.string.before_pairing_dimmable_bulb_confirm
                    )
                }
                InstallConfig.COLORED_LIGHT_BULB -> {
                    LocalUIRes(
                        R.string.screw_colored_light_bulb,
                        R.string.your_colored_light_bulb,
                        Illustration.Image(R.drawable.img_color_bulb_pairing),
                        R.string.before_pairing_colored_bulb_confirm
                    )
                }
                // From this entry on, every config uses an asset animation and the shared confirm
                // label.
                InstallConfig.SMARTPLUG -> LocalUIRes(
                    R.string.smartplug_before_pairing_action,
                    R.string.start_pairing_information,
                    Illustration.Animation(
                        "anims/smartplug/images",
                        "anims/smartplug/smartplug_blinking.json"
                    ),
                    R.string.before_pairing_confirm
                )
                InstallConfig.DOOR_SENSOR -> LocalUIRes(
                    R.string.start_pairing_door_sensor_insert_battery,
                    R.string.start_pairing_door_sensor_insert_battery_must_blink,
                    Illustration.Animation(
                        "anims/doorsensor/images",
                        "anims/doorsensor/door_blinking.json"
                    ),
                    R.string.before_pairing_confirm
                )
                InstallConfig.MOTION_SENSOR -> LocalUIRes(
                    R.string.start_pairing_motion_sensor_insert_battery,
                    R.string.start_pairing_motion_sensor_information,
                    Illustration.Animation(
                        "anims/motionsensor/images",
                        "anims/motionsensor/motionsensor_blinking.json"
                    ),
                    R.string.before_pairing_confirm
                )
                InstallConfig.WATER_LEAK_SENSOR -> LocalUIRes(
                    R.string.start_pairing_water_leak_sensor_insert_battery,
                    R.string.start_pairing_water_leak_sensor_information,
                    Illustration.Animation(
                        "anims/waterleaksensor/images",
                        "anims/waterleaksensor/waterleaksensor_blinking.json"
                    ),
                    R.string.before_pairing_confirm
                )
                InstallConfig.WALL_SWITCH -> LocalUIRes(
                    R.string.wall_switch_install_insert_battery_title,
                    R.string.wall_switch_install_insert_battery_description,
                    Illustration.Animation(
                        "anims/peltetix/images",
                        "anims/peltetix/interrupteur.json"
                    ),
                    R.string.before_pairing_confirm
                )
                else -> return null
            }
        }
    }
}
