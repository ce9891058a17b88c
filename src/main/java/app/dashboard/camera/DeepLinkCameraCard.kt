/*
 * Shows a camera that is handled by another app, and opens that app when the card is tapped. Each
 * CameraApp value maps to its own analytics label and an intent from AppIntents. The click is
 * logged first, and then the intent is started in a new task. If nothing on the device can handle
 * that intent, the error is logged and the tap has no other effect.
 */
package app.dashboard.camera

import android.content.ActivityNotFoundException
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ServiceLocator
import app.analytics.DeviceEvent
import app.analytics.ScreenTag
import app.core.withNewTask
import app.databinding.DeepLinkCameraItemBinding
import app.devices.ui.DeviceItemView
import app.intents.AppIntents
import logging.Logger2
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.CameraApp
import com.orange.smartlife.client.device.DeepLinkCamera

class DeepLinkCameraCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null
                                              , defStyleAttr: Int = 0) :
        DeviceItemView<DeepLinkCamera>(context, attrs, defStyleAttr) {

    private val binding = DeepLinkCameraItemBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Fetched lazily, so the service locator is first read on the first tap rather than when the
     * view is built.
     */
    private val reportingManager by lazy { ServiceLocator.getValueOrThrow().getPushService() }

    override fun describeDevice(device: DeepLinkCamera): String {
        return context.getString(R.string.dashboard_camera_deep_link_description, device.name)
    }

    override fun bindDetails(device: DeepLinkCamera) {
        binding.setCamera(device)
        binding.executePendingBindings()

        this.setOnClickListener { launchCameraApp(device) }
    }

    private fun launchCameraApp(camera: DeepLinkCamera) {
        // This when is used as an expression, so it must cover every CameraApp value. Adding a
        // value means adding a branch here with its own label and intent.
        val intent = when (camera.app) {
            CameraApp.DLINK -> {
                reportingManager.clickWithParamsOnScreen(DeviceEvent.DEVICE_CAMERA_CLICK
                        , "dlink", ScreenTag.HOME_DASHBOARD)
                AppIntents.launchMydlinkUnified(context)
            }
            CameraApp.BOSCH -> {
                reportingManager.clickWithParamsOnScreen(DeviceEvent.DEVICE_CAMERA_CLICK
                        , "bosch", ScreenTag.HOME_DASHBOARD)
                AppIntents.cameraListIntent()
            }
            CameraApp.DLINK_LITE -> {
                reportingManager.clickWithParamsOnScreen(DeviceEvent.DEVICE_CAMERA_CLICK
                        , "dlinklite", ScreenTag.HOME_DASHBOARD)
                AppIntents.launchMydlink(context)
            }
            CameraApp.LOGITECH_CIRCLE -> {
                reportingManager.clickWithParamsOnScreen(DeviceEvent.DEVICE_CAMERA_CLICK
                        , "logitech", ScreenTag.HOME_DASHBOARD)
                AppIntents.logitechAccessoriesIntent()
            }
            CameraApp.DORDATIX -> {
                reportingManager.clickWithParamsOnScreen(DeviceEvent.DEVICE_CAMERA_CLICK
                        , "dordatix", ScreenTag.HOME_DASHBOARD)
                AppIntents.launchDordatix(context)
            }
        }
        // startActivity throws ActivityNotFoundException when no installed app resolves the
        // intent. The exception is caught and logged so the card does not crash the dashboard.
        try {
            context.startActivity(intent.withNewTask())
        } catch (e: ActivityNotFoundException) {
            Logger2.error(e, "No activity to open %s", intent)
        }
    }
}
