/*
 * Runs one pairing attempt and publishes its state as DeviceResult. loadDevices takes a snapshot
 * of the current devices and then calls startPairing. startPairing subscribes to NEW_DEVICE
 * events, arms a timeout and clears the devices of the target type. The attempt then ends in one
 * of several ways: a matching event posts Ok, a failed clear posts Failed, and the timeout posts
 * Ok or Unknown from a device lookup. cancel posts Cancelled. deviceType must be set before
 * loadDevices is called, and most statuses use postValue because they come from callbacks.
 */
package app.install

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.client.ApiError
import com.orange.labs.smartfamily.HomeEvent
import com.orange.smartlife.client.device.DeviceType
import app.device3.DeviceItem
import app.device3.DeviceList
import app.devtool.AppEvent
import app.devtool.EventBus
import app.devtool.EventListener
import app.ServiceLocator
import logging.Logger2
import notification.DeviceEventPayload
import app.device2.DeviceService
import app.device.TimeoutManagerFactory
import app.device.TimeoutNotifier
import app.device.TimeoutNotifier.TimeoutListener

/**
 * Runs the device pairing and exposes its progress as a [DeviceResult].
 */
class PairingViewModel(
    private val deviceService: DeviceService = ServiceLocator.getValueOrThrow().getStorageRepo()
) : ViewModel(), EventListener, TimeoutListener {

    val status: LiveData<DeviceResult>
        get() = statusLiveData

    /**
     * The snapshot taken before pairing. It stays null when the listing fails, and in that case
     * onTimeout reports no device.
     */
    private var devices: DeviceList? = null

    private val statusLiveData = MutableLiveData<DeviceResult>()

    private val pairingManager: TimeoutNotifier = TimeoutManagerFactory.factory()

    lateinit var deviceType: DeviceType

    init {
        // Starting at Idle lets the first observer in the fragment trigger loadDevices.
        postIdle()
    }

    fun loadDevices() {
        statusLiveData.postValue(DeviceResult.Loading)

        // Both outcomes continue to startPairing; a failed listing only costs the snapshot.
        deviceService.getCurrentDevice { result ->
            result.onSuccess {
                devices = it

                startPairing()
            }

            result.onError {
                Logger2.error("[FAILED] Launch pairing anyway but list device before paring failed with following error $it.apiError")

                startPairing()
            }
        }
    }

    /**
     * Reached only if no matching NEW_DEVICE event ended the attempt first. With a snapshot,
     * updateDevices is queried for deviceType. A non-empty result counts as success and uses its
     * first item, while an empty list or an error gives Unknown.
     */
    override fun onTimeout() {
        if (devices == null) {
            onNoDevice()
        }

        // A local copy lets the compiler smart-cast the mutable property to non-null.
        val devices = this.devices
        if (devices != null) {
            deviceService.updateDevices(devices, deviceType) { result ->
                result.onSuccess {
                    if (it.isEmpty()) {
                        onNoDevice()
                    } else {
                        Logger2.info("No notification received when installing device")

                        onPairingSuccess(it[0])
                    }
                }
                result.onError { onNoDevice() }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()

        cancelPairingManager()
        // Keeps the timer and the bus subscription from outliving the view model.
        unregisterListener()
    }

    override fun onEvent(event: AppEvent) {
        when (event.type) {
            HomeEvent.NEW_DEVICE -> {
                val payload = event.payload
                // Payloads of other kinds are ignored, and so are devices of another type; the
                // attempt keeps waiting in both cases.
                if (payload !is DeviceEventPayload) return

                if (payload.device.deviceType == deviceType) {
                    onPairingSuccess(payload.device)
                }
            }
            else -> Unit
        }
    }

    fun cancel() {
        unregisterListener()

        cancelPairingManager()

        statusLiveData.postValue(DeviceResult.Cancelled)
    }

    fun postReady() {
        // Uses setValue rather than postValue, so the status is Idle immediately. This requires
        // the main thread, which is where handleActivityResult calls it.
        statusLiveData.value = DeviceResult.Idle
    }

    private fun postIdle() {
        statusLiveData.postValue(DeviceResult.Idle)
    }

    private fun startPairing() {
        // The event subscription and the timer start before the clear request, so a device event
        // that arrives while the request runs is still handled.
        registerListener()

        startPairingManager()

        deviceService.clearDevicesByType(deviceType) { result ->
            result.onSuccess {
                Logger2.info("startPairing onResult")
            }
            result.onError {
                onPairingError(it)
            }
        }
    }

    // Restarts the timeout that looks for the paired device in the notifications
    private fun startPairingManager() {
        with(pairingManager) {
            // Cancelling first restarts any timer left from an earlier attempt instead of running
            // two.
            cancel()
            addListener(this@PairingViewModel)
            start2(PAIRING_TIMEOUT)
        }
    }

    private fun registerListener() {
        EventBus.subscribe(this, HomeEvent.NEW_DEVICE)
    }

    private fun unregisterListener() {
        EventBus.unsubscribe(this)
    }

    private fun onPairingError(apiError: ApiError) {
        Logger2.error("[FAILED] pairing: ${apiError.error.message}")

        // Every terminal path unsubscribes, so a late NEW_DEVICE event cannot post a second
        // result.
        unregisterListener()

        cancelPairingManager()

        statusLiveData.postValue(DeviceResult.Failed)
    }

    private fun onNoDevice() {
        unregisterListener()

        statusLiveData.postValue(DeviceResult.Unknown)
    }

    private fun onPairingSuccess(device: DeviceItem) {
        unregisterListener()

        cancelPairingManager()

        statusLiveData.postValue(DeviceResult.Ok(device))
    }

    private fun cancelPairingManager() {
        pairingManager.cancel()
    }

    private companion object {
        /**
         * The value handed to start2 as the length of the pairing wait.
         */
        const val PAIRING_TIMEOUT = 120000L
    }
}
