/*
 * Lets the user rename a device, pick its usage and location, and delete it, with the screen
 * driven by a status held in a view model. onCreate reads the device fields from the intent extras
 * built by createIntent and hands them to DeviceEditViewModel.initialize. It then sets up the
 * header and listeners and observes the status, so that onStateChanged redraws the form, toggles
 * the validate button and progress loader, or closes the activity. Usage and location are chosen
 * in separate activities through result launchers, and their results go back into the view model.
 * Subclasses can override deleteDevice, updateDevice and onInitialized.
 */
package com.orange.labs.smartfamily.devices.common.edit

import app.analytics.DeviceEvent
import app.analytics.ScreenName
import app.analytics.ScreenTag
import app.analytics.ScreenTagWithParams
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.StringRes
import app.devtool.BaseActivity
import lightcolor.BulbType
import app.device.usage2.DeviceUsageResources
import com.orange.labs.smartfamily.devices.common.edit.DeviceEditState.DATA_MODIFIED
import com.orange.labs.smartfamily.devices.common.edit.DeviceEditState.DATA_MODIFIED_EMPTY_ERROR
import com.orange.labs.smartfamily.devices.common.edit.DeviceEditState.DATA_MODIFIED_TOO_LONG_ERROR
import com.orange.labs.smartfamily.devices.common.edit.DeviceEditState.DELETED
import com.orange.labs.smartfamily.devices.common.edit.DeviceEditState.DELETE_ERROR
import com.orange.labs.smartfamily.devices.common.edit.DeviceEditState.DELETE_IN_PROGRESS
import com.orange.labs.smartfamily.devices.common.edit.DeviceEditState.LOADING
import com.orange.labs.smartfamily.devices.common.edit.DeviceEditState.READY
import com.orange.labs.smartfamily.devices.common.edit.DeviceEditState.UPDATED
import com.orange.labs.smartfamily.devices.common.edit.DeviceEditState.UPDATE_ERROR
import com.orange.labs.smartfamily.devices.common.edit.DeviceEditState.UPDATE_IN_PROGRESS
import com.orange.labs.smartfamily.devices.common.location.SelectLocationActivity
import com.orange.labs.smartfamily.devices.usage.SelectUsageActivity
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.DeviceGroup
import com.orange.smartlife.client.device.DeviceType
import com.orange.smartlife.client.device.DeviceType.COLORED_LIGHT_BULB
import com.orange.smartlife.client.device.DeviceType.DOOR_WINDOW_SENSOR
import com.orange.smartlife.client.device.DeviceType.MOTION_SENSOR
import com.orange.smartlife.client.device.DeviceType.SMARTPLUG
import com.orange.smartlife.client.device.DeviceType.WALL_SWITCH
import com.orange.smartlife.client.device.DeviceType.WATER_LEAK_SENSOR
import app.core.hideKeyboard
import app.core.requireSerializableExtra
import app.core.requireStringExtra
import app.databinding.DeviceNameEditBindingBase
import app.device.DeviceKind
import app.device.deviceKindOf
import logging.Logger2
import app.device3.DeviceItem
import app.location.DeviceLocation
import app.deviceusage.UsageResources
import app.device.type.DeviceType2
import app.ui.util2.DelegatingClickListener
import app.ui.util2.ErrorSnackbarHelper
import app.device.edit.DeviceEditViewModel

open class DeviceEditActivity : BaseActivity() {

    /**
     * Obtained through viewModels(), so it outlives configuration changes and keeps the status
     * that the screen is re-rendered from; subclasses can read it.
     */
    val viewModel: DeviceEditViewModel by viewModels()

    /**
     * Assigned in onCreate before any listener or observer can use it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DeviceNameEditBindingBase

    private val snackbarHelper: ErrorSnackbarHelper = ErrorSnackbarHelper

    /**
     * Registered while the activity is being constructed, because the result API requires
     * launchers to exist before the activity starts; the result is routed to onUsageResult.
     */
    private val usageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), this::onUsageResult)

    private val locationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), this::onLocationResult)

    /**
     * Negative button of the delete dialog: it only logs and closes the dialog, and the device is
     * left untouched.
     */
    private fun onDeleteCancelled(dialog: DialogInterface, which: Int) {
        Logger2.debug("delete cancelled")
        dialog.dismiss()
    }

    private fun showProgressLoader() {
        binding.progressLoader.visibility = View.VISIBLE
    }

    /**
     * Also called before opening either picker, not only on IME Done, so that a typed but
     * unconfirmed name is stored first; bindDeviceDetails later overwrites the field from
     * viewModel.getName().
     */
    private fun submitName(name: String) {
        viewModel.selectName(name)
        hideKeyboard()
    }

    /**
     * Redraws the form from the view model rather than from the views. The icon depends on the
     * type: bulbs, door/window sensors and smartplugs look theirs up from the stored usage string,
     * the other three listed types get a fixed drawable, and any other type keeps whatever icon
     * was already shown.
     */
    private fun bindDeviceDetails() {
        binding.nameInput.setText(viewModel.getName())
        binding.locationText.setText(viewModel.getLocation())
        when (viewModel.deviceType) {
            COLORED_LIGHT_BULB -> binding.deviceIcon.setImageResource(DeviceUsageResources.fromDeviceType(BulbType.fromName(viewModel.getUsage())).iconRes)
            DOOR_WINDOW_SENSOR -> binding.deviceIcon.setImageResource(UsageResources.fromUsage(DeviceLocation.fromName(viewModel.getUsage())).iconRes)
            SMARTPLUG -> binding.deviceIcon.setImageResource(deviceusage.DeviceUsageResources.fromDeviceType(DeviceType2.parse(viewModel.getUsage())).iconRes)
            MOTION_SENSOR -> binding.deviceIcon.setImageResource(R.drawable.ic_device_usage_motion_sensor)
            WATER_LEAK_SENSOR -> binding.deviceIcon.setImageResource(R.drawable.ic_device_usage_water_leak_sensor)
            WALL_SWITCH -> binding.deviceIcon.setImageResource(R.drawable.ic_device_wall_switch)
            else -> {}
        }
    }

    private fun showDeleteInProgress() {
        Logger2.debug("delete in progress")
        binding.progressLoader.visibility = View.VISIBLE
    }

    private fun showErrorMessage(@StringRes messageRes: Int) {
        snackbarHelper.show(this, binding.root, messageRes)
    }

    /**
     * The one-argument call resolves to the imported app.core helper, not back to this method, so
     * there is no recursion; focus is cleared before the keyboard is closed.
     */
    private fun hideKeyboard() {
        binding.nameInput.clearFocus()
        hideKeyboard(binding.nameInput)
    }

    /**
     * Icon and pencil get click listeners only when the view model reports a usage is set;
     * otherwise tapping them does nothing, which matches setupHeader hiding the pencil.
     */
    private fun setupListeners() {
        if (viewModel.isUsageSet()) {
            binding.deviceIcon.setOnClickListener(this::onUsageIconClicked)
            binding.pencilButton.setOnClickListener(this::onPencilClicked)
        }
        binding.validateButton.setOnClickListener(this::onValidateClicked)
        binding.nameInput.setOnEditorActionListener(this::onEditorAction)
        binding.locationButton.setOnClickListener(this::onLocationClicked)
    }

    private fun onUsageIconClicked(view: View) {
        openUsageSelection()
    }

    private fun onPencilClicked(view: View) {
        openUsageSelection()
    }

    /**
     * The click is reported with the device kind's route before the save starts; the screen closes
     * only once the status becomes UPDATED.
     */
    private fun onValidateClicked(view: View) {
        reportingManager.clickWithParamsOnScreen(DeviceEvent.DEVICE_MODIFICATION_VALIDATE, viewModel.deviceTag.route, ScreenTag.DEVICE_EDIT)
        updateDevice()
    }

    /**
     * Only the IME Done action is consumed by returning true; any other actionId returns false and
     * is left to the default handling.
     */
    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return when {
            actionId == EditorInfo.IME_ACTION_DONE -> {
                submitName(view.text.toString())
                true
            }
            else -> false
        }
    }

    private fun onLocationClicked(view: View) {
        openLocationSelection()
    }

    /**
     * Chooses the activity title, heading, subtitle and icon description by device type, with a
     * male or female subtitle variant per type. Wall switches get no icon description, and
     * unlisted types keep the layout defaults.
     */
    private fun setupHeader() {
        when (viewModel.deviceType) {
            COLORED_LIGHT_BULB -> {
                setTitle(R.string.colored_light_bulb_edit_title_activity)
                binding.titleText.text = getString(R.string.colored_light_bulb_edit_title)
                binding.subtitleText.text = getString(R.string.device_edit_female_subtitle)
                binding.deviceIcon.contentDescription = getString(R.string.configuration_colored_light_bulb_usage_icon_content_description)
            }
            DOOR_WINDOW_SENSOR, MOTION_SENSOR, WATER_LEAK_SENSOR -> {
                setTitle(R.string.sensor_edit_title_activity)
                binding.titleText.text = getString(R.string.sensor_edit_title)
                binding.subtitleText.text = getString(R.string.device_edit_male_subtitle)
                binding.deviceIcon.contentDescription = getString(R.string.configuration_sensor_usage_icon_content_description)
            }
            SMARTPLUG -> {
                setTitle(R.string.smartplug_edit_title_activity)
                binding.titleText.text = getString(R.string.smartplug_edit_title)
                binding.subtitleText.text = getString(R.string.device_edit_female_subtitle)
                binding.deviceIcon.contentDescription = getString(R.string.configuration_smartplug_usage_icon_content_description)
            }
            WALL_SWITCH -> {
                setTitle(R.string.wall_switch_edit_title_activity)
                binding.titleText.text = getString(R.string.wall_switch_edit_title)
                binding.subtitleText.text = getString(R.string.device_edit_male_subtitle)
            }
            else -> {}
        }
        binding.pencilButton.visibility = if (viewModel.isUsageSet()) View.VISIBLE else View.GONE
    }

    private fun showLoading() {
        Logger2.info("loading")
    }

    /**
     * Single dispatch point for the view model's status; each state maps to one UI reaction, and
     * null is ignored.
     */
    private fun onStateChanged(state: DeviceEditState?) {
        when (state) {
            DELETE_ERROR -> onDeleteFailed()
            DELETE_IN_PROGRESS -> showDeleteInProgress()
            DELETED -> onDeleteSucceeded()
            LOADING -> showLoading()
            READY -> onReady()
            DATA_MODIFIED -> onDataModified()
            UPDATE_ERROR -> onUpdateFailed()
            UPDATE_IN_PROGRESS -> showProgressLoader()
            UPDATED -> onUpdated()
            DATA_MODIFIED_TOO_LONG_ERROR -> onDataModifiedTooLong()
            DATA_MODIFIED_EMPTY_ERROR -> onDataModifiedEmpty()
            null -> {}
        }
    }

    /**
     * A valid edit enables validation; READY, by contrast, disables it.
     */
    private fun onDataModified() {
        bindDeviceDetails()
        binding.validateButton.isEnabled = true
    }

    /**
     * Unlike the too-long case, the validate button keeps whatever enabled state it already had.
     */
    private fun onDataModifiedEmpty() {
        showErrorMessage(R.string.update_device_empty_error)
        bindDeviceDetails()
    }

    private fun onDataModifiedTooLong() {
        binding.validateButton.isEnabled = false
        showErrorMessage(R.string.update_device_too_long_error)
        bindDeviceDetails()
    }

    /**
     * INVISIBLE hides the loader but keeps its layout space; the activity stays open, so deletion
     * can be tried again from the menu.
     */
    private fun onDeleteFailed() {
        Logger2.debug("delete failed")
        binding.progressLoader.visibility = View.INVISIBLE
        showErrorMessage(R.string.device_delete_failed)
    }

    /**
     * Success is signalled only by closing the activity; no result code is set here.
     */
    private fun onDeleteSucceeded() {
        Logger2.debug("delete succeeded")
        binding.progressLoader.visibility = View.INVISIBLE
        finish()
    }

    private fun onReady() {
        bindDeviceDetails()
        binding.validateButton.isEnabled = false
    }

    private fun onUpdateFailed() {
        binding.progressLoader.visibility = View.INVISIBLE
        showErrorMessage(R.string.device_update_failed)
    }

    private fun onUpdated() {
        binding.progressLoader.visibility = View.INVISIBLE
        finish()
    }

    /**
     * The name is submitted first so an unconfirmed edit is kept, and the picker is given the
     * current location.
     */
    private fun openLocationSelection() {
        submitName(binding.nameInput.text.toString())
        locationLauncher.launch(SelectLocationActivity.createIntent(this, viewModel.deviceTag, viewModel.getLocation()))
    }

    /**
     * Cancelled picks are ignored; on RESULT_OK the "location" extra is read with
     * requireStringExtra and passed to the view model.
     */
    private fun onLocationResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.selectLocation(requireStringExtra(result.data, "location"))
        }
    }

    private fun openUsageSelection() {
        submitName(binding.nameInput.text.toString())
        usageLauncher.launch(SelectUsageActivity.createIntent(this, viewModel.deviceType, viewModel.deviceTag))
    }

    /**
     * Same pattern as onLocationResult, reading the "SELECTED_USAGE_EXTRA" extra.
     */
    private fun onUsageResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.selectUsage(requireStringExtra(result.data, "SELECTED_USAGE_EXTRA"))
        }
    }

    /**
     * Confirming reaches onDeleteConfirmed and cancelling reaches onDeleteCancelled, each through
     * a DelegatingClickListener wrapper.
     */
    private fun showDeleteConfirmation() {
        val positiveClickListener = DelegatingClickListener.create(this::onDeleteConfirmed)
        val negativeClickListener = DelegatingClickListener.create(this::onDeleteCancelled)
        AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setTitle(R.string.device_details_delete_popup_title)
            .setMessage(R.string.device_details_delete_popup_body)
            .setPositiveButton(R.string.device_details_delete_popup_confirm, positiveClickListener)
            .setNegativeButton(R.string.device_details_delete_popup_cancel, negativeClickListener)
            .create()
            .show()
    }

    /**
     * Deletion is reported and started before the dialog is dismissed; the outcome is shown when
     * the status reaches DELETED or DELETE_ERROR.
     */
    private fun onDeleteConfirmed(dialog: DialogInterface, which: Int) {
        reportingManager.clickWithParamsOnScreen(DeviceEvent.DEVICE_DELETING, viewModel.deviceTag.route, ScreenTag.DEVICE_EDIT)
        deleteDevice()
        dialog.dismiss()
    }

    /**
     * Recomputed on each read from the view model's device tag route.
     */
    override val screenTagWithParams: ScreenTagWithParams get() {
        return ScreenTagWithParams(ScreenName.DEVICE_EDIT, viewModel.deviceTag.route)
    }

    /**
     * Open so subclasses can replace or extend deletion; it is reached only through the confirm
     * button of the delete dialog.
     */
    open fun deleteDevice() {
        viewModel.deleteDevice()
    }

    /**
     * Reached from onValidateClicked after the analytics event has been sent.
     */
    protected open fun updateDevice() {
        viewModel.updateDevice()
    }

    fun getSnackbarHelper() = snackbarHelper

    protected open fun onInitialized() {
        // Hook for subclasses, called at the end of onCreate once the binding and observers are set up
    }

    companion object {
        /**
         * Builds the extras onCreate expects. deviceType and deviceTag go in as serializable
         * values, and the group goes in as its enum name so DeviceGroup.valueOf can rebuild it.
         * name and location come from the item's installationPin and installationCode. usage
         * defaults to null and is the only extra onCreate treats as optional. The target is always
         * this base class.
         */
        fun createIntent(
            context: Context,
            deviceId: String,
            device: DeviceItem,
            usage: String? = null): Intent {
            return Intent(context, DeviceEditActivity::class.java).apply {
                putExtra("deviceType", device.deviceType)
                putExtra("deviceTag", device.deviceKindOf())
                putExtra("deviceGroup", device.deviceKey.group.toString())
                putExtra("deviceId", deviceId)
                putExtra("name", device.installationPin)
                putExtra("location", device.installationCode)
                putExtra("usage", usage)
            }
        }
    }

    /**
     * Order matters: the binding must exist and the view model must be initialized before
     * setupHeader and setupListeners read the type and usage. Observation starts after that, so
     * the current status is rendered into a prepared screen, and onInitialized runs last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DeviceNameEditBindingBase.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val type = requireSerializableExtra<DeviceType>("deviceType")
        val tag = requireSerializableExtra<DeviceKind>("deviceTag")
        // The group arrives as a string; a name that matches no constant makes valueOf throw
        // IllegalArgumentException.
        val group = DeviceGroup.valueOf(requireStringExtra("deviceGroup"))
        val deviceId = requireStringExtra("deviceId")
        val name = requireStringExtra("name")
        val location = requireStringExtra("location")
        // Read directly rather than with requireStringExtra because usage may be absent.
        val usage = intent?.getStringExtra("usage")
        viewModel.initialize(type, tag, group, deviceId, name, location, usage)
        setupHeader()
        setupListeners()
        viewModel.getStatus().observe(this, this::onStateChanged)
        onInitialized()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The delete item is inflated only when the view model accepts the group; returning true
        // still shows the menu, even if it is empty.
        if (viewModel.isDectOrTuyaGroup()) {
            menuInflater.inflate(R.menu.menu_delete, menu)
        }
        return true
    }

    /**
     * Up navigation simply finishes the activity; in every case the call still falls through to
     * the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.delete_button -> showDeleteConfirmation()
        }
        return super.onOptionsItemSelected(item)
    }
}
