/*
 * Final setup step that sends the installation parameters for the device held in the shared
 * deviceViewModel. Retry and error-screen results both go back through submitUpdate. On success it
 * moves to the next step. On failure it restores the controls and opens ErrorActivity. A cancelled
 * result from that screen submits again, and any other result finishes the host activity.
 */
package devices.setup.pager

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.ServiceLocator
import app.analytics.ScreenName
import app.databinding.PelteTixUsageDetailsBinding
import app.install.DeviceTestFragment
import api.client.ApiError
import logging.Logger2
import com.orange.labs.smartfamily.error.ErrorActivity
import com.orange.labs.smartfamily.error.ErrorCause
import com.orange.smartlife.client.device.DeviceKey
import com.orange.smartlife.client.device.FinalizeDeviceInstallationParams

class DeviceInstallUsageFragment : DeviceTestFragment() {
    /**
     * Set in onCreateView, so it is only safe to use from onViewCreated onward.
     */
    lateinit var binding: PelteTixUsageDetailsBinding

    override val flow: ScreenName = ScreenName.DEVICE_INSTALLATION_USAGE_DETAILS

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is created.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onResultReceived(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PelteTixUsageDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.actionButton.setOnClickListener(::onRetryClicked)
    }


    private fun onRetryClicked(view: View) {
        submitUpdate()
    }

    private fun onResultReceived(result: ActivityResult) {
        onErrorResponse(result.resultCode)
    }

    /**
     * RESULT_CANCELED means retry. Any other code, including RESULT_OK, closes the whole activity
     * rather than just this step.
     */
    private fun onErrorResponse(resultCode: Int) {
        if (resultCode == Activity.RESULT_CANCELED) {
            submitUpdate()
        } else {
            activity?.finish()
        }
    }

    /**
     * The button is disabled to block double submission while the request runs. If the view model
     * holds no device, no request is made and the progress bar and disabled button stay as set
     * here.
     */
    private fun submitUpdate() {
        binding.progressBar.visibility = View.VISIBLE
        binding.actionButton.isEnabled = false

        deviceViewModel.device.value?.let { updateDevice(it.deviceKey, it.buildInstallationParams()) }
    }

    private fun updateDevice(key: DeviceKey, params: FinalizeDeviceInstallationParams) {
        ServiceLocator.getValueOrThrow().getStorageRepo().finalizeDeviceInstallation(key, params) {
            it.onSuccess { onUpdateSucceeded() }
            it.onError { showSaveError(it) }
        }
    }

    private fun onUpdateSucceeded() {
        Logger2.info("[OK] device updated")
        goNext()
    }

    /**
     * The controls are re-enabled before the error screen opens, so returning from it leaves the
     * step usable.
     */
    private fun showSaveError(error: ApiError) {
        Logger2.debug(error.error, "[FAIL] device update: %s", error.error.message)

        binding.progressBar.visibility = View.GONE
        binding.actionButton.isEnabled = true
        activityResultLauncher.launch(
            ErrorActivity.newIntent(
                requireContext(),
                getInstallConfig().getInstallError(),
                ErrorCause.SAVE_ERROR,
                true
            )
        )
    }
}
