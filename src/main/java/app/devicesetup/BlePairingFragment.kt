/*
 * Runs BLE Wi-Fi pairing of a device on one setup page. Once credentials arrive from the shared
 * view model, it scans over Bluetooth, fetches a pairing token for the first device seen, sends it
 * the Wi-Fi credentials and token, then registers it through the connector service. Success is
 * detected either by a NEW_DEVICE event whose uuid matches the scanned device or by a device-list
 * check two minutes after configuration starts; both save the device and move on. Every failure
 * goes through handleFailure, which clears the configuring flag and opens an error screen whose
 * result picks the next install step. The configuring flag, deviceUuid and the two runnables on
 * the main handler are shared state that the lifecycle callbacks pause and restore.
 */
package app.devicesetup

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import api.client.ApiError
import app.ServiceLocator
import app.analytics.ScreenName
import app.connector.platform.ConnectorService
import app.core.requireIntArgument
import app.databinding.DeviceInstallPairingBinding
import app.devtool.AppEvent
import app.devtool.EventBus
import app.device2.DeviceService
import app.device3.DeviceItem
import app.install.DeviceTestFragment
import logging.Logger2
import com.orange.labs.smartfamily.HomeEvent
import com.orange.labs.smartfamily.devices.tuyable.install.InstallType
import com.orange.labs.smartfamily.devices.tuyable.install.PairingErrorActivity
import com.orange.labs.smartfamily.devices.tuyable.install.TuyaInstallStep
import com.orange.labs.smartfamily.error.ErrorActivity
import com.orange.labs.smartfamily.error.ErrorCause
import com.orange.maison.connectee.R
import com.orange.smartlife.client.ServiceError
import com.orange.smartlife.client.connectorplatform.TuyaPairingTokenResponse
import com.orange.smartlife.client.device.DeviceGroup
import com.orange.smartlife.client.device.DeviceServiceStatus
import com.tuya.smart.sdk.config.ble.api.ITuyaBleWifiConfig
import com.tuya.smart.sdk.config.ble.api.TuyaBleConfigListener
import com.tuya.smart.sdk.config.ble.api.bean.BLEScanBean
import com.tuya.smart.sdk.config.ble.api.bean.ConfigParamsBuilder
import notification.DeviceEventPayload

open class BlePairingFragment : DeviceTestFragment() {
  companion object

  /**
   * Reads the int argument as an index into InstallType's declared constants, so 2 picks the third
   * constant; an index outside the range throws on first access.
   */
  private val installResources: InstallType by lazy {
    requireIntArgument("tuya_install_resources").let { ordinal ->
      InstallType.values()[ordinal]
    }
  }

  protected val viewModel: WifiSetupViewModel by activityViewModels()
  lateinit var binding: DeviceInstallPairingBinding
  /**
   * Uuid of the scanned device; set in onBleDeviceScanned, cleared when the page is selected, and
   * compared with incoming NEW_DEVICE events.
   */
  private var deviceUuid: String? = null
  /**
   * True from the start of device configuration until success or failure; onResume uses it to
   * decide whether to restore the event subscription and polling.
   */
  private var configuring = false
  override val flow: ScreenName
    get() = ScreenName.DEVICE_INSTALLATION_WAITING_PAIRING

  // Initialize Tuya Wifi helper
  private val bleWifiConfig: ITuyaBleWifiConfig by lazy {
    ServiceLocator.getValueOrThrow().getBleWifiConfigProvider()
  }

  // Get service pairing implementation
  private val pairingService: ConnectorService by lazy { ServiceLocator.getValueOrThrow().getCamera() }

  // Get device manager dependency
  private val deviceManager: DeviceService by lazy { ServiceLocator.getValueOrThrow().getStorageRepo() }

  /**
   * Delayed work is posted to the main looper, so the timeout and polling callbacks run on the UI
   * thread.
   */
  val mainHandler = Handler(Looper.getMainLooper())
  /**
   * Kept as fields so that removeCallbacks can match the same instances; a new lambda passed to
   * removeCallbacks would never match.
   */
  private val timeoutRunnable = Runnable { onBleScanTimeout() }
  private val pollingRunnable = Runnable { checkDeviceListForNewDevice() }

  /**
   * Every launched error screen returns here, whatever its result code, and onStepResult picks the
   * step to go back to.
   */
  private val activityLauncher = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult()
  ) { onStepResult(it) }

  /**
   * Translates API errors to cause
   */
  private fun mapError(error: ApiError) =
    when (error.serviceError) {
      // A NOT_FOUND error becomes LIVEBOX_NOT_CONNECTED; any other service error becomes
      // INTERNAL_ERROR.
      ServiceError.NOT_FOUND -> ErrorCause.LIVEBOX_NOT_CONNECTED
      else -> ErrorCause.INTERNAL_ERROR
    }

  /**
   * Called when BLE credentials are ready. Starts BLE scanning
   */
  private fun onCredentialsReady(pair: Pair<String, String>) {
    val (ssid, password) = pair
    startBleScan(ssid, password)
  }

  /**
   * Generic method to get and handle pairing token
   */
  private fun requestPairingToken(
    bean: BLEScanBean,
    callback: (TuyaPairingTokenResponse) -> Unit
  ) {
    // The token is requested for the scanned bean's uuid; the callback runs only on success,
    // otherwise the mapped error ends the attempt on an error screen.
    pairingService.getPairingToken(bean.devUuId) { pairingResult ->
      Logger2.debug("getDevicePairingInfo result : message=$pairingResult")
      pairingResult.onSuccess {
        callback(it)
      }
      pairingResult.onError {
        handleFailure(mapError(it))
      }
    }
  }

  /**
   * Starts pairing process by adding device through connector service and launching polling
   */
  private fun startPairing(bean: BLEScanBean, uuid: String) {
    // Registration uses the bean's uuid, not the uuid reported by the config listener; success
    // only logs, because completion is awaited through the NEW_DEVICE event or polling.
    Logger2.debug("Pairing started: ${bean.deviceName} (uuid: $uuid)")

    // Add device to pairing service using UUID
    pairingService.addDevice(bean.devUuId, installResources.deviceType) { res ->
      res.onSuccess {
        Logger2.debug("Successfully launch polling, wait for new device notification")
      }
      res.onError { handleFailure(mapError(it)) }
    }
  }

  /**
   * Handles failures during pairing
   */
  private fun handleFailure(cause: ErrorCause) {
    // Cleared first so that onResume no longer restores polling after a failure.
    configuring = false
    when (cause) {
      // Only a configuration failure is reported to analytics and gets the dedicated pairing error
      // screen; every other cause shows the generic error screen with that cause.
      ErrorCause.WIFI_DEVICE_CONFIGURATION_FAILED ->
        Logger2.debug("Pairing failed at device configuration").also {
          reportingManager.onError(
            installResources.errorType,
            ErrorCause.WIFI_DEVICE_CONFIGURATION_FAILED
          )
          activityLauncher.launch(
            PairingErrorActivity.newIntent(
              requireContext(),
              installResources.errorType
            )
          )
        }

      else ->
        activityLauncher.launch(
          ErrorActivity.newIntent(
            requireContext(),
            installResources.errorType,
            cause,
            false
          )
        )
    }
  }

  /**
   * Handles successful pairing
   */
  private fun handlePairingSuccess(device: DeviceItem) {
    Logger2.debug("Pairing successful")
    configuring = false
    // The device is stored in the shared device view model before goNext leaves the page.
    deviceViewModel.saveDevice(device)
    goNext()
  }

  /**
   * Subscribes to HomeEvent.NEW_DEVICE to listen for successful pairing
   */
  private fun subscribeToNewDeviceEvents() {
    EventBus.subscribe(this, HomeEvent.NEW_DEVICE)
  }

  /**
   * Posted when scanning starts; it fires only if no scan result arrives within two minutes,
   * because onBleDeviceScanned removes it.
   */
  private fun onBleScanTimeout() =
    handleFailure(ErrorCause.BLUETOOTH_SCAN_DEVICE_NOT_DETECTED)

  private fun onStepResult(result: ActivityResult) {
    // Chooses the step to return to after an error screen, based on whether a device was scanned
    // during this attempt.
    if (deviceUuid != null)
      installViewModel.setStep(TuyaInstallStep.STEP_3_WIFI_CREDENTIALS)
    else
      installViewModel.setStep(TuyaInstallStep.STEP_4_PAIRING)
  }

  /**
   * Initializes device configuration with provided parameters
   */
  private fun startDeviceConfig(
    bean: BLEScanBean,
    ssid: String,
    password: String,
    random: String,
    authKey: String,
    token: String
  ): Boolean {
    binding
    Logger2.debug("Start device config ...")
    // Subscribe to HomeEvent.NEW_DEVICE for successful pairing detection
    subscribeToNewDeviceEvents()
    // Set before the SDK call so that a pause during configuration is restored by onResume.
    configuring = true
    val params = ConfigParamsBuilder()
      .scanBean(bean)
      .authKey(authKey)
      .random(random)
      .token(token)
      .ssid(ssid)
      .password(password)
      .build()

    // Posted to the main handler so the text update runs on the UI thread.
    mainHandler.post { showConfiguringText() }
    // The SDK reports through this listener: success moves on to registration, failure takes the
    // configuration error path. The method returns whether the 120000 ms (2 * 60 * 1000) polling
    // check was queued.
    bleWifiConfig.startConfig(
      params,
      object : TuyaBleConfigListener {
        override fun onSuccess(uuid: String) {
          startPairing(bean, uuid)
        }

        override fun onFail(uuid: String, code: String, msg: String) {
          Logger2.debug("Failed to configure device ${bean.deviceName} (code: $code): $msg")
          handleFailure(ErrorCause.WIFI_DEVICE_CONFIGURATION_FAILED)
        }
      }
    )

    // Check the device list after 2 minutes if no new device event arrived
    return mainHandler.postDelayed(pollingRunnable, 2 * 60 * 1000)
  }

  /**
   * Displays the "Configuring Device" text
   */
  private fun showConfiguringText() {
    binding.statusText.setText(R.string.configuring_device)
  }

  /**
   * Starts BLE scanning for Tuya devices
   */
  private fun startBleScan(ssid: String, password: String) {
    Logger2.debug("Start BLE Scan ...")
    binding.statusText.setText(R.string.ble_scanning_for_device)

    // The timer and the scan both use 120000 ms; the timer fails the attempt if the scan callback
    // never runs.
    mainHandler.postDelayed(timeoutRunnable, 2 * 60 * 1000) // 2 minutes timeout

    // The scan callback does no filtering, so any device it reports is taken.
    bleWifiConfig.startScan(
      2 * 60 * 1000,
      { bleScanBean ->
        onBleDeviceScanned(ssid = ssid, password = password, bean = bleScanBean)
      }
    )
  }

  /**
   * Handles a device found by the BLE scan
   */
  private fun onBleDeviceScanned(ssid: String, password: String, bean: BLEScanBean) {
    Logger2.debug("BEAN: $bean")
    // Scanning is stopped and the timeout cancelled at the first result, so one device per attempt
    // goes on to the token request.
    bleWifiConfig.stopScan() // Stop scanning
    mainHandler.removeCallbacks(timeoutRunnable) // Cancel timeout

    // Stored before the token request so that NEW_DEVICE events and onStepResult can tell that a
    // device was found.
    deviceUuid = bean.devUuId
    // The token sent to the device is region + token + secret; for example "EU" + "123" + "YZ"
    // gives "EU123YZ".
    requestPairingToken(bean = bean, callback = { pairingParams ->
      val random = pairingParams.extra.random
      val key = pairingParams.extra.encryptKey
      val token = pairingParams.extra.region + pairingParams.token + pairingParams.extra.secret
      startDeviceConfig(
        bean = bean,
        ssid = ssid,
        password = password,
        random = random,
        authKey = key,
        token = token
      )
    })
  }

  /**
   * Unsubscribes from all ongoing events
   */
  private fun unsubscribeFromEvents() {
    EventBus.unsubscribe(this)
  }

  /**
   * Checks the current devices list for a newly paired device
   */
  private fun checkDeviceListForNewDevice() {
    // Fallback check run two minutes after configuration starts, used when no matching NEW_DEVICE
    // event has arrived.
    deviceManager.getCurrentDevice { res ->
      res.onSuccess { devices ->
        val newDevice = devices.find {
          // Takes the first device in that group whose service status is NOT_INSTALLED_YET.
          it.deviceKey.group == DeviceGroup.TUYA_BY_ORANGE &&
            it.serviceStatus == DeviceServiceStatus.NOT_INSTALLED_YET
        }

        // With no match, the device is treated as never having joined, and the attempt fails as a
        // configuration failure.
        if (newDevice != null) {
          Logger2.debug("Newly paired device listed among devices")
          handlePairingSuccess(newDevice)
        } else {
          Logger2.debug("No new device listed among devices")
          handleFailure(ErrorCause.WIFI_DEVICE_CONFIGURATION_FAILED)
        }
      }
      res.onError {
        Logger2.warn("Failed to get devices: $it")
        handleFailure(mapError(it))
      }
    }
  }

  /**
   * Handles incoming HomeEvents
   */
  override fun onEvent(event: AppEvent) {
    when (event.type) {
      HomeEvent.NEW_DEVICE -> {
        val payload = event.payload as? DeviceEventPayload
        val extra = payload?.extra
        // Only events whose extra uuid equals the scanned uuid count; any other event is ignored.
        if (payload != null && extra?.uuid == deviceUuid) {
          Logger2.debug("New device event received for newly paired device: $deviceUuid")
          // Polling is removed so that the later device-list check does not handle the same
          // pairing a second time.
          mainHandler.removeCallbacks(pollingRunnable)
          handlePairingSuccess(payload.device)
        }
      }

      else -> {}
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = DeviceInstallPairingBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onPause() {
    // Polling and the subscription are dropped while paused; the scan timeout keeps running.
    mainHandler.removeCallbacks(pollingRunnable)
    unsubscribeFromEvents()
    binding.animation.pauseAnimation()
    super.onPause()
  }

  override fun onResume() {
    super.onResume()
    binding.animation.resumeAnimation()
    if (configuring) {
      // A configuration started while paused has subscribed and posted already.
      unsubscribeFromEvents()
      mainHandler.removeCallbacks(pollingRunnable)
      subscribeToNewDeviceEvents()
      // Polling restarts with a full 120000 ms delay, not with the time that was left.
      mainHandler.postDelayed(pollingRunnable, 2 * 60 * 1000)
    }
  }

  override fun onDestroyView() {
    // The timeout is removed together with the view, because onBleScanTimeout launches an activity
    // through requireContext.
    mainHandler.removeCallbacks(timeoutRunnable)
    super.onDestroyView()
  }

  override fun onPageSelected() {
    // Clears the uuid from any earlier attempt before new credentials start a fresh scan.
    deviceUuid = null
    // Existing observers are removed first, so selecting the page again keeps a single observer
    // and starts one scan per credentials value.
    viewModel.credentialsPair.removeObservers(viewLifecycleOwner)
    viewModel.credentialsPair.observe(viewLifecycleOwner, ::onCredentialsReady)
  }
}
