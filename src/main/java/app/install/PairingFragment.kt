/*
 * Drives the pairing screen from the status stream of PairingViewModel. The fragment observes that
 * stream only between onResume and onPause. An Idle status starts the device load and the waiting
 * animation. Ok saves the paired device in the shared deviceViewModel and moves to the next step.
 * Failed and Unknown open an error activity through recordCallback. That activity's result either
 * resets the view model to Idle so the load starts again, or finishes the host activity. The
 * device type is read from the arguments in onCreate and passed to the view model before any
 * status can be observed.
 */
package app.install

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.analytics.ScreenName
import androidx.core.os.bundleOf
import com.orange.labs.smartfamily.error.ErrorActivity
import com.orange.labs.smartfamily.error.ErrorCause
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.DeviceType
import app.core.requireSerializableArgument
import app.databinding.DeviceInstallPairingBinding
import app.device3.DeviceItem
import logging.Logger2

/**
 * Screen where the device pairing is launched. When a device of the expected type is paired, it is saved in the
 * device view model and the next step is shown, otherwise an error screen is opened.
 */
class PairingFragment : DeviceTestFragment() {
    override val flow = ScreenName.DEVICE_INSTALLATION_WAITING_PAIRING

    private val viewModel: PairingViewModel by viewModels()

    /**
     * Kept in a field so that onPause can remove the same observer instance that onResume added; a
     * new lambda would not match.
     */
    private val statusObserver = Observer<DeviceResult> { result -> onStatusChanged(result) }

    /**
     * Registered while the fragment is being constructed, because AndroidX only accepts
     * registerForActivityResult before the fragment reaches STARTED.
     */
    private val recordCallback =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            handleActivityResult(result.resultCode)
        }

    private lateinit var deviceType: DeviceType

    companion object Factory {
        fun newInstance(deviceType: DeviceType): PairingFragment {
            return PairingFragment().apply {
                // This key must match the key read in onCreate, where a missing value cannot be
                // recovered.
                arguments = bundleOf("DEVICE_TYPE_PARAMETER" to deviceType)
            }
        }
    }

    lateinit var binding: DeviceInstallPairingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deviceType = requireSerializableArgument("DEVICE_TYPE_PARAMETER")

        // Must be set here, before onResume observes status, because the view model reads
        // deviceType when it starts pairing.
        viewModel.deviceType = deviceType
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DeviceInstallPairingBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onPause() {
        super.onPause()

        // While paused, for example under the error screen, status changes reach no observer; the
        // latest value is delivered when onResume observes again.
        viewModel.status.removeObserver(statusObserver)
    }

    override fun onResume() {
        super.onResume()

        binding.statusText.announceForAccessibility(getString(R.string.wait_pairing_research))

        // Observing again on each resume replays the current value. After a cancelled error screen
        // that value is Idle, so the device load starts over.
        viewModel.status.observe(viewLifecycleOwner, statusObserver)
    }

    override fun goBack() {
        // Cancels first so the view model unsubscribes, stops its timeout and posts Cancelled
        // before the screen is left.
        viewModel.cancel()

        super.goBack()
    }

    private fun onStatusChanged(status: DeviceResult) {
        Logger2.info("observed status = $status")
        when (status) {
            is DeviceResult.Idle -> {
                viewModel.loadDevices()

                showProgress()
            }
            is DeviceResult.Loading -> {
                showProgress()
            }
            is DeviceResult.Cancelled -> {
                hideProgress()
            }
            is DeviceResult.Ok -> {
                hideProgress()

                saveAndGoNext(status.device)
            }
            is DeviceResult.Failed -> {
                hideProgress()

                launchStartError()
            }
            is DeviceResult.Unknown -> {
                hideProgress()

                launchPairingError()
            }
        }
    }

    private fun handleActivityResult(resultCode: Int) {
        when (resultCode) {
            // A cancelled error screen counts as a retry: the status is set back to Idle, and the
            // observer picks it up when this fragment resumes. Any other result code closes the
            // whole activity.
            Activity.RESULT_CANCELED -> viewModel.postReady()
            else -> activity?.finish()
        }
    }

    private fun showProgress() {
        with(binding) {
            animation.playAnimation()
        }
    }

    private fun hideProgress() {
        with(binding) {
            animation.cancelAnimation()
        }
    }

    private fun saveAndGoNext(device: DeviceItem) {
        // Update device held by DeviceViewModel
        deviceViewModel.saveDevice(device)

        goNext()
    }

    private fun launchStartError() {
        // Both error paths launch through recordCallback, so their outcome always reaches
        // handleActivityResult.
        recordCallback.launch(
            ErrorActivity.newIntent(requireContext(), getInstallConfig().getInstallError(), ErrorCause.START_PAIRING_ERROR, true)
        )
    }

    private fun launchPairingError() {
        recordCallback.launch(
            ErrorActivity.newIntent(requireContext(), getInstallConfig().getInstallError(), ErrorCause.DEVICE_PAIRING_ERROR, true)
        )
    }
}
