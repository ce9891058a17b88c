/*
 * Edits a colored light bulb's settings and returns them to the caller as an activity result. The
 * caller builds the launch intent with createIntent, and the view model is created lazily from
 * those same extras, so the keys and encodings on both sides must agree. User actions arrive
 * through the BulbSettingsListener callbacks, are reported to analytics, and are then pushed into
 * the view model. The view model's LiveData updates the state view and the settings view through
 * observeViewModel. Saving packs the view model's current values into a result intent and
 * finishes, while a recreated instance finishes at once because the launch context is not kept.
 */
package com.orange.labs.smartfamily.dorbevio.ui.devices.coloredlightbulb

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.analytics.DeviceEvent
import app.analytics.ScreenName
import app.analytics.ScreenTagWithParams
import app.analytics.UiEvent
import app.devtool.BaseActivity
import app.blockparams.toColorModeParam
import app.bulb.Ambiance
import app.bulb.BulbSettingsListener
import app.bulb.params.BulbControlType
import com.orange.labs.smartfamily.devices.coloredlightbulb.common.TabIndex
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.ColoredLightBulb
import app.core.getBundleExtra
import app.core.requireBooleanExtra
import app.core.requireIntArrayExtra
import app.core.requireIntExtra
import app.core.requireSerializableExtra
import app.core.requireStringExtra
import app.databinding.ColoredBulbSettingsBinding
import app.device.deviceKindOf
import app.lightbulb.ColoredLightBulbViewModel
import app.lightbulb.ColoredLightBulbViewModelFactory
import app.lightbulb.toBundle
import app.lightbulb.toLightState
import lightcolor.LightColor
import lightcolor.toColorInt
import app.device.model.LightSetting
import logging.Logger2

class DorbevioColoredLightBulbSettingsActivity : BaseActivity(), BulbSettingsListener {

    lateinit var binding: ColoredBulbSettingsBinding

    /**
     * Built on first access from the launch extras, read with the require helpers except for the
     * optional color mode bundle. Allowed settings travel as enum ordinals, so an index outside
     * BulbControlType's range throws, and reordering that enum changes what each sent ordinal
     * means.
     */
    private val viewModel: ColoredLightBulbViewModel by viewModels {
        val allowedSettings = requireIntArrayExtra(ALLOWED_SETTINGS_EXTRA).map {
            BulbControlType.values()[it]
        }

        val device = requireSerializableExtra(DEVICE_EXTRA) as ColoredLightBulb
        val isOn = requireBooleanExtra(ON_EXTRA)
        val customState = getBundleExtra(COLOR_MODE_EXTRA)
        val intensity = requireIntExtra(INTENSITY_EXTRA)

        ColoredLightBulbViewModelFactory(allowedSettings, device, isOn, toLightState(customState), intensity)
    }

    private fun setUpActionBar() {
        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_close)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * A white setting opens the white tab, and any other setting, including null, opens the color
     * tab, so the ambiance tab is never chosen as the starting tab.
     */
    private fun tabFor(initialState: LightSetting?): TabIndex =
        when (initialState) {
            is LightSetting.WhiteSetting -> TabIndex.WHITE_TAB
            else -> TabIndex.COLOR_TAB
        }

    private fun uiEventFor(targetTab: TabIndex) = when (targetTab) {
        TabIndex.COLOR_TAB -> UiEvent.SHOW_BULB_COLOR_TAB
        TabIndex.WHITE_TAB -> UiEvent.SHOW_BULB_TEMPERATURE_TAB
        TabIndex.AMBIANCE_TAB -> UiEvent.SHOW_BULB_AMBIANCE_TAB
    }

    private fun updateColor(isColor: Boolean) {
        viewModel.setColor(isColor)
    }

    private fun observeViewModel() {
        viewModel.isColor.observe(this) { isColor ->
            binding.deviceStateView.showState = isColor
        }

        // Each new mode updates both the state view's indicator color and the settings view, which
        // keeps the two in step.
        viewModel.mode.observe(this) { colorMode ->
            binding.deviceStateView.setColorIndicator(colorMode.toColorInt())
            binding.bulbSettingsView.colorMode = colorMode
        }

        viewModel.brightnessLevel.observe(this) { brightnessLevel ->
            binding.bulbSettingsView.dimmerLevel = brightnessLevel
        }
    }

    /**
     * The result always carries the device id, and the isColor value goes under ON_EXTRA. The
     * color mode bundle and the intensity are added only when colorSupported is exactly true, so a
     * null or false value leaves them out and the caller must cope with their absence.
     */
    private fun sendResult() {
        val result = Intent()
        result.putExtra(DEVICE_ID_EXTRA, viewModel.bulb.deviceKey.id)
        result.putExtra(ON_EXTRA, viewModel.isColor.value)
        if (viewModel.colorSupported.value == true) {
            result.putExtra(COLOR_MODE_EXTRA, toBundle(viewModel.mode.value?.toColorModeParam()))
            result.putExtra(INTENSITY_EXTRA, viewModel.brightnessLevel.value)
        }
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    /**
     * Evaluated on every access; while bulbState has no value, the route parameter falls back to
     * an empty string.
     */
    override val screenTagWithParams: ScreenTagWithParams get() = ScreenTagWithParams(
        ScreenName.DORBEVIO_LIGHT_BULB_SETTINGS,
        viewModel.bulbState.value?.deviceKindOf()?.route.orEmpty()
    )


    // BulbSettingsListener

    override fun onColorModeChanged(colorMode: LightColor) {
        // A HueSaturation color is reported as a color selection, and every other LightColor as a
        // white temperature selection; the report goes out before the view model changes.
        val uiEvent =
            if (colorMode is LightColor.HueSaturation) UiEvent.SELECT_BULB_COLOR
            else UiEvent.SELECT_BULB_WHITE_TEMPERATURE
        reportingManager.onElementClick(uiEvent, screenTagWithParams)
        viewModel.setColorMode(colorMode)
    }


    override fun onTemperatureChanged(intensity: Int) {
        // The level is reported as text, so 75 is sent as "75", and is then applied as the
        // brightness.
        reportingManager.clickWithParams(
            DeviceEvent.ACTION_SET_LEVEL,
            intensity.toString(),
            screenTagWithParams
        )
        viewModel.setBrightness(intensity)
    }

    override fun onTabSelected(tabIndex: TabIndex) {
        reportingManager.onElementClick(uiEventFor(tabIndex), screenTagWithParams)
        // The ambiance tab leaves the power state unchanged, while the color tab passes true and
        // the white tab passes false.
        if (tabIndex != TabIndex.AMBIANCE_TAB) {
            viewModel.setPowerState(tabIndex == TabIndex.COLOR_TAB)
        }
    }

    override fun onAmbianceSelected(ambiance: Ambiance) {
        reportingManager.clickWithParams(
            DeviceEvent.SELECT_BULB_AMBIANCE,
            getString(ambiance.label),
            screenTagWithParams
        )
        // An ambiance applies two values in order: its color mode first, then its luminosity as
        // the brightness.
        viewModel.setColorMode(ambiance.colorMode)
        viewModel.setBrightness(ambiance.luminosity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A non-null state means the activity was recreated, so it finishes instead of rebuilding;
        // on that path binding is never initialized, and nothing may touch it.
        if (savedInstanceState == null) {
            setUpActionBar()
            title = requireStringExtra(TITLE_EXTRA)

            binding = ColoredBulbSettingsBinding.inflate(layoutInflater).also {
                // The lifecycle owner is set so the bound view model's LiveData can refresh the
                // layout.
                it.lifecycleOwner = this
                it.setSettings(viewModel)
                // The starting tab comes from the view model's initial state through tabFor.
                it.bulbSettingsView.setTabs(
                    viewModel.tabs,
                    tabFor(viewModel.initialState),
                    viewModel.bulb.supportsColorTemperature()
                )
                it.bulbSettingsView.listener = this
                // Checking the box pushes the new flag to the view model and switches the
                // accessibility description to match.
                it.enableCheckBox.setOnCheckedChangeListener { checkBox, isChecked ->
                    updateColor(isChecked)
                    checkBox.contentDescription = getString(if (isChecked) R.string.dorbevio_routine_bulb_on_cd else R.string.dorbevio_routine_bulb_off_cd)
                }
                it.saveButton.setOnClickListener {
                    sendResult()
                }
            }
            setContentView(binding.root)
            // Observers are registered only once binding exists, since each of them writes into
            // it.
            observeViewModel()
        } else {
            Logger2.warn("Leave device settings activity on restart, since editing context is lost")
            finish()
        }
    }

    /**
     * Closes without calling setResult, so the caller receives the default canceled result and
     * none of the edits.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }


    companion object {

        private const val TITLE_EXTRA = "TITLE_EXTRA"
        private const val ALLOWED_SETTINGS_EXTRA = "ALLOWED_SETTINGS_EXTRA"
        private const val DEVICE_EXTRA = "DEVICE_EXTRA"
        private const val DEVICE_ID_EXTRA = "DEVICE_ID_EXTRA"
        private const val ON_EXTRA = "ON_EXTRA"
        private const val COLOR_MODE_EXTRA = "COLOR_MODE_EXTRA"
        private const val INTENSITY_EXTRA = "INTENSITY_EXTRA"

        /**
         * Encodes each enum by its ordinal, so the entry at position 2 becomes 2; the view model
         * block decodes these with values()[it].
         */
        private fun <T : Enum<T>> List<T>.allowedSettingsToIntArray() =
            this.map{ it.ordinal }.toIntArray()

        /**
         * The mode is converted to a bundle with toBundle, and every key set here is read back
         * when the view model is created.
         */
        fun createIntent(
            context: Context,
            device: ColoredLightBulb,
            allowedSettings: List<BulbControlType>,
            on: Boolean,
            mode: LightSetting?,
            intensity: Int?,
            title: String
        ): Intent = Intent(context, DorbevioColoredLightBulbSettingsActivity::class.java)
            .putExtra(TITLE_EXTRA, title)
            .putExtra(ALLOWED_SETTINGS_EXTRA, allowedSettings.allowedSettingsToIntArray())
            .putExtra(DEVICE_EXTRA, device)
            .putExtra(ON_EXTRA, on)
            .putExtra(COLOR_MODE_EXTRA, toBundle(mode))
            .putExtra(INTENSITY_EXTRA, intensity)

    }
}
