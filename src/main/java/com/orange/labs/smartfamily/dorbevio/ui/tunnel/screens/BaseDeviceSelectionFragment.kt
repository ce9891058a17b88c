/*
 * An abstract tunnel screen that lists devices for the user to pick and adjust. Subclasses supply
 * the device LiveData, the title, the default settings and the allowed bulb controls per device
 * type. This class draws the list and sends every edit back to the subclass. setupViews builds the
 * adapter, and setupObservers prepares the param descriptions before taking the first emitted
 * device list into selectableDevices. Selection toggles and results from the bulb, plug and
 * shutter settings screens all go through findDeviceIndex. It replaces the device model in place,
 * calls updateDeviceState and returns the row for the adapter to redraw.
 */
package com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import app.lightbulb.toLightState
import app.databinding.DorbevioTunnelDevicesSelectionBinding
import app.automation.rules.DeviceType2
import app.core.getBooleanExtra
import app.core.getIntExtra
import app.core.requireBooleanExtra
import app.core.requireIntExtra
import app.core.requireStringExtra
import app.bulb.params.BulbControlType
import app.bulb.params.DefaultValues
import app.bulb.params.ShutterPosition2
import app.screen.model.DevicePickerScreenModel
import app.ui.util2.toSpanned
import app.device.model.BulbDeviceModel
import app.device.model.DeviceModel
import app.device.model.DoorSensorDeviceModel
import app.device.model.LightSetting
import app.device.model.MotionSensorDeviceModel
import app.device.model.NotifyDeviceModel
import app.device.model.PlugDeviceModel
import app.device.model.ShutterDeviceModel

abstract class BaseDeviceSelectionFragment : BaseTunnelFragment<DevicePickerScreenModel>(),
    SelectableDevicesAdapter.DeviceListener {
    /**
     * Each settings screen has its own launcher, so its result reaches the handler that can parse
     * it. The Activity Result API needs launchers registered before the fragment is created, which
     * is why these are created as fields.
     */
    private val bulbSettingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onBulbSettingsResult(it)
    }

    private val plugSettingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onPlugSettingsResult(it)
    }

    private val shutterSettingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onShutterSettingsResult(it)
    }

    /**
     * updateTitleText reads this binding, so onCreateView must inflate it before setupViews runs.
     */
    lateinit var binding: DorbevioTunnelDevicesSelectionBinding
    lateinit var deviceAdapter: SelectableDevicesAdapter
    /**
     * Set only by the first device emission in setupObservers; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var selectableDevices: List<SelectableDevice>

    abstract fun prepareParamDescs()
    protected abstract fun allowsMultipleSelection(): Boolean
    protected abstract fun getDeviceSettingsMap(): Map<DeviceType2, DefaultValues>
    protected abstract fun createDevicesLiveData(): LiveData<List<SelectableDevice>>
    protected abstract fun updateDeviceState(item: SelectableDevice)
    protected abstract fun getTitleKey(): String
    protected abstract fun getAllowedDeviceTypeMap(): Map<DeviceType2, List<BulbControlType>>

    override fun setupViews(context: Context) {
        updateTitleText()

        deviceAdapter = SelectableDevicesAdapter(
            context,
            this,
            allowsMultipleSelection(),
            getDeviceSettingsMap(),
            getAllowedDeviceTypeMap()
        )
    }

    override fun setupObservers() {
        // Called first because subclasses may build the devices LiveData from the state prepared
        // here.
        prepareParamDescs()

        createDevicesLiveData().apply {
            observe(this@BaseDeviceSelectionFragment) { devices ->
                // Only the first emission is used to fill the list
                removeObservers(this@BaseDeviceSelectionFragment)
                selectableDevices = devices
                refreshDeviceList()
            }
        }
    }

    private fun updateTitleText() {
        binding.titleText.text = getTitleKey().toSpanned()
    }

    private fun refreshDeviceList() {
        with(binding) {
            val hasNoDevice = selectableDevices.isEmpty()
            // Exactly one of the two views is shown: the empty-state group when there are no
            // devices, otherwise the list.
            devicesGroup.isVisible = hasNoDevice
            devicesList.isGone = hasNoDevice
            devicesList.adapter = deviceAdapter
        }

        deviceAdapter.updateDevices(selectableDevices)
    }

    override val title: String?
        get() = (context as? AppCompatActivity)?.supportActionBar?.title?.toString()

    override fun openSettingsForResult(intent: Intent, settingsType: Int) {
        // settingsType picks the launcher: 1 is bulb, 2 is plug, 3 is shutter. Any other value
        // launches nothing.
        when (settingsType) {
            1 -> bulbSettingsLauncher.launch(intent)
            2 -> plugSettingsLauncher.launch(intent)
            3 -> shutterSettingsLauncher.launch(intent)
        }
    }

    override fun onDeviceSelected(item: SelectableDevice, isSelected: Boolean) {
        // Only notifier devices change here; selecting any other kind of device leaves its model
        // untouched in this method.
        item.deviceModel.let { userModel ->
            if (userModel is NotifyDeviceModel) {
                val index = findDeviceIndex(item.deviceModel.deviceId) {
                    when (userModel) {
                        is DoorSensorDeviceModel -> userModel.copy(notify = isSelected)
                        is MotionSensorDeviceModel -> userModel.copy(notify = isSelected)
                        else -> error("${userModel::class.java.simpleName} not considered as a Notifier up to now")
                    }
                }

                // Posted to the list's message queue so the row refresh runs after this callback
                // rather than during it.
                binding.devicesList.post {
                    deviceAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    override fun onDeviceStateChanged(item: SelectableDevice) {
        updateDeviceState(item)
    }

    private fun onBulbSettingsResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.apply {
                val deviceId = requireStringExtra(this, "DEVICE_ID_EXTRA")
                // Only the device id is required. On state, colour mode and brightness may be
                // missing and are passed on as null.
                val isOn = getBooleanExtra(this, "ON_EXTRA")
                val colorMode = toLightState(getBundleExtra("COLOR_MODE_EXTRA"))
                val brightness = getIntExtra(this, "INTENSITY_EXTRA")

                updateBulbState(deviceId, isOn, colorMode, brightness)
            }
        }
    }

    /**
     * Each value is kept only if the bulb's type allows the matching control, otherwise it is
     * stored as null. For example, a type allowed only ON_OFF keeps on = true but gets null mode
     * and brightness.
     */
    fun updateBulbState(id: String, on: Boolean?, mode: LightSetting?, brightness: Int?) {
        val index = findDeviceIndex(id) {
            val device = it.deviceModel as BulbDeviceModel

            device.copy(on = on?.takeIf { device.supports(BulbControlType.ON_OFF) },
                mode = mode?.takeIf {
                    device.supports(BulbControlType.COLOR_AND_INTENSITY)
                },
                brightness = brightness?.takeIf {
                    device.supports(BulbControlType.COLOR_AND_INTENSITY)
                })
        }

        deviceAdapter.notifyItemChanged(index)
    }

    private fun onPlugSettingsResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.apply {
                val deviceId = requireStringExtra(this, "DEVICE_ID_EXTRA")
                // Unlike the bulb result, the plug's on state is required.
                val isOn = requireBooleanExtra(this, "ON_EXTRA")

                updatePlugState(deviceId, isOn)
            }
        }
    }

    fun updatePlugState(id: String, on: Boolean) {
        val index = findDeviceIndex(id) {
            val plugModel = it.deviceModel as PlugDeviceModel
            plugModel.copy(on = on)
        }

        deviceAdapter.notifyItemChanged(index)
    }

    private fun onShutterSettingsResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.apply {
                val deviceId = requireStringExtra(this, "DEVICE_ID_EXTRA")
                // The extra is a ShutterPosition2 ordinal, so reordering the enum changes its meaning;
                // an out-of-range value throws ArrayIndexOutOfBoundsException.
                val state = ShutterPosition2.values()[requireIntExtra(this, "POSITION_EXTRA")]

                updateShutterState(deviceId, state)
            }
        }
    }

    fun updateShutterState(id: String, state: ShutterPosition2) {
        val index = findDeviceIndex(id) {
            val device = it.deviceModel as ShutterDeviceModel
            device.copy(position = state)
        }

        deviceAdapter.notifyItemChanged(index)
    }

    /**
     * Finds the device by id, stores the model returned by update on it, reports the change
     * through updateDeviceState and returns its position. An id that is not in the list gives -1,
     * and indexing with -1 throws IndexOutOfBoundsException.
     */
    private fun findDeviceIndex(deviceId: String, update: (SelectableDevice) -> DeviceModel): Int {
        val index = selectableDevices.indexOfFirst { it.deviceModel.deviceId == deviceId }
        val selectedDevice = selectableDevices[index]
        selectedDevice.deviceModel = update(selectedDevice)

        updateDeviceState(selectedDevice)

        return index
    }

    private fun BulbDeviceModel.supports(bulbControl: BulbControlType): Boolean {
        // Device types missing from the map support no control.
        return getAllowedDeviceTypeMap()[deviceType]?.contains(bulbControl) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is not attached to the container; the fragment system adds the returned root
        // itself.
        binding = DorbevioTunnelDevicesSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }
}
