/*
 * Simulates the connector backend with canned data and callbacks scheduled on the base service's
 * handler, in place of network calls. Developer-tool preferences choose the outcomes: one flag
 * makes cloud activation and the cloud-recording command fail, another records whether the cloud
 * is active, and a number sets how many devices getState reports. Login, addDevice and incomplete
 * getState polls are followed a few seconds later by NEW_DEVICE events on the EventBus. addDevice
 * also registers the device it creates in the mock device storage. Across calls, getState advances
 * remainingDevices, and setOptions can clear the not-activated preference.
 */
package app.connector.platform

import android.content.Context
import api.client.ApiErrorWithBody
import api.client.ApiResult
import api.client.ApiResultWithBody
import api.client.Result2
import okio.Buffer
import client.BaseDeviceService
import client.MoshiProvider
import com.orange.labs.smartfamily.HomeEvent
import com.orange.smartlife.client.ServiceError
import com.orange.smartlife.client.connectorplatform.AuthenticationParams
import com.orange.smartlife.client.connectorplatform.ConnectorCommand
import com.orange.smartlife.client.connectorplatform.ConnectorCommandError
import com.orange.smartlife.client.connectorplatform.ConnectorCommandType
import com.orange.smartlife.client.connectorplatform.ConnectorOptions
import com.orange.smartlife.client.connectorplatform.ConnectorState
import com.orange.smartlife.client.connectorplatform.ConnectorStatus
import com.orange.smartlife.client.connectorplatform.TuyaPairingTokenResponse
import com.orange.smartlife.client.connectorplatform.TuyaUserPairingTokenExtra
import com.orange.smartlife.client.device.ColoredLightBulb
import com.orange.smartlife.client.device.DeviceGroup
import com.orange.smartlife.client.device.DeviceKey
import com.orange.smartlife.client.device.DeviceServiceStatus
import com.orange.smartlife.client.device.DeviceType
import com.orange.smartlife.client.device.LightBulbCapability
import com.orange.smartlife.client.device.Smartplug
import com.orange.smartlife.client.notification.DeviceCreatedExtra
import app.ServiceLocator
import app.device2.MockDeviceService
import app.device3.DeviceItem
import app.devtool.AppEvent
import app.devtool.DevToolPreferences
import app.devtool.EventBus
import notification.DeviceEventPayload
import app.connector.platform2.ConnectorList

class MockConnectorService(context: Context) : BaseDeviceService(context), ConnectorService {
    /**
     * Parsed with Moshi from the bundled getConnectors.json asset on first access, then reused for
     * every getConnectors call. A JSON null in the asset makes the !! throw at that first access.
     */
    private val connectors: ConnectorList by lazy {
        context.assets
            .open("mock/getConnectors.json")
            .buffered()
            .use { MoshiProvider.moshi.adapter(ConnectorList::class.java).fromJson(Buffer().readFrom(it))!! }
    }
    /**
     * Developer-tool preferences that pick the simulated outcomes. They are created on first use.
     */
    private val store: DevToolPreferences by lazy { DevToolPreferences(context) }
    /**
     * Device count that getState reports while discovery is incomplete. It starts at 5, grows by 2
     * on each incomplete poll and drops to 0 once the full count is reported.
     */
    private var remainingDevices = 5

    override fun login(thirdPartyType: String, params: AuthenticationParams, onResult: (ApiResult) -> Unit) {
        // Login succeeds whatever the type or credentials, and then starts the simulated pairing
        // event sequence.
        startPairing(onResult)
    }

    override fun disconnect(thirdPartyType: String, onResult: (ApiResult) -> Unit) {
        delayResponse(onResult, 500L)
    }

    override fun getConnectors(onResult: (Result2<ConnectorList>) -> Unit) {
        delayResponse(onResult, connectors)
    }

    override fun addDevice(
        thirdPartyDeviceId: String,
        deviceType: DeviceType,
        onResult: (ApiResult) -> Unit
    ) {
        // The success reply is scheduled first. The device itself appears 3000 ms after the call,
        // posted through the handler.
        delayResponse(onResult, 500L)
        handler.postDelayed({
            val device: DeviceItem
            // Only COLORED_LIGHT_BULB produces a bulb, with every LightBulbCapability. Any other
            // type becomes a smart plug.
            if (deviceType == DeviceType.COLORED_LIGHT_BULB) {
                device = ColoredLightBulb(
                    key = DeviceKey("mock_lightbulb_tuya_one_step", DeviceGroup.TUYA_BY_ORANGE),
                    connected = true,
                    name = "Ampoule Antalya easy",
                    serviceStatus = DeviceServiceStatus.INSTALLED,
                    capabilities = LightBulbCapability.values().toList()
                )
            } else {
                device = Smartplug(
                    deviceKey = DeviceKey("mock_smartplug_tuya_one_step", DeviceGroup.TUYA_BY_ORANGE),
                    isConnected = true,
                    name = "Konyks Max easy Smart Plug",
                    serviceStatus = DeviceServiceStatus.INSTALLED
                )
            }
            // The home's installation lists the paired device from now on.
            (ServiceLocator.getValueOrThrow().getStorageRepo() as? MockDeviceService)?.pairedDevices?.put(device.deviceKey, device)
            // The payload carries the created device and the caller's third-party id, so listeners
            // can match the new device to the one they asked to add.
            EventBus.dispatch(
                AppEvent(
                    HomeEvent.NEW_DEVICE,
                    DeviceEventPayload(
                        device,
                        DeviceCreatedExtra(thirdPartyDeviceId)
                    )
                )
            )
        }, 3000L)
    }

    override fun getOptions(thirdPartyType: String, onResult: (Result2<ConnectorOptions>) -> Unit) {
        // The options value is the inverse of the not-activated preference. For example, a
        // preference of false produces options built with true.
        delayResponse(onResult, ConnectorOptions(!store.dlinkCloudNotActivated.value), 500L)
    }

    override fun getPairingToken(
        uuid: String,
        onResult: (Result2<TuyaPairingTokenResponse>) -> Unit
    ) {
        // The same fixed token data, with a 300L validity value, is returned for every uuid.
        val response = TuyaPairingTokenResponse(
            "token",
            300L,
            TuyaUserPairingTokenExtra("EU", "secret", "encryptKey", "random")
        )
        delayResponse(onResult, response, 500L)
    }

    override fun sendCommand(
        thirdPartyType: String,
        params: ConnectorCommand,
        onResult: (ApiResultWithBody<ConnectorCommandError>) -> Unit
    ) {
        // Only the enable-cloud-recording-for-all-cameras command can fail, and only while
        // activation failure is simulated. It then reports SERVICE_UNAVAILABLE with a null error
        // body.
        if (params.commandType === ConnectorCommandType.ENABLE_CLOUD_RECORDING_FOR_ALL_CAMERAS && store.dlinkCloudActivationFailed.value) {
            postApiError(onResult, ApiErrorWithBody(Error("http error"), ServiceError.SERVICE_UNAVAILABLE, null))
        } else {
            // Every other command succeeds with an empty result.
            postEmpty(onResult)
        }
    }

    // Reports two more available devices on each call until the configured count is reached
    override fun getState(thirdPartyType: String, onResult: (Result2<ConnectorState>) -> Unit) {
        // Example with a count of 8 and the initial 5: the first two calls report 5 and then 7 as
        // not all available. The third call reports OK with 8 of 8 and resets the value to 0, so a
        // fourth call starts again from 0.
        val countsOfDevices = store.numberOfThirdPartyDiscoveredDevices.value.toInt()
        // A count at or below the current value is reported as complete immediately, for example
        // any count up to 5 on the first call, or 0 at any time.
        if (remainingDevices >= countsOfDevices) {
            val state = ConnectorState(
                    ConnectorStatus.OK,
                    countsOfDevices,
                    countsOfDevices
            )
            delayResponse(onResult, state)
            remainingDevices = 0
        } else {
            val state = ConnectorState(
                    ConnectorStatus.ALL_DEVICES_NOT_AVAILABLE,
                    countsOfDevices,
                    remainingDevices
            )
            delayResponse(onResult, state)
            remainingDevices += 2
            // Each incomplete poll also fires two NEW_DEVICE events, 2000 and 2050 ms after the
            // call.
            handler.postDelayed({ announceNewDeviceRetry() }, 2000L)
            handler.postDelayed({ announceNewDeviceRetryLater() }, 2050L)
        }
    }

    override fun setOptions(
        thirdPartyType: String,
        options: ConnectorOptions,
        onResult: (ApiResult) -> Unit
    ) {
        // When activation failure is simulated, this reports a failure and leaves
        // dlinkCloudNotActivated unchanged, so getOptions keeps reporting the cloud as inactive.
        if (store.dlinkCloudActivationFailed.value) {
            postFailure(onResult)
        } else {
            // On success the preference is cleared, so later getOptions calls build options with
            // true.
            store.dlinkCloudNotActivated.value = false
            delayResponse(onResult, 500L)
        }
    }

    // region Add device
    private fun startPairing(onResult: (ApiResult) -> Unit) {
        // The login reply is scheduled first, then two NEW_DEVICE events without a payload, 50 ms
        // apart.
        delayResponse(onResult, 1000L)
        handler.postDelayed({ announceNewDeviceNow() }, 2000L)
        handler.postDelayed({ announceNewDeviceLater() }, 2050L)
    }

    /**
     * This method and the three that follow have the same body. Each dispatches NEW_DEVICE with a
     * null payload, unlike the event from addDevice, which carries the device.
     */
    private fun announceNewDeviceNow() {
        EventBus.dispatch(
            AppEvent(
                HomeEvent.NEW_DEVICE,
                null
            )
        )
    }

    private fun announceNewDeviceLater() {
        EventBus.dispatch(
            AppEvent(
                HomeEvent.NEW_DEVICE,
                null
            )
        )
    }

    private fun announceNewDeviceRetry() {
        EventBus.dispatch(
            AppEvent(
                HomeEvent.NEW_DEVICE,
                null
            )
        )
    }

    private fun announceNewDeviceRetryLater() {
        EventBus.dispatch(
            AppEvent(
                HomeEvent.NEW_DEVICE,
                null
            )
        )
    }
}
