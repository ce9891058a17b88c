/*
 * Shows the Lorvivik group's device list. onCreate inflates the binding, attaches the adapter and
 * observes the view model's devices, sending each Resource to onDevicesResult. Between onResume
 * and onPause the activity refreshes the view model and listens on EventBus for DEVICE_CHANGE
 * events, which it passes to DeviceRepository. Results that carry data replace the adapter's
 * items, and errors show a snackbar.
 */
package com.orange.labs.smartfamily.devices.lorvivik

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.analytics.ScreenTag
import app.core.Resource
import app.databinding.LorvivikDevicesListBinding
import app.devices.ui.DevicesAdapter
import app.devicegroup.DeviceRepository
import app.devtool.AppEvent
import app.devtool.BaseActivity
import app.devtool.EventBus
import app.device3.DeviceUpdate
import app.device3.DeviceList
import app.ui.util2.ErrorSnackbarHelper
import com.orange.labs.smartfamily.HomeEvent
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.DeviceServiceStatus
import devices.DevicesViewModel

/**
 * Lists the Lorvivik group's devices from DevicesViewModel and leaves out devices whose service
 * status is MARKED_FOR_DELETION.
 */
class LorvivikGroupActivity: BaseActivity() {
    /**
     * Assigned in onCreate before the observer is registered, so showDevices and showError never
     * see it uninitialized.
     */
    lateinit var binding: LorvivikDevicesListBinding
    private val viewModel by viewModels<DevicesViewModel>()
    /**
     * Built on first access, which is the adapter assignment in onCreate.
     */
    private val adapter: DevicesAdapter by lazy {
        DevicesAdapter(this)
    }

    override val screen: ScreenTag = ScreenTag.LORVIVIK_DASHBOARD

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LorvivikDevicesListBinding.inflate(layoutInflater)
        binding.devicesList.adapter = adapter
        setContentView(binding.root)
        // Tied to this activity's lifecycle, so results are only delivered while it is at least
        // started.
        viewModel.getDevices().observe(this, Observer { resource -> onDevicesResult(resource) })
    }

    override fun onPause() {
        super.onPause()
        EventBus.unsubscribe(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onCreate, so returning to the
        // screen reloads the list.
        viewModel.refresh()
        EventBus.subscribe(this, HomeEvent.DEVICE_CHANGE)
    }

    /**
     * Only receives events while subscribed, between onResume and onPause.
     */
    override fun onEvent(appEvent: AppEvent) {
        if (appEvent.type === HomeEvent.DEVICE_CHANGE) {
            // Assumes every DEVICE_CHANGE event carries a DeviceUpdate; any other payload
            // makes this cast throw.
            DeviceRepository.applyDeviceEvent(appEvent.payload as DeviceUpdate)
        }
    }

    private fun onDevicesResult(resource: Resource<*>) {
        when (resource.status) {
            // LOADING with non-null data also redraws the list, so earlier data stays visible
            // during a reload. Null data leaves the current list untouched.
            Resource.Status.SUCCESS, Resource.Status.LOADING -> resource.data
                    ?.let {
                        showDevices(it as DeviceList)
                    }
            Resource.Status.ERROR -> showError()
            else -> Unit
        }
    }

    private fun showDevices(deviceList: DeviceList) {
        // Filter MARKED_FOR_DELETION devices, we don't want them
        val filteredList = deviceList.filter { device ->
            device.serviceStatus != DeviceServiceStatus.MARKED_FOR_DELETION
        }
        // Focus is turned off while items are replaced and turned back on afterwards.
        binding.devicesList.isFocusable = false

        adapter.replaceItems(filteredList)
        binding.devicesList.isFocusable = true
    }

    private fun showError() {
        ErrorSnackbarHelper.show(this, binding.root, R.string.list_devices_failed)
    }

    companion object {
        /**
         * Carries no extras; the screen always lists the view model's devices.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, LorvivikGroupActivity::class.java)
        }

        fun start(context: Context) {
            context.startActivity(createIntent(context))
        }
    }
}
