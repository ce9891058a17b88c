/*
 * Shows a thermostat's details and lets the user switch its energy mode. Tapping one of four
 * layouts logs an analytics event and hands the mode to ThermostatViewModel. The view model's
 * energy mode, manual temperature, target temperature and command-failure LiveData are observed
 * from onCreate, and they drive the display view and labels. On each mode emission every selection
 * flag is cleared, the matching group is selected, and the display is switched to read-only or
 * manual. refreshContent fills the binding with the base class's device, shows the content and
 * feeds the device to the view model.
 */
package com.orange.labs.smartfamily.devices.dordatix.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import app.analytics.DeviceEvent
import app.analytics.ScreenTag
import app.databinding.ThermostatDetailsActivityBinding
import app.thermostat.Celsius
import app.thermostat.ThermostatViewModel
import app.ui.util2.ErrorSnackbarHelper
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.EnergyMode
import com.orange.smartlife.client.device.Thermostat
import device.details.DeviceBaseActivity

/**
 * binding is lateinit and assigned at the start of onCreate, so every method that touches it must
 * run after that.
 */
class ThermostatDetailsActivity : DeviceBaseActivity<Thermostat>() {
    lateinit var binding: ThermostatDetailsActivityBinding
    /**
     * Lazily obtained through the activity's ViewModelProvider, so the same instance survives
     * configuration changes.
     */
    private val thermostatViewModel by viewModels<ThermostatViewModel>()

    /**
     * None of the four click handlers touches the selection highlight; only onEnergyModeChanged
     * draws it, when the view model's energy mode emits.
     */
    private fun onScheduleClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        changeEnergyMode(EnergyMode.SCHEDULE)
    }

    private fun onFrostClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        changeEnergyMode(EnergyMode.FROST)
    }

    private fun onAwayClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        changeEnergyMode(EnergyMode.AWAY)
    }

    private fun onManualClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        changeEnergyMode(EnergyMode.MANUAL)
    }

    /**
     * Clearing first keeps at most one group highlighted. OFF, MANUAL and MAX all show the manual
     * group, so a thermostat reporting MAX highlights the fan views and calls setManualMode.
     * UNKNOWN or null leaves nothing selected, but the labels are still refreshed.
     */
    private fun onEnergyModeChanged(energyMode: EnergyMode?) {
        clearModeSelection()
        when (energyMode) {
            EnergyMode.SCHEDULE -> applyScheduleMode()
            EnergyMode.FROST -> applyFrostMode()
            EnergyMode.AWAY -> applyAwayMode()
            EnergyMode.OFF -> applyManualMode()
            EnergyMode.MANUAL -> applyManualMode()
            EnergyMode.MAX -> applyManualMode()
            EnergyMode.UNKNOWN, null -> doNothing()
        }
        updateTemperatureLabels()
    }

    /**
     * Fed by getManualTemperature in onCreate, so the display's current temperature shows that
     * value; a null Celsius passes on as a null degree.
     */
    private fun onCurrentTemperatureChanged(temperature: Celsius?) {
        showCurrentTemperature(temperature?.degree)
    }

    private fun onTargetTemperatureChanged(temperature: Celsius?) {
        showTargetTemperature(temperature?.degree)
    }

    /**
     * Anchors the generic error snackbar on scrollView whenever the command-failure LiveData emits
     * a non-null value.
     */
    private fun onErrorChanged(error: Boolean?) {
        if (error != null) {
            ErrorSnackbarHelper.show(this, binding.scrollView, R.string.error)
        }
    }

    override fun showUnknownDevice() {
    }

    /**
     * binding is assigned before super.onCreate, so an override reached from the base class during
     * its onCreate would find it already set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ThermostatDetailsActivityBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setContentView(binding.root)
        super.onCreate(savedInstanceState)

        // Observers are tied to this activity's lifecycle, so callbacks are delivered only while
        // it is at least started and are removed when it is destroyed.
        thermostatViewModel.getEnergyMode().observe(this, { energyMode -> onEnergyModeChanged(energyMode) })
        thermostatViewModel.getManualTemperature().observe(this, { temperature -> onCurrentTemperatureChanged(temperature) })
        thermostatViewModel.getTargetTemperature().observe(this, { temperature -> onTargetTemperatureChanged(temperature) })
        thermostatViewModel.getCommandFailed().observe(this, { error -> onErrorChanged(error) })
        // Dimmer events from the display view go straight to the view model rather than through
        // this activity.
        binding.displayView.dimmerListener = thermostatViewModel

        // Click mapping is humidityLayout to SCHEDULE, modeLayout to FROST, rootLayout to AWAY and
        // fanLayout to MANUAL, the same groups the apply methods select, so any change must be
        // made in both places and in clearModeSelection.
        binding.humidityLayout.setOnClickListener { onScheduleClicked(it) }
        binding.modeLayout.setOnClickListener { onFrostClicked(it) }
        binding.rootLayout.setOnClickListener { onAwayClicked(it) }
        binding.fanLayout.setOnClickListener { onManualClicked(it) }

        binding.bottomBanner.setButtonClickListener { openDorbevioDetails() }
        binding.topBanner.setButtonClickListener { openDorbevioCatalog() }
    }

    /**
     * Consumes the toolbar home arrow by acting as back and returning true; every other item goes
     * to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * executePendingBindings applies the new device to the layout at once, so the content
     * container is not shown with old bound values. energyMode is set here from the device, but an
     * apply method may later overwrite it, for example with MANUAL when the device reports OFF.
     */
    override fun refreshContent() {
        binding.device = device
        binding.executePendingBindings()
        binding.waitingIndicator.visibility = View.GONE
        binding.contentContainer.visibility = View.VISIBLE
        thermostatViewModel.updateFromThermostat(device)
        binding.displayView.energyMode = device.energyMode
    }

    /**
     * Logs the frost screen, selects the modeLayout group and puts the display in read-only mode
     * with the frost icon and title.
     */
    private fun applyFrostMode() {
        reportingManager.onScreen(ScreenTag.DEVICE_DETAILS_THERMOSTAT_FROST_MODE)
        binding.modeLayout.isSelected = true
        binding.modeIcon.isSelected = true
        binding.modeText.isSelected = true

        binding.displayView.energyMode = EnergyMode.FROST
        val title = getString(R.string.thermostat_frost_mode_name)
        binding.displayView.showReadOnlyMode(R.drawable.ic_thermostat_mode_frost, title)
    }

    private fun showCurrentTemperature(temperature: Double?) {
        binding.displayView.currentTemperature = temperature
    }

    /**
     * Increase and decrease buttons are re-enabled from canIncrease and canDecrease each time the
     * target changes.
     */
    private fun showTargetTemperature(temperature: Double?) {
        binding.displayView.targetTemperature = temperature
        binding.displayView.setButtonsEnabled(thermostatViewModel.canIncrease(), thermostatViewModel.canDecrease())
    }

    /**
     * Blanking the text first means a null mode title leaves the label empty instead of keeping
     * the previous mode's title; the duration title is always set.
     */
    private fun updateTemperatureLabels() {
        binding.heatingText.text = ""
        thermostatViewModel.getModeTitleRes()?.let { resId ->
            binding.heatingText.text = getString(resId)
        }
        binding.temperatureText.text = getString(thermostatViewModel.getDurationTitleRes())
    }

    /**
     * Away uses the rootLayout, statusIcon and statusText group.
     */
    private fun applyAwayMode() {
        reportingManager.onScreen(ScreenTag.DEVICE_DETAILS_THERMOSTAT_AWAY_MODE)
        binding.rootLayout.isSelected = true
        binding.statusIcon.isSelected = true
        binding.statusText.isSelected = true

        binding.displayView.energyMode = EnergyMode.AWAY
        val title = getString(R.string.thermostat_away_mode_name)
        binding.displayView.showReadOnlyMode(R.drawable.ic_thermostat_mode_away, title)
    }

    /**
     * Forces the display's energyMode to MANUAL even when the device reports OFF or MAX, and
     * switches it to the editable manual layout instead of read-only.
     */
    private fun applyManualMode() {
        reportingManager.onScreen(ScreenTag.DEVICE_DETAILS_THERMOSTAT_MANUAL_MODE)
        binding.fanLayout.isSelected = true
        binding.fanIcon.isSelected = true
        binding.fanText.isSelected = true

        binding.displayView.energyMode = EnergyMode.MANUAL
        binding.displayView.setManualMode()
    }

    /**
     * Schedule uses the humidity group with the schedule icon and title.
     */
    private fun applyScheduleMode() {
        reportingManager.onScreen(ScreenTag.DEVICE_DETAILS_THERMOSTAT_SCHEDULE_MODE)
        binding.humidityLayout.isSelected = true
        binding.humidityIcon.isSelected = true
        binding.humidityText.isSelected = true

        binding.displayView.energyMode = EnergyMode.SCHEDULE
        val title = getString(R.string.thermostat_schedule_mode_name)
        binding.displayView.showReadOnlyMode(R.drawable.ic_thermostat_mode_schedule, title)
    }

    /**
     * The event is logged before the view model is asked, with the enum name as parameter, so a
     * frost tap reports "FROST".
     */
    private fun changeEnergyMode(energyMode: EnergyMode) {
        reportingManager.clickWithParams(DeviceEvent.DORDATIX_SELECT_THERMOSTAT_MODE, energyMode.name, screenTagWithParams)
        thermostatViewModel.setEnergyMode(energyMode)
    }

    /**
     * Resets all twelve selection flags; every view an apply method selects must be listed here,
     * or two groups could stay highlighted.
     */
    private fun clearModeSelection() {
        binding.humidityLayout.isSelected = false
        binding.modeLayout.isSelected = false
        binding.rootLayout.isSelected = false
        binding.fanLayout.isSelected = false
        binding.humidityIcon.isSelected = false
        binding.modeIcon.isSelected = false
        binding.statusIcon.isSelected = false
        binding.fanIcon.isSelected = false
        binding.humidityText.isSelected = false
        binding.modeText.isSelected = false
        binding.statusText.isSelected = false
        binding.fanText.isSelected = false
    }

    private fun doNothing() {}

    companion object factory {
        /**
         * The base class is expected to look up the device through the DEVICE_ID_EXTRA key.
         */
        fun createIntent(context: Context, deviceId: String): Intent {
            return Intent(context, ThermostatDetailsActivity::class.java).putExtra("DEVICE_ID_EXTRA", deviceId)
        }
    }
}
