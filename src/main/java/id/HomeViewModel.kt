/*
 * Backs the home dashboard by turning repository LiveData sources into screen state. It filters
 * devices, works out which device providers are still unpaired, and picks one banner message.
 * Connector, device and installation-status sources are combined with zipPair and zipTriple, so
 * each derived value recomputes whenever any of its inputs emits. The refresh methods only ask the
 * repositories to reload, and new data reaches the screen through those same LiveData chains.
 * Group on/off commands and one-time connector loading run through callbacks, and only failures
 * and the found flag are passed back.
 */
package id

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.ServiceLocator
import app.apps.ConnectorFeature
import app.apps.PackageChecker
import app.apps.providers
import app.catalog.CallbackLoadingLiveData
import app.catalog.DorbevioRepository
import app.config.OperationMessageChecker.isActiveMessage
import app.config.RemoteConfig
import app.config.isValid
import app.connector.platform.ConnectorService
import app.connector.platform2.ConnectorList
import app.core.Resource
import app.core.UserPrefs
import app.dates.DateHelper
import app.devicegroup.ConnectorRepository
import app.devicegroup.DeviceRepository
import app.devicegroup.GroupDeviceEntry
import app.devtool.AppEvent
import app.devtool.ErrorReporter
import app.groups.GroupService
import app.home.notifications.HomeSessionManager
import analytics.DashboardEvent
import logging.Logger2
import livedata.zipPair
import livedata.zipTriple
import com.orange.labs.smartfamily.config.OperationMessageType
import com.orange.maison.connectee.R
import com.orange.smartlife.client.connectorplatform.ConnectorType
import com.orange.smartlife.client.device.DeviceCommand
import com.orange.smartlife.client.device.DeviceEvent
import com.orange.smartlife.client.device.DeviceGroup
import com.orange.smartlife.client.device.DeviceServiceStatus
import com.orange.smartlife.client.device.HomeInstallationStatus
import com.orange.smartlife.client.group.Group
import com.orange.smartlife.client.home.Member
import com.orange.smartlife.client.dorbevio.DorbevioUserConfig
import app.device3.DeviceList
import app.device3.DeviceUpdate
import homeactions.GroupSwitchHandler

/**
 * Each dependency can be passed in; otherwise it is taken from ServiceLocator when the view model
 * is built.
 */
class HomeViewModel(
    private val remoteConfig: RemoteConfig = ServiceLocator.getValueOrThrow().getConnectionProvider(),
    private val userPrefs: UserPrefs = ServiceLocator.getValueOrThrow().getSessionHandle(),
    private val connectorPlatformService: ConnectorService = ServiceLocator.getValueOrThrow().getCamera(),
    private val groupService: GroupService = ServiceLocator.getValueOrThrow().getAlarmService(),
    private val appService: PackageChecker = ServiceLocator.getValueOrThrow().eventBus
) : ViewModel(), GroupSwitchHandler {

    /**
     * Kept private so that only resetOverkizFound and the loadConnectors callback can change it;
     * observers read it through overkizConnectorFound1.
     */
    private val overkizConnectorFound = MutableLiveData(false)
    private val tracker = ErrorReporter

    val overkizConnectorFound1: LiveData<Boolean>
        get() = overkizConnectorFound

    /**
     * This is the same instance held by HomeSessionManager, so a write here reaches every other
     * observer of the session member.
     */
    val selectedMember: MutableLiveData<Member?> = HomeSessionManager.memberLiveData

    /**
     * A null event and an event older than a day both map to null, so observers never receive a
     * stale event.
     */
    val deviceEvents: LiveData<DeviceEvent?> =
        Transformations.map(DeviceRepository.lastDeviceEvent) { event ->
            if (event == null) return@map null
            return@map if (shouldShowEvent(event)) event else null
        }

    val operationResults: LiveData<Resource<DeviceList>> = DeviceRepository.devices

    init {
        // requests the groups source once at creation
        DeviceRepository.groups
    }

    val homeDevices: LiveData<List<GroupDeviceEntry>> by lazy {
        DeviceRepository.getGroupItems()
    }

    /**
     * Built lazily and emits a pair once both the connector list and the device list are
     * available.
     */
    private val connectorsWithDevices: LiveData<Pair<ConnectorList, DeviceList>> by lazy {
        zipPair(ConnectorRepository.connectors, DeviceRepository.devicesAsLiveData())
    }

    /**
     * A provider is kept only if remote config enables it, the user has not declined it, it is not
     * already available with the current connectors and devices, and its apps are installed. For
     * example, an enabled and undeclined provider whose isAvailable is true is dropped.
     */
    private val unpairedDevices1: LiveData<List<ConnectorFeature>> =
        Transformations.map(connectorsWithDevices) { input ->
            val connectors = input.first
            val devices = input.second
            setAuthorizationAllowed(true)
            providers
                .filter { it.isEnabledByRemoteConfig(remoteConfig) }
                .filterNot { it.isDeclined(userPrefs) }
                .filterNot { it.isAvailable(connectors, devices, userPrefs) }
                .filter { it.areAppsInstalled(appService) }
        }


    private val authorizationAllowed = MutableLiveData(true)

    private val installationStatus: LiveData<HomeInstallationStatus>
        get() = DeviceRepository.homeInstallationStatus

    /**
     * The when branches are checked in order and the first match wins. For example, an active
     * ERROR operation message is shown even while the status is ERROR_LIVEBOX_DISCONNECTED.
     */
    val bannerState: LiveData<UiMessage> = Transformations.map(
        zipTriple(
            installationStatus,
            unpairedDevices1,
            authorizationAllowed
        )
    ) { (status, unpairedDevices, authorizationAllowed) ->
        val operationMessage = remoteConfig.operationMessage
        when {
            isActiveMessage(
                operationMessage,
                OperationMessageType.ERROR
            ) -> UiMessage.Error(operationMessage?.message, false)
            status == HomeInstallationStatus.ERROR_LIVEBOX_DISCONNECTED ->
                UiMessage.Error()

            isActiveMessage(
                operationMessage,
                OperationMessageType.INFO
            ) ->
                UiMessage.Info(operationMessage?.message!!)

            // Silent takes priority while app-detection authorization is not yet done. ThirdParty
            // then names only the first remaining provider, and only when third-party detection is
            // enabled.
            authorizationAllowed && !userPrefs.appDetectionAuthorizationDone.value -> UiMessage.Silent
            authorizationAllowed && userPrefs.thirdPartyDetectionEnabled.value && unpairedDevices.isNotEmpty() ->
                UiMessage.ThirdParty(unpairedDevices.first().name)
            else -> UiMessage.Dismissed

        }
    }



    /**
     * Hides devices that are marked for deletion and devices in the OVERKIZ group. With no data,
     * the status and message are kept with an empty list; with data, the message is dropped.
     */
    val filteredDeviceResults: LiveData<Resource<DeviceList>> =
        Transformations.map(DeviceRepository.devices) { o ->
            if (o.data != null) {
                Logger2.info(o.toString())
                val deviceList = DeviceList(
                    o.data.filter { input -> input.serviceStatus !== DeviceServiceStatus.MARKED_FOR_DELETION }
                        .filter { device -> device.deviceKey.group !== DeviceGroup.OVERKIZ })
                return@map Resource(o.status, deviceList, null)
            }
            Resource(o.status, DeviceList(), o.message)
        }

    /**
     * This is false while the device data is still null.
     */
    val hasOverkizDevices: LiveData<Boolean> =
        Transformations.map(DeviceRepository.devices) { o ->
            o.data?.any { device ->
                device.deviceKey.group == DeviceGroup.OVERKIZ
            } ?: false
        }

    val hasUserConfigs: LiveData<Boolean> =
        Transformations.map(DeviceRepository.groups) { o -> !(o.data.isNullOrEmpty()) }

    /**
     * A home whose only devices are in the OVERKIZ group still shows the list, because the
     * filtered list is empty but hasOverkizDevices is true.
     */
    val showDeviceList: LiveData<Boolean> =
        Transformations.map(
            zipPair(filteredDeviceResults, hasOverkizDevices)
        ) { (o, booleanValue) -> !(o.data.isNullOrEmpty()) || booleanValue }

    val dorbevioUserConfigs: CallbackLoadingLiveData<List<DorbevioUserConfig>> by lazy {
        DorbevioRepository.cache
    }

    fun getVoucherText(context: Context): String? {
        // With no valid voucher config there is no text; otherwise its amount and code fill the string.
        val (_, amount, code) = remoteConfig.voucherConfig?.takeIf { it.isValid() } ?: return null
        return context.getString(
            R.string.dashboard_voucher_text,
            amount,
            code
        )
    }

    /**
     * This refreshes connectors only, and the new list reaches connectorsWithDevices and, through
     * it, the banner.
     */
    fun refreshDevices() {
        ConnectorRepository.refreshConnectors()
    }

    /**
     * The results arrive through DeviceRepository's LiveData, not as a return value.
     */
    fun refreshHomeStatus() {
        DeviceRepository.fetchAll()
    }

    fun refreshDorbevio() {
        DorbevioRepository.refresh()
    }

    fun resetOverkizFound() {
        overkizConnectorFound.value = false
    }

    /**
     * This returns false until device data has loaded. After that it is true only when the voucher
     * config is valid and no active DECT_ULE device exists.
     */
    val shouldShowVoucherPrompt: Boolean
        get() {
            val resource = operationResults.value
            val devices = resource?.data ?: return false
            return remoteConfig.voucherConfig.isValid() && !hasDectUleDevice(
                devices
            )
        }

    /**
     * Devices marked for deletion do not count, so a DECT_ULE device that is being removed does
     * not block the voucher.
     */
    private fun hasDectUleDevice(devices: DeviceList): Boolean {
        return devices.any { device ->
            device.deviceKey.group == DeviceGroup.DECT_ULE && device.serviceStatus !== DeviceServiceStatus.MARKED_FOR_DELETION
        }
    }

    /**
     * The member id may be null when no current member is cached. The outcome is only logged and
     * never surfaced.
     */
    fun reportUsage() {
        with(ServiceLocator.getValueOrThrow()) {
            getHubService().trackUsage(getCache().currentMember?.memberId) { result ->
                result.onSuccess { Logger2.info("tracked usage") }
                result.onError { Logger2.error("could not track usage") }
            }
        }
    }

    /**
     * Success does nothing, because the new state is expected through the repositories. On error
     * the caller's onFailure runs first, and then an event is posted.
     */
    override fun turnOn(
        group: Group,
        onFailure: () -> Unit
    ) {
        groupService.sendCommand2(group.groupId, DeviceCommand.onCommand()) { result ->
            result.onSuccess { }
            result.onError {
                onFailure()
                tracker.post(DashboardEvent.DashboardLoading)
            }
        }
    }

    override fun turnOff(
        group: Group,
        onFailure: () -> Unit
    ) {
        groupService.sendCommand2(group.groupId, DeviceCommand.offCommand()) { result ->
            result.onSuccess { }
            result.onError {
                onFailure()
                tracker.post(DashboardEvent.DashboardLoading)
            }
        }
    }

    /**
     * Only payloads of type DeviceUpdate are applied to the repository; every other payload is
     * ignored.
     */
    fun onEvent(event: AppEvent) {
        val eventSource = event.payload
        if (eventSource is DeviceUpdate) {
            DeviceRepository.applyDeviceEvent(eventSource)
        }
    }

    /**
     * This uses LiveData.value, so it must be called on the main thread; bannerState recomputes
     * from the new value.
     */
    fun setAuthorizationAllowed(allowed: Boolean) {
        authorizationAllowed.value = allowed
    }

    /**
     * The age check is delegated to DateHelper; an event is shown unless its date is older than a
     * day.
     */
    private fun shouldShowEvent(event: DeviceEvent): Boolean {
        return !DateHelper.isOlderThanDay(event.date)
    }

    /**
     * This does nothing unless the deep-link flag is set, so it can be called on every screen
     * start.
     */
    fun loadConnectors() {
        if (userPrefs.comeFromLorvivikDeepLink.value) {
            connectorPlatformService.getConnectors { result ->
                result.onSuccess { connectors ->
                    if (connectors.none { connectorInfo -> connectorInfo.type == ConnectorType.OVERKIZ }) {
                        overkizConnectorFound.value = true
                    }
                }
                result.onError { }
            }
            // The flag is cleared as soon as the request is sent, before the callback runs. A
            // second call therefore issues no second request, even if the first one fails.
            userPrefs.comeFromLorvivikDeepLink.value = false
        }
    }
}
