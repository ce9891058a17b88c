/*
 * Shows a smart plug's details screen: its live power, an on/off switch, a consumption history
 * chart and an edit menu item. Refreshes from the base activity rebind the device and ask the
 * histogram view model to reload consumption. The view model's status LiveData then drives whether
 * the chart, the empty view or neither changes. The switch is updated optimistically: it flips,
 * sends a command through the lazily resolved device service, and flips back if the command result
 * reports an error.
 */
package com.orange.labs.smartfamily.devices.smartplug.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import api.client.ApiResult
import app.ServiceLocator
import app.analytics.DeviceEvent
import app.analytics.ScreenTag
import app.analytics.UiEvent
import app.databinding.SmartplugDetailsBinding2
import app.dates.DateHelper
import app.device.deviceKindOf
import app.device2.DeviceService
import app.device3.DeviceItem
import app.help.HelpUrl
import app.histogram.HistogramStatus
import app.histogram.HistogramViewModel
import logging.Logger2
import com.orange.labs.smartfamily.devices.common.edit.DeviceEditActivity
import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.labs.smartfamily.error.ErrorCause
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.DeviceCommand
import com.orange.smartlife.client.device.Smartplug
import com.orange.smartlife.client.device.SwitchableState
import device.details.DeviceBaseActivity
import device.details.isNotTuya

open class SmartplugDetailsActivity : DeviceBaseActivity<Smartplug>() {
    /**
     * Serves as the lazy initializer, so the service locator is only queried the first time
     * repository is read.
     */
    private object RepositoryProvider : () -> DeviceService {
        override fun invoke(): DeviceService {
            return ServiceLocator.getValueOrThrow().getStorageRepo()
        }
    }

    companion object LAUNCHER{
        /**
         * The device ID extra is added only when deviceId is non-null.
         */
        fun createIntent(context: Context, deviceId: String?): Intent {
            val intent = Intent(context, SmartplugDetailsActivity::class.java)
            deviceId?.let {
                intent.putExtra("DEVICE_ID_EXTRA", deviceId)
            }
            return intent
        }

        fun start(context: Context, deviceId: String) {
            context.startActivity(createIntent(context, deviceId))
        }
    }

    private val repository: DeviceService by lazy(RepositoryProvider)

    private val viewModel8: HistogramViewModel by viewModels()

    lateinit var binding: SmartplugDetailsBinding2
    lateinit var menu: Menu

    /**
     * The binding is created and set as content before super.onCreate. That way it is already
     * assigned for any override the base class runs there, because reading an unassigned lateinit
     * throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = SmartplugDetailsBinding2.inflate(layoutInflater).apply {
            setLifecycleOwner(this@SmartplugDetailsActivity)
            this.primaryActionButton.setButtonClickListener { onPrimaryButtonClick(this@SmartplugDetailsActivity) }
            this.secondaryActionButton.setButtonClickListener {  onSecondaryButtonClick(this@SmartplugDetailsActivity) }
        }
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun initialize() {
        super.initialize()
        viewModel8.status.observe(this) { onConsumptionStateChanged(this, it) }
        binding.switchButton.setOnClickListener { onSwitchClick(this, it) }
    }

    override fun refreshContent() {
        refreshBinding()

        // Reloads the history on every refresh. Results arrive through the status observer
        // registered in initialize.
        viewModel8.loadConsumption(device.deviceKey)

        binding.contentContainer.visibility = View.VISIBLE
        binding.waitingIndicator.visibility = View.GONE

        if (device.isConnected && device.power != null) {
            binding.setConsumptionText(getString(R.string.power))
            // Checks whether the power is a whole number. For example, 12.0 prints as an integer
            // ("12"), while 12.5 uses the decimal format.
            if (device.power!! == device.power!!.toLong().toDouble()) {
                binding.setPeriodText(getString(R.string.power_unit_int, device.power!!.toLong()))
            } else {
                binding.setPeriodText(getString(R.string.power_unit_float, device.power!!))
            }
        }

        binding.setLastUpdateText(DateHelper.formatRelative(this, device.lastUpdatePower))

        if (!device.isConnected) {
            binding.disconnectedBanner.retryButton.apply {
                // The help button appears only when the help URL is valid.
                visibility = if (HelpUrl.ERROR_SMARTPLUG_DISCONNECTED.isUrlValid) View.VISIBLE else View.GONE
                setOnClickListener { onDisconnectedHelpClick(this@SmartplugDetailsActivity, it) }
            }
        }
    }

    override fun showUnknownDevice() {
        binding.waitingIndicator.visibility = View.VISIBLE
        binding.contentContainer.visibility = View.GONE
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menu = menu
        menuInflater.inflate(R.menu.menu_edit_device, menu)
        // A new observer is added each time the menu is created. A null device or a Tuya device
        // hides the edit item.
        viewModel.getDeviceLiveData().observe(this) {
            updateModifyMenuItem(menu, it)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.modify_device_button) {
            reportingManager.clickWithParamsOnScreen(DeviceEvent.DEVICE_MODIFICATION, device.deviceKindOf().route, ScreenTag.DEVICE_DETAILS)
            // A missing usage is passed as an empty string.
            startActivity(DeviceEditActivity.createIntent(this, deviceId, device, device.usage?: ""))
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only Empty and Histogram statuses change the views; any other status leaves them as they
     * are. The Histogram branch hands its list to updateData, which needs it to be non-empty.
     */
    private fun renderConsumptionState(status: HistogramStatus) {
        if (status is HistogramStatus.Empty) {
            reportingManager.onScreen(ScreenTag.DEVICE_DETAILS_PLUG_ENERGY_CONSUMPTION_HISTORY_EMPTY)
            binding.consumptionHistoryLoading.visibility = View.GONE
            binding.consumptionHistoryEmpty.visibility = View.VISIBLE
            binding.consumptionHistory.visibility = View.GONE
        } else if (status is HistogramStatus.Histogram) {
            reportingManager.onScreen(ScreenTag.DEVICE_DETAILS_PLUG_ENERGY_CONSUMPTION_HISTORY)
            binding.consumptionHistoryLoading.visibility = View.GONE
            binding.consumptionHistoryEmpty.visibility = View.GONE
            binding.consumptionHistory.visibility = View.VISIBLE

            binding.consumptionChart.updateData(status.consumptions)
        }
    }

    private fun refreshBinding() {
        binding.setSmartplug(device)
        binding.setDeviceState(viewModel)
        binding.executePendingBindings()
    }

    /**
     * Does nothing while the device is disconnected. The switch's new selected state picks the
     * command: deselected sends off, selected sends on. The local device state is set at once,
     * before any result arrives, and the UI is rebound.
     */
    private fun toggleDevice() {
        if (device.isConnected) {
            binding.switchButton.isSelected = !binding.switchButton.isSelected
            Logger2.log("switch : " + binding.switchButton.isSelected)

            if (!binding.switchButton.isSelected) {
                reportingManager.clickWithParams(DeviceEvent.ACTION_ON_OFF, "off", screenTagWithParams)
                repository.sendDeviceCommand(deviceKey = device.deviceKey,
                    command = DeviceCommand.offCommand(),
                    callback = commandEventHandler)
                device.state = SwitchableState.OFF
            } else {
                reportingManager.clickWithParams(DeviceEvent.ACTION_ON_OFF, "on", screenTagWithParams)
                repository.sendDeviceCommand(deviceKey = device.deviceKey,
                    command = DeviceCommand.onCommand(),
                    callback = commandEventHandler)


                device.state = SwitchableState.ON
            }
            refreshBinding()
        }
    }

    private fun onConsumptionStateChanged(activity: SmartplugDetailsActivity, status: HistogramStatus){
        activity.renderConsumptionState(status)
    }

    private fun onSwitchClick(activity: SmartplugDetailsActivity, view: View){
        activity.toggleDevice()
    }

    /**
     * Command result handler: on error, tracks the failure and
     * reverts the switch button to its former state.
     */
    private val commandEventHandler: (ApiResult) -> Unit = { result ->
        result.onError {
            reportingManager.onError(ErrorCategory.SMARTPLUG, ErrorCause.DEVICE_COMMAND_FAILED)
            onDeviceCommandFailed()
        }
    }

    /**
     * The result may come back off the main thread, so the revert is posted to the UI thread. The
     * method is open so subclasses can change the failure reaction.
     */
    open fun onDeviceCommandFailed() {
        runOnUiThread { revertSwitchButton(binding, this) }
    }

    /**
     * Only the switch's selected flag is flipped back; rebinding then redraws the rest from
     * device.
     */
    private fun revertSwitchButton(binding: SmartplugDetailsBinding2, activity: SmartplugDetailsActivity) {
        binding.switchButton.isSelected = !binding.switchButton.isSelected
        activity.refreshBinding()
    }

    private fun updateModifyMenuItem(menu: Menu, deviceItem: DeviceItem?){
        val menuItem = menu.findItem(R.id.modify_device_button)
        menuItem?.isVisible = deviceItem?.isNotTuya() == true
    }

    private fun onDisconnectedHelpClick(activity: SmartplugDetailsActivity, view: View){
        // Runs with the activity as the receiver, so gotoFaq is called in the activity's scope.
        activity.run { HelpUrl.ERROR_SMARTPLUG_DISCONNECTED.gotoFaq(UiEvent.DISCONNECTED_SMART_PLUG_HELP) }
    }

    private fun onPrimaryButtonClick(activity: SmartplugDetailsActivity){
        activity.openDorbevioDetails()
    }

    private fun onSecondaryButtonClick(activity: SmartplugDetailsActivity){
        activity.openDorbevioCatalog()
    }
}
