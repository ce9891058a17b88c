/*
 * Lets the user pick the devices of one device type for a group and returns the picked device keys
 * to the caller. Callers build the launch intent with createIntent, which sets both extras this
 * activity requires. In onCreate the keys are stored first, then the view model is refreshed and
 * its device list observed. Each emission goes to updateSelection, which preselects matching
 * devices and fills the adapter. The adapter's canCreateGroup enables the OK button, and OK sends
 * the adapter's selected keys back.
 */
package com.orange.labs.smartfamily.groups.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.StringRes
import app.analytics.ScreenName
import app.analytics.ScreenTagWithParams
import app.core.requireSerializableExtra
import app.databinding.GroupDetailsEditSelectDevicesBinding
import app.device3.DeviceItem
import app.devtool.BaseActivity
import app.groupcreation.DeviceSelectionAdapter
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.DeviceKey
import com.orange.smartlife.client.device.DeviceType
import devicegroups.DeviceFilterViewModel
import devicegroups.DeviceFilterViewModelFactory
import devicegroup2.groupTag
import java.io.Serializable

class GroupDetailsEditSelectDevicesActivity : BaseActivity() {

    lateinit var binding: GroupDetailsEditSelectDevicesBinding

    /**
     * Read lazily from the intent; the view model factory and the title both depend on it.
     */
    val deviceType: DeviceType by lazy {
        requireSerializableExtra(EXTRA_DEVICE_TYPE)
    }

    private val adapter: DeviceSelectionAdapter by lazy {
        DeviceSelectionAdapter(this)
    }

    private val viewModel by viewModels<DeviceFilterViewModel> {
        DeviceFilterViewModelFactory(deviceType)
    }

    /**
     * Must be set before the devices observer is registered, because updateSelection filters
     * against it.
     */
    private lateinit var initialListOfSelectedDevices: List<DeviceKey>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before the view model is observed so the first emission can already be matched
        // against these keys.
        initialListOfSelectedDevices = requireSerializableExtra(EXTRA_DEVICE_KEYS)
        binding = GroupDetailsEditSelectDevicesBinding.inflate(layoutInflater).apply {
            deviceList.adapter = adapter
            title.text = getString(getTitleResId(deviceType))

            okButton.setOnClickListener { onConfirmClicked() }
        }
        setContentView(binding.root)

        viewModel.refresh()
        viewModel.devices.observe(this) { updateSelection(it) }
        // The OK button's enabled state follows the adapter, so the user cannot confirm while the
        // adapter reports that no group can be made.
        adapter.canCreateGroup.observe(this) { binding.okButton.isEnabled = it }
    }

    private fun onConfirmClicked() {
        // map returns an ArrayList, which is why the Serializable cast below succeeds.
        val result = adapter.devices.map { it.deviceKey }

        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_DEVICE_KEYS, result as Serializable))
        finish()
    }

    private fun updateSelection(devices: List<DeviceItem>) {
        adapter.apply {
            // Preselect the devices passed in only while nothing is selected yet
            if (this.devices.isEmpty()) {
                replaceDevices(devices.filter { device ->
                    initialListOfSelectedDevices.any {
                        // A device counts as preselected only when both id and group match an
                        // initial key.
                        it.id == device.deviceKey.id && it.group == device.deviceKey.group
                    }
                })
            }
            // The full list is replaced on every emission, after any preselection, so the
            // selection is set before the rows are shown.
            replaceItems(devices)
        }
    }

    override val screenTagWithParams: ScreenTagWithParams get() = ScreenTagWithParams(ScreenName.GROUP_UPDATE_DEVICES_SELECTION_PAGE, params = deviceType.groupTag)

    @StringRes
    private fun getTitleResId(deviceType: DeviceType) = when (deviceType) {
        DeviceType.COLORED_LIGHT_BULB -> R.string.group_creation_select_bulbs_title
        DeviceType.SMARTPLUG -> R.string.group_creation_select_smartplugs_title
        DeviceType.SHUTTER -> R.string.group_creation_select_shutters_title
        else -> throw IllegalArgumentException("No group title for device type ${deviceType.name}")
    }

    companion object IntentFactory {

        private const val EXTRA_DEVICE_TYPE = "GROUP_TYPE_EXTRA"
        /**
         * Used both for the incoming preselected keys and for the result extra.
         */
        private const val EXTRA_DEVICE_KEYS = "GROUP_DEVICES_KEYS"

        fun createIntent(context: Context, deviceType: DeviceType, deviceKeys: List<DeviceKey>): Intent {
            return Intent(context, GroupDetailsEditSelectDevicesActivity::class.java)
                .putExtra(EXTRA_DEVICE_TYPE, deviceType)
                .putExtra(EXTRA_DEVICE_KEYS, deviceKeys as Serializable)
        }
    }

}
