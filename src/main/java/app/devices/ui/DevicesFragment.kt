/*
 * Shows the dashboard's device list and keeps it in step with the shared HomeViewModel.
 * onViewCreated attaches the adapter and observes the view model for list visibility and filtered
 * device results, feeding those results into the adapter. onEvent forwards app events to the view
 * model. Command failures arrive as bus events; they show a snackbar and rebind the affected smart
 * plug or light bulb row from the event's device. binding is set in onCreateView and must exist
 * before any other method touches it.
 */
package app.devices.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import analytics.DashboardEvent
import org.greenrobot.eventbus.Subscribe
import app.core.Resource
import app.databinding.DashboardDevicesBinding
import app.device3.DeviceList
import app.devtool.AppEvent
import app.devtool.BaseFragment
import app.devtool.EventBus
import app.lightbulb.ui.ColoredLightBulbView
import app.ui.util2.ErrorSnackbarHelper
import logging.Logger2
import com.orange.labs.smartfamily.HomeEvent
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.ColoredLightBulb
import com.orange.smartlife.client.device.Smartplug
import id.HomeViewModel
import smartplug.SmartplugView

class DevicesFragment : BaseFragment() {
    /**
     * Scoped to the activity, so it is shared with other fragments of the same activity.
     */
    private val viewModel: HomeViewModel by activityViewModels()
    /**
     * Created on first use, which must come after the fragment is attached because it needs
     * requireContext.
     */
    private val adapter by lazy{ DevicesAdapter(requireContext()) }
    lateinit var binding: DashboardDevicesBinding

    @Subscribe
    fun failedCommand(event: DashboardEvent.DashboardDeviceCommandErrorEvent) = with(binding) {
        // Hops to the main thread, since a greenrobot subscriber runs on the posting thread by
        // default and views must be touched on the UI thread.
        activity?.runOnUiThread {
            Logger2.info("failedCommand()")
            if (event.device is Smartplug) {
                showErrorMessage(R.string.list_devices_command_failed)
                // Linear scan over adapter positions for the first item with the failed device's
                // key.
                for (content in 0 until adapter.itemCount) {
                    if (adapter.getItem(content).deviceKey == event.device.deviceKey) {
                        // The row shown at that adapter position (none while it is scrolled out of
                        // view).
                        val deviceView = devicesList.layoutManager?.findViewByPosition(content) as SmartplugView?
                        deviceView?.bind(event.device)
                        break
                    }
                }
            } else if (event.device is ColoredLightBulb) {
                showErrorMessage(R.string.list_devices_command_failed)
                for (content in 0 until adapter.itemCount) {
                    if (adapter.getItem(content).deviceKey == event.device.deviceKey) {
                        val deviceView = devicesList.layoutManager?.findViewByPosition(content) as ColoredLightBulbView?
                        deviceView?.bind(event.device)
                        break
                    }
                }
            }
        }
    }
    private fun showErrorMessage(stringRes: Int) {
        ErrorSnackbarHelper.show(requireActivity(), view, stringRes)
    }

    private fun showError() {
        // Skipped unless the fragment is resumed, so an error result arriving in the background
        // posts nothing.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            return
        }
        bus().post(DashboardEvent.LorvivikDashboardOpened)
    }

    private fun showDevices(deviceList: DeviceList) {
        // Focusability is dropped while the items are replaced and restored afterwards.
        binding.devicesList.isFocusable = false
        adapter.replaceItems(deviceList)
        binding.devicesList.isFocusable = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DashboardDevicesBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onResume() {
        super.onResume()
        // Registers for device change events each time the fragment resumes.
        EventBus.subscribe(this, HomeEvent.DEVICE_CHANGE)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = binding.run {
        super.onViewCreated(view, savedInstanceState)

        devicesList.adapter = adapter
        viewModel.showDeviceList.observe(viewLifecycleOwner) { visible ->
            rootLayout.visibility = if (visible) View.VISIBLE else View.GONE
        }
        // Observe filtered devices list
        viewModel.filteredDeviceResults.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                // Loading results are drawn too, whenever they carry data.
                Resource.Status.SUCCESS,
                Resource.Status.LOADING -> {
                    result.data?.let { showDevices(it) }
                }
                Resource.Status.ERROR -> showError()
            }
        }
    }
    override fun onEvent(event: AppEvent) {
        super.onEvent(event)
        viewModel.onEvent(event)
    }
}
