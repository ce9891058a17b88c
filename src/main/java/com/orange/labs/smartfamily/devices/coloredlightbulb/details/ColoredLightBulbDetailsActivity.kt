/*
 * Shows a colored light bulb's details and passes user actions from the bulb settings view and the
 * power switch to a LightBulbViewModel, whose LiveData is rendered back into the binding. onCreate
 * inflates the binding and sets the content view before the base class runs. initialize reads the
 * force-color extra and registers observers and listeners. refreshContent rebinds the current
 * device to the view model and wires a help button for disconnected DECT/ULE bulbs. Commands share
 * one Throttler, and failed commands arrive as one-shot events shown in a snackbar.
 */
package com.orange.labs.smartfamily.devices.coloredlightbulb.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import app.analytics.DeviceEvent
import app.analytics.ScreenTag
import app.analytics.UiEvent
import app.bulb.Ambiance
import app.bulb.BulbSettingsListener
import app.bulb.toBulbMode
import app.core.Throttler
import app.databinding.ColoredLightBulbDetailsBinding
import app.device.deviceKindOf
import app.help.HelpUrl
import app.lightbulb2.LightBulbViewModel
import app.ui.util2.ErrorSnackbarHelper
import lightcolor.LightColor
import lightcolor.bulbType
import lightcolor.toColorInt
import device.details.DeviceBaseActivity
import device.details.isNotTuya
import com.orange.labs.smartfamily.devices.common.edit.DeviceEditActivity
import com.orange.labs.smartfamily.devices.coloredlightbulb.common.TabIndex
import com.orange.labs.smartfamily.error.ErrorCause
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.ColoredLightBulb
import com.orange.smartlife.client.device.DeviceGroup

class ColoredLightBulbDetailsActivity : DeviceBaseActivity<ColoredLightBulb>(), BulbSettingsListener {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ColoredLightBulbDetailsBinding
    override fun showUnknownDevice() {}

    lateinit var menu: Menu

    /**
     * Taken from the launch intent in initialize, passed to bind, and cleared once bind reports
     * the first refresh, so later refreshes do not force color mode again.
     */
    private var forceColorMode: Boolean = false

    private fun observeViewModel() {
        // bulb settings
        bulbViewModel.colorTabs.observe(this) { (colorTabs, selectedTab, whiteTabEnabled) ->
            binding.bulbSettings.setTabs(colorTabs, selectedTab, whiteTabEnabled)
        }

        bulbViewModel.colorMode.observe(this) { colorMode ->
            binding.deviceIconAndState.setColorIndicator(colorMode.toColorInt())

            binding.bulbSettings.colorMode = colorMode
        }

        bulbViewModel.brightness.observe(this) { dimmerLevel ->
            binding.bulbSettings.dimmerLevel = dimmerLevel
        }

        // The snackbar is shown only when consume() returns true.
        bulbViewModel.oneShotEvent.observe(this) { event ->
            if (event.consume()) showCommandFailed()
        }
    }

    private val bulbViewModel: LightBulbViewModel by viewModels()

    /**
     * Returns a help URL paired with its analytics event. The white-bulb pair is chosen only when
     * the bulb supports neither color nor color temperature, so a bulb that supports only
     * temperature gets the color pair.
     */
    private fun helpFor(bulb: ColoredLightBulb) =
        if (!bulb.supportsColor() && !bulb.supportsColorTemperature())
            HelpUrl.ERROR_WHITE_LIGHT_BULB_DISCONNECTED to UiEvent.DISCONNECTED_WHITE_LIGHT_BULB_HELP
        else
            HelpUrl.ERROR_COLOR_LIGHT_BULB_DISCONNECTED to UiEvent.DISCONNECTED_COLOR_LIGHT_BULB_HELP

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding receives both the base view model and the bulb view model, so layout
        // expressions can read from either.
        binding = ColoredLightBulbDetailsBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@ColoredLightBulbDetailsActivity
            viewModel = this@ColoredLightBulbDetailsActivity.viewModel
            bulbState = bulbViewModel

            bottomBanner.setButtonClickListener { openDorbevioDetails() }
            topBanner.setButtonClickListener { openDorbevioCatalog() }
        }

        setContentView(binding.root)
        // Runs after setContentView, so the binding and the content view are already in place when
        // base-class code runs.
        super.onCreate(savedInstanceState)
    }

    /**
     * One instance is shared by color, ambiance and other throttled commands, so these calls
     * throttle one another.
     */
    private val throttler = Throttler(1000)

    /** Run the action unless the light bulb is disconnected. */
    private fun runIfConnected(action: () -> Unit) {
        // When the bulb is disconnected, or the throttler rejects the call, the action is dropped
        // without feedback.
        if (device.isConnected) throttler.runThrottled { action() }
    }

    private fun tabEvent(tabIndex: TabIndex) = when (tabIndex) {
        TabIndex.COLOR_TAB -> UiEvent.SHOW_BULB_COLOR_TAB
        TabIndex.WHITE_TAB -> UiEvent.SHOW_BULB_TEMPERATURE_TAB
        TabIndex.AMBIANCE_TAB -> UiEvent.SHOW_BULB_AMBIANCE_TAB
    }

    override fun onTemperatureChanged(temperature: Int) {
        reportingManager.clickWithParams(DeviceEvent.ACTION_SET_LEVEL, temperature.toString(), screenTagWithParams)
        bulbViewModel.setBrightness(temperature)
    }

    override fun onTabSelected(tabIndex: TabIndex) {
        reportingManager.onElementClick(tabEvent(tabIndex), screenTagWithParams)
        bulbViewModel.setBulbMode(tabIndex.toBulbMode())
    }

    override fun onColorModeChanged(colorMode: LightColor) {
        val event = if ((colorMode is LightColor.HueSaturation)) UiEvent.SELECT_BULB_COLOR else UiEvent.SELECT_BULB_WHITE_TEMPERATURE
        reportingManager.onElementClick(event, screenTagWithParams)
        // The click is reported even when disconnected; only the command itself waits on the
        // connection and the throttle.
        runIfConnected { bulbViewModel.setColorMode(colorMode) }
    }

    override fun onAmbianceSelected(ambiance: Ambiance) {
        reportingManager.clickWithParams(
                DeviceEvent.SELECT_BULB_AMBIANCE,
                getString(ambiance.label),
                screenTagWithParams
        )
        // No connection check is made here. The mode, then the color, then the brightness are sent
        // together inside a single throttled block.
        throttler.runThrottled {
            bulbViewModel.setBulbMode(ambiance.toBulbMode())
            bulbViewModel.setColorMode(ambiance.colorMode)
            bulbViewModel.setBrightness(ambiance.luminosity)
        }
    }

    private fun onPowerClicked() {
        // The click is ignored while the bulb is disconnected, so nothing is reported.
        if (device.isConnected) {
            // the new state is the opposite of the switch's current selection
            val power = !binding.powerSwitch.isSelected
            reportingManager.clickWithParams(DeviceEvent.ACTION_ON_OFF, if (power) "on" else "off", screenTagWithParams)
            bulbViewModel.setPower(power)
        }
    }

    private fun showCommandFailed() {
        reportingManager.onError(device.bulbType, ErrorCause.DEVICE_COMMAND_FAILED)
        ErrorSnackbarHelper.show(this, binding.scrollView, R.string.colored_light_bulb_command_failed)
    }

    override fun initialize() {
        super.initialize()

        forceColorMode = intent.getBooleanExtra(FORCE_COLOR_MODE_ON_FIRST_DISPLAY_EXTRA, false)

        observeViewModel()

        binding.powerSwitch.setOnClickListener { onPowerClicked() }

        binding.bulbSettings.listener = this@ColoredLightBulbDetailsActivity
    }

    override fun refreshContent() {
        // bind returns true on the first refresh for this screen.
        val isFirstRefresh = bulbViewModel.bind(device, forceColorMode)
        if (isFirstRefresh) forceColorMode = false

        // Display the help button if:
        // - The bulb is DECT/ULE
        // - The bulb is disconnected
        if (!device.isConnected && device.deviceKey.group == DeviceGroup.DECT_ULE) {
            binding.colorControl.retryButton.apply {
                val (helpUrl, uiEvent) = helpFor(device)

                // When the help URL is invalid, the button stays hidden.
                visibility = if (helpUrl.isUrlValid) View.VISIBLE else View.GONE

                setOnClickListener { helpUrl.gotoFaq(uiEvent) }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menu = menu

        menuInflater.inflate(R.menu.menu_edit_device, menu)

        // Each time the menu is created, a new observer is added. The edit item is shown only when
        // isNotTuya() is true, so a null device hides it.
        viewModel.getDeviceLiveData().observe(this) { deviceItem ->
            menu.findItem(R.id.modify_device_button)?.isVisible = deviceItem?.isNotTuya() == true
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.modify_device_button) {
            reportingManager.clickWithParamsOnScreen(DeviceEvent.DEVICE_MODIFICATION, device.deviceKindOf().route, ScreenTag.DEVICE_DETAILS)

            startActivity(
                    DeviceEditActivity.createIntent(
                            this, deviceId, device, device.usage 
                            ?: ""))
        }

        // Control falls through to super even after the edit item was handled.
        return super.onOptionsItemSelected(item)
    }

    companion object Launcher {
        const val FORCE_COLOR_MODE_ON_FIRST_DISPLAY_EXTRA = "FORCE_COLOR_MODE_ON_FIRST_DISPLAY_EXTRA"

        /**
         * Extras are added only when non-null. A missing force flag reads as false in initialize.
         */
        fun createIntent(context: Context, deviceId: String?, forceColorMode: Boolean? = null) =
                Intent(context, ColoredLightBulbDetailsActivity::class.java).apply {
                    if (deviceId != null) putExtra("DEVICE_ID_EXTRA", deviceId)
                    if (forceColorMode != null) putExtra(FORCE_COLOR_MODE_ON_FIRST_DISPLAY_EXTRA, forceColorMode)
                }

        fun start(context: Context, deviceId: String) {
            // The force flag is left out, so the screen opens without forcing color mode.
            context.startActivity(createIntent(context, deviceId))
        }
    }
}
