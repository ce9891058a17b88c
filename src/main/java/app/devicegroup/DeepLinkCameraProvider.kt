/*
 * Appends deep-link camera entries to a device list, one for each camera app whose remote flag is
 * on and whose companion app the AppIntents check finds. addSupportedCameras is the only public
 * path in: it checks the session's camera-detection toggle, then asks RemoteConfig about each
 * ConfigFlag and calls the matching private add method. RemoteConfig and AppIntents are fetched
 * lazily and kept in this object's fields for the rest of the process.
 */
package app.devicegroup

import android.content.Context
import app.ServiceLocator
import app.config.RemoteConfig
import app.core.UserPrefs
import app.device3.DeviceList
import app.intents.AppIntents
import com.orange.labs.smartfamily.config.ConfigFlag
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.CameraApp
import com.orange.smartlife.client.device.DeepLinkCamera
import com.orange.smartlife.client.device.DeviceType

object DeepLinkCameraProvider {

    /**
     * Captured once, when the object is first accessed, unlike the other two fields, which are
     * filled on first use.
     */
    private val featureFlags: UserPrefs = ServiceLocator.getValueOrThrow().getSessionHandle()

    private var cameraSupport: AppIntents? = null
    private var groupSettings: RemoteConfig? = null

    private fun getGroupSettings(): RemoteConfig {
        if (groupSettings == null) {
            groupSettings = ServiceLocator.getValueOrThrow().getConnectionProvider()
        }
        return groupSettings!!
    }

    fun getCameraSupport(): AppIntents {
        if (cameraSupport == null) {
            cameraSupport = AppIntents
        }
        return cameraSupport!!
    }

    fun addSupportedCameras(devicesList: DeviceList, context: Context) {
        val cloudSupport = getGroupSettings()
        // hasCamera is computed once, before anything is added, so it reflects only CAMERA devices
        // already in the list; cameras appended below never suppress the D-Link entries, and both
        // D-Link variants can be added in the same call.
        val cameras = devicesList.filter { it.deviceType == DeviceType.CAMERA }
        val hasCamera = cameras.isNotEmpty()
        // With detection off, the list is left untouched whatever the remote flags say.
        if (featureFlags.cameraDetectionEnabled.value) {
            if (cloudSupport.isFeatureEnabled(ConfigFlag.CAM_BOSCH)) {
                addBoschCamera(devicesList, context)
            }
            // Unlike Bosch, Logitech and Dordatix, the two D-Link entries are offered only when
            // the list had no camera of its own.
            if (cloudSupport.isFeatureEnabled(ConfigFlag.CAM_DLINK) && !hasCamera) {
                addDlinkCamera(devicesList, context)
            }
            if (cloudSupport.isFeatureEnabled(ConfigFlag.CAM_DLINKLITE) && !hasCamera) {
                addDlinkLiteCamera(devicesList, context)
            }
            if (cloudSupport.isFeatureEnabled(ConfigFlag.CAM_LOGITECH)) {
                addLogitechCamera(devicesList, context)
            }
            if (cloudSupport.isFeatureEnabled(ConfigFlag.CAM_DORDATIX)) {
                addDordatixCamera(devicesList, context)
            }
        }
    }

    private fun addBoschCamera(devicesList: DeviceList, context: Context) {
        if (getCameraSupport().hasBoschApp(context)) {
            val name = context.getString(R.string.bosch_camera_name)
            val model = ""
            // The localized name fills both name positions and the model stays empty; the five add
            // methods differ only in the CameraApp, the string and the installed-app check.
            addCamera(devicesList, DeepLinkCamera(CameraApp.BOSCH, name, true, name, model))
        }
    }

    private fun addDlinkCamera(devicesList: DeviceList, context: Context) {
        if (getCameraSupport().hasMydlinkUnified(context)) {
            val name = context.getString(R.string.dlink_camera_name)
            val model = ""
            addCamera(devicesList, DeepLinkCamera(CameraApp.DLINK, name, true, name, model))
        }
    }

    private fun addDlinkLiteCamera(devicesList: DeviceList, context: Context) {
        if (getCameraSupport().hasMydlink(context)) {
            val name = context.getString(R.string.dlink_lite_camera_name)
            val model = ""
            addCamera(devicesList, DeepLinkCamera(CameraApp.DLINK_LITE, name, true, name, model))
        }
    }

    private fun addLogitechCamera(devicesList: DeviceList, context: Context) {
        if (getCameraSupport().hasLogitechCircle(context)) {
            val name = context.getString(R.string.logitech_circle_camera_name)
            val model = ""
            addCamera(devicesList, DeepLinkCamera(CameraApp.LOGITECH_CIRCLE, name, true, name, model))
        }
    }

    private fun addDordatixCamera(devicesList: DeviceList, context: Context) {
        if (getCameraSupport().hasDordatix(context)) {
            val name = context.getString(R.string.dordatix_camera_name)
            val model = ""
            addCamera(devicesList, DeepLinkCamera(CameraApp.DORDATIX, name, true, name, model))
        }
    }

    /**
     * Appends without checking for duplicates, so a second addSupportedCameras call on the same
     * list adds each entry again.
     */
    private fun addCamera(devicesList: DeviceList, camera: DeepLinkCamera) {
        devicesList.add(camera)
    }
}
