/*
 * Shows one camera as a dashboard card with a power switch, a privacy title and a tap-through to
 * the camera's detail screen. bindDetails is the entry point: it applies the privacy flag, binds
 * the camera into the layout and replaces both click listeners so they capture the current device.
 * A switch tap starts the loading animation, logs an on/off event and sends a start or stop
 * command. The command callback stops the animation only on error; otherwise the next bindDetails
 * call stops it through setPrivacyState.
 */
package app.dashboard.camera

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.ServiceLocator
import app.analytics.DeviceEvent
import app.analytics.ScreenName
import app.analytics.ScreenTag
import app.analytics.ScreenTagWithParams
import app.databinding.CameraItemBinding
import app.device.deviceKindOf
import app.devices.ui.DeviceItemView
import app.ui.util2.InfoSnackbarHelper
import api.client.ApiResult
import com.orange.labs.smartfamily.devices.dlink.details.CameraDetailsActivity
import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.labs.smartfamily.error.ErrorCause
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.Camera

class DLinkCameraCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null
    , defStyleAttr: Int = 0) : DeviceItemView<Camera>(context, attrs, defStyleAttr) {

    private val binding = CameraItemBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Both services come from the locator on first use, not at construction, so the locator must
     * hold a value by the first tap.
     */
    private val reportingManager by lazy { ServiceLocator.getValueOrThrow().getPushService() }
    private val deviceService by lazy { ServiceLocator.getValueOrThrow().getStorageRepo() }

    override fun describeDevice(device: Camera): String {
        return context.getString(R.string.dashboard_dlink_camera, device.installationPin)
    }

    override fun bindDetails(device: Camera) {
        // privacy is nullable; null is treated the same as false, so the camera shows as on.
        setPrivacyState(device.privacy == true)
        binding.setCamera(device)
        binding.executePendingBindings()

        binding.powerSwitchView.setOnClickListener { togglePower(device) }
        this.setOnClickListener {
            openDetails(device)
        }
    }

    private fun setPrivacyState(privacy: Boolean) {
        // isSelected still holds the previous bind's state here. The snackbar therefore appears
        // only when a camera shown as on comes back with privacy on. The default unselected state
        // keeps it from appearing on the first bind.
        if (privacy && binding.powerSwitchView.isSelected) {
            post { InfoSnackbarHelper.show(context, this, R.string.camera_privacy_is_on) }
        }
        binding.lottieAnimationView.setVisibility(View.INVISIBLE)
        binding.lottieAnimationView.cancelAnimation()
        // Selected means on, so privacy true leaves the switch unselected.
        binding.powerSwitchView.isSelected = !privacy
        binding.textView2.text = context.getString(
                if (privacy) R.string.camera_title_privacy_on else R.string.camera_title_privacy_off);
    }

    private fun togglePower(camera: Camera) {
        binding.lottieAnimationView.setVisibility(View.VISIBLE)
        binding.lottieAnimationView.playAnimation()
        // When the camera is not connected, the animation still starts but no event or command is
        // sent.
        if (camera.isConnected) {
            // A selected power button means the camera is currently on
            if (binding.powerSwitchView.isSelected) {
                reportingManager.clickWithParams(DeviceEvent.ACTION_ON_OFF, "off"
                        , ScreenTagWithParams(ScreenName.HOME_DASHBOARD, camera.deviceKindOf().label.value))
                deviceService.sendDeviceCommand(camera.deviceKey, camera.createStopCommand()) {
                    handleCommandError(it)
                }
            } else {
                reportingManager.clickWithParams(DeviceEvent.ACTION_ON_OFF, "on"
                        , ScreenTagWithParams(ScreenName.HOME_DASHBOARD, camera.deviceKindOf().label.value))
                deviceService.sendDeviceCommand(camera.deviceKey, camera.createStartCommand()) {
                    handleCommandError(it)
                }
            }
        }
    }

    private fun openDetails(camera: Camera) {
        reportingManager.clickWithParamsOnScreen(DeviceEvent.DEVICE_DETAILS,
                camera.deviceKindOf().label.value, ScreenTag.HOME_DASHBOARD)
        CameraDetailsActivity.start(context, camera.deviceKey.id)
    }

    /**
     * Success results are ignored here. Only a failure records the error and stops the animation.
     */
    private fun handleCommandError(result: ApiResult) {
        result.onError {
            reportingManager.onError(ErrorCategory.CAMERA_DLINK, ErrorCause.DEVICE_COMMAND_FAILED)
            binding.lottieAnimationView.setVisibility(INVISIBLE)
            binding.lottieAnimationView.cancelAnimation()
        }
    }

}
