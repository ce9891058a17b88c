/*
 * Full-screen list of a device's events, shown under a title chosen by the subclass. onCreate
 * requests content transitions, inflates the layout, reads the device id and then configures the
 * list before observing the view model. Unlike the five-item preview, every event is submitted,
 * and all rows are disabled whenever the device is missing or disconnected. DEVICE_CHANGE events
 * reach the view model once the activity has subscribed in onResume.
 */
package device.details

import android.os.Bundle
import android.view.Window
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.recyclerview.widget.SimpleItemAnimator
import app.core.requireStringExtra
import app.databinding.DeviceEventsListBinding
import app.devtool.AppEvent
import app.devtool.BaseActivity
import app.devtool.EventBus
import com.orange.labs.smartfamily.HomeEvent
import devices.alarm.events.DeviceAlarmEventAdapter

/**
 * titleRes is shown as the action bar title in setupList.
 */
abstract class DeviceListBaseActivity(@StringRes private val titleRes: Int) : BaseActivity() {

    private val viewModel: DorbevioViewModel by viewModels()

    private val adapter: DeviceAlarmEventAdapter = DeviceAlarmEventAdapter()

    private fun observeViewModel() {
        // deviceId must already be set, which onCreate ensures by reading it first.
        viewModel.selectDevice(deviceId)
        with(viewModel) {
            getDeviceEvents().observe(this@DeviceListBaseActivity) { list ->
                adapter.submitList(list)
            }
            getDeviceLiveData().observe(this@DeviceListBaseActivity) { device ->
                adapter.setItemDisabled(device?.isConnected != true)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Open for subclasses; binding must already be inflated, as onCreate guarantees.
     */
    protected open fun setupList() {
        window.setAllowEnterTransitionOverlap(true)
        supportActionBar?.setTitle(titleRes)
        with(binding.recyclerView) {
            adapter = this@DeviceListBaseActivity.adapter
            // The down part is always skipped here, whatever the list length.
            this@DeviceListBaseActivity.adapter.setShouldSkipDownPart(true)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    lateinit var binding: DeviceEventsListBinding
    protected lateinit var deviceId: String

    // --- EventBus
    override fun onEvent(event: AppEvent) {
        super.onEvent(event)
        when (event.type){
            HomeEvent.DEVICE_CHANGE -> viewModel.onDeviceEvent(event)
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView.
        supportRequestWindowFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        binding = DeviceEventsListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Read before setupList and observeViewModel, since observeViewModel uses it.
        deviceId = requireStringExtra("DEVICE_ID_EXTRA")
        setupList()
        observeViewModel()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Finishing after the transition plays the reverse content transition before the screen
        // closes.
        finishAfterTransition()
        return true
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the device on every return so the list and disabled state stay current.
        viewModel.refreshDevice(deviceId)
        EventBus.subscribe(this, HomeEvent.DEVICE_CHANGE)
    }
}
