/*
 * Install step that lets the user test a switchable device. The fragment binds SwitchTestViewModel
 * to the layout, and it restarts that model each time the shared device emits. Clicks on
 * closeButton toggle power, and clicks on button move to the next step.
 */
package app.install

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.analytics.DeviceEvent
import app.analytics.ScreenName
import app.analytics.ScreenTagWithParams
import app.databinding.DeviceInstallTestSwitchBinding
import com.orange.smartlife.client.device.SwitchableState

open class SwitchTestFragment : DeviceTestFragment() {
    override val flow = ScreenName.DEVICE_INSTALLATION_TEST
    lateinit var binding: DeviceInstallTestSwitchBinding

    private val viewModel by viewModels<SwitchTestViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DeviceInstallTestSwitchBinding.inflate(inflater, container, false)
        // Without a lifecycle owner, LiveData expressions in the binding layout would not update
        // the views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.closeButton.setOnClickListener {
            togglePower()
        }
        binding.button.setOnClickListener {
            goNext()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every device emission calls start again, which resets the state, title and explanation
        // for the current install config.
        deviceViewModel.device.observe(viewLifecycleOwner) { device ->
            viewModel.start(device.deviceKey, getInstallConfig())
        }
    }

    private fun togglePower() {
        // Only ON leads to switching off. OFF or UNKNOWN both send an on command, so the first tap
        // after an unknown state turns the device on.
        if (viewModel.stateLiveData.value == SwitchableState.ON) {
            // The click is reported with the config family's route before the command is sent.
            reportingManager.clickWithParams(DeviceEvent.ACTION_ON_OFF, "off", ScreenTagWithParams(flow, getInstallConfig().family.route))
            viewModel.turnOff()
        } else {
            reportingManager.clickWithParams(DeviceEvent.ACTION_ON_OFF, "on", ScreenTagWithParams(flow, getInstallConfig().family.route))
            viewModel.turnOn()
        }
    }

    // Nothing to refresh on this step
    override fun onPageSelected() {}
}
