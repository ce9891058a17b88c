/*
 * Builds and hands out the app's service implementations. At construction it derives the backend,
 * Dorbevio, version-check and what's-new URLs from string resources, creates both a mock or local
 * instance and a real instance of each service, and then registers itself with several
 * repositories and with RemoteConfigHolder. Each getter returns a non-null override first.
 * Otherwise it returns the mock or the real instance according to clientConfig.mockLs, which is
 * read on every call, so flipping the flag changes what later calls return. Instances come only
 * through the SingletonFactory companion, because the constructor is private.
 */
package app

import app.analytics.CrashUserInfoSetter
import app.analytics.CrashlyticsUserInfoSetter
import app.analytics.FakeReportingManager
import app.analytics.ReportingManager
import app.analytics.ReportingManagerImpl
import android.content.Context
import api.client.ApiClient
import api.client.HeadersProvider
import api.client.ServiceConfig
import app.apps.PackageChecker
import app.apps.PackageManagerChecker
import app.auth2.AuthManager
import ble.config.BleWifiConfigurator
import ble.config.DelegatingBleWifiConfig
import app.bridge.BridgeQueries
import app.bridge.LocalBridgeQueries
import app.bridge.RemoteBridgeQueries
import app.catalog.CatalogRepository
import app.catalog.DelegatingDorbevioApi
import app.catalog.MockDorbevioApi
import app.catalog.DorbevioRepository
import app.catalog.DorbevioService
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.DeviceType
import com.tuya.smart.sdk.config.ble.api.ITuyaBleWifiConfig
import app.config.AlwaysEnabledRemoteConfig
import app.config.MockConfigProvider
import app.config.RemoteConfig
import app.config.RemoteConfigImpl
import connectivity.ConnectivityService
import connectivity.ConnectivityServiceImpl
import connectivity.FakeConnectivityService
import app.connector.platform.ConnectorPlatformApiDelegate
import app.connector.platform.ConnectorService
import app.connector.platform.MockConnectorService
import app.core.LogcatLogger
import app.core.NonProductionCheck
import app.core.SingletonHolder
import app.core.UserAgentProvider
import app.core.UserPrefs
import app.device2.DeviceApiAdapter
import app.device2.DeviceService
import app.device2.MockDeviceService
import app.devicegroup.DeviceRepository
import app.devtool.DevToolPreferences
import eligibility.ApiEligibilityProvider
import eligibility.EligibilityProvider
import eligibility.EligibilityRequester
import eligibility.EligibleStubProvider
import eligibility.ServiceEligibilityChecker
import app.groups.ApiGroupService
import app.groups.FakeGroupService
import app.groups.GroupService
import home.HomeService
import home.HomeServiceImpl
import home.MockHomeService
import app.home.notifications.HomeSessionManager
import app.rcu.LocalRcuService
import app.rcu.RcuService
import app.rcu.RemoteRcuService
import app.terms.TermsCallbacks
import app.terms.TermsRepository
import storage.LocalStorage
import versioncheck.MockVersionChecker
import versioncheck.RemoteVersionChecker
import versioncheck.VersionChecker
import app.whatsnew.LocalWhatsNewSource
import app.whatsnew.RemoteWhatsNewSource
import app.whatsnew.WhatsNewSource

/**
 * A simple service locator to manage dependencies.
 *
 * Keeps the application context of the context it is created with, and hands out either the
 * mocked or the real implementation of each service depending on the developer tool preferences.
 */
class ServiceLocator private constructor(context: Context) {

    /**
     * The constructor is private, so instances come only through this companion, which is given
     * the constructor reference and takes a Context argument.
     */
    companion object SingletonFactory : SingletonHolder<ServiceLocator, Context>(::ServiceLocator)

    /**
     * Only the application context is kept, so an Activity or other short-lived context passed in
     * is not retained by this long-lived locator.
     */
    private val appContext: Context = context.applicationContext

    /**
     * The app configuration.
     */
    val clientConfig = DevToolPreferences(appContext)
    private val sessionManager = UserPrefs(appContext)
    var eventBus: PackageChecker = PackageManagerChecker(appContext)
        private set
    private val networkMonitor = ConnectivityServiceImpl(appContext)
    private val cacheFactory = AuthManager.get(appContext)
    private val requestFactory = CrashlyticsUserInfoSetter()
    /**
     * Fake connectivity service returned by getNetworkGateway while mocks are on; it and
     * networkMonitor are initialised before the init block, which already calls getNetworkGateway.
     */
    private val defaultGateway = FakeConnectivityService()

    /**
     * Returns this locator; it is handed to the repositories at the end of init, so they reach the
     * locator through a function rather than a direct reference.
     */
    private val selfProvider = { this }

    /**
     * Mock or local implementations, all built eagerly in init; the getters return one of these
     * while clientConfig.mockLs is true.
     */
    private val hubRepository: HomeService
    private val wifiRepository: VersionChecker
    private val alarmRepository: DorbevioService
    private val locationRepository: EligibilityProvider
    private val storageRepository: DeviceService
    private val schedulerRepository: GroupService
    private val sceneRepository: TermsCallbacks
    private val sensorRepository: WhatsNewSource
    private val mediaRepository: BridgeQueries
    private val pushRepository: ReportingManager
    private val sensorService: LocalRcuService
    private val cameraRepository: MockConnectorService
    private val bleWifiConfigImpl: BleWifiConfigurator

    /**
     * Real implementations backed by the remote APIs, also built eagerly; the getters return one
     * of these while mockLs is false.
     */
    private val hubApi: HomeService
    private val alarmApi: DorbevioService
    private val storageApi: DeviceService
    private val schedulerApi: GroupService
    private val sceneApi: TermsCallbacks
    private val mediaApi: WhatsNewSource
    private val mediaGateway: BridgeQueries
    private val sensorApi: RcuService
    private val wifiApi: VersionChecker
    private val bleWifiConfig: ITuyaBleWifiConfig
    private val alarmGateway: ConnectorService
    private val locationApi: EligibilityRequester
    private val locationGateway: EligibilityProvider
    private val pushClient: ReportingManagerImpl

    init {
        // Runs first, so the user agent is set on the API client factory before any client below
        // is constructed.
        ApiClient.Factory.init(UserAgentProvider.userAgent())

        val baseUrl = appContext.getString(R.string.backend_endpoint_url)
        val slowBaseUrl = appContext.getString(R.string.backend_slow_endpoint_url)
        val apiVersion = appContext.getString(R.string.backend_api_version)
        // Plain concatenation with no separator: a base of "B/" and a version of "v3" give
        // "B/v3/", so the base resource must end with a slash to give a valid path.
        val apiUrl = "$baseUrl$apiVersion/"
        val slowApiUrl = "$slowBaseUrl$apiVersion/"
        // A single headers provider from the auth manager is shared by every authenticated client
        // built below.
        val headersProvider: HeadersProvider = cacheFactory.connectionState
        // Dorbevio always uses "v1/", independent of backend_api_version.
        val dorbevioUrl = appContext.getString(R.string.dorbevio_endpoint_url) + "v1/"
        val dorbevioSlowUrl = appContext.getString(R.string.dorbevio_slow_endpoint_url) + "v1/"
        val versionEnablerUrl = appContext.getString(R.string.version_enabler_endpoint_url)
        val whatsNewUrl = appContext.getString(R.string.whatsnew_url)

        // The slow-API list is passed as a function reference rather than a value, so it is read
        // when requests run. RemoteConfigHolder is only configured at the end of this block, and
        // invoking the reference before then would hit its unset lateinit property and throw.
        val apiConfig = ServiceConfig(
            apiUrl,
            slowApiUrl,
            NonProductionCheck.isProduction(),
            RemoteConfigHolder::getSlowApisConfig
        )
        val dorbevioConfig = ServiceConfig(
            dorbevioUrl,
            dorbevioSlowUrl,
            NonProductionCheck.isProduction(),
            RemoteConfigHolder::getSlowApisConfig
        )

        hubRepository = MockHomeService(appContext)
        wifiRepository = MockVersionChecker(appContext, clientConfig)
        alarmRepository = MockDorbevioApi(appContext)
        locationRepository = EligibleStubProvider(appContext)

        // These developer settings are read once here and passed by value, so changing them later
        // does not reconfigure the MockDeviceService already built.
        val randomnessInMockResults = clientConfig.randomnessInMockResults.value
        val filterDeviceTypes = clientConfig.filterDeviceTypes.value
        val dashboardRefreshFailure = clientConfig.dashboardRefreshFailure.value
        val filteredDeviceTypes: List<DeviceType> = clientConfig.getFilteredDeviceTypes()
        val mockLiveboxWifiInfo = clientConfig.mockLiveboxWifiInfo.value
        storageRepository = MockDeviceService(appContext,
            randomnessInMockResults,
            filterDeviceTypes,
            dashboardRefreshFailure,
            filteredDeviceTypes,
            mockLiveboxWifiInfo)
        // The cast holds because storageRepository was just assigned a MockDeviceService; the fake
        // group service gets that same instance.
        schedulerRepository = FakeGroupService(appContext, storageRepository as MockDeviceService)
        sceneRepository = LocalStorage(appContext)
        sensorRepository = LocalWhatsNewSource(appContext)
        mediaRepository = LocalBridgeQueries(appContext)
        pushRepository = FakeReportingManager()
        sensorService = LocalRcuService(appContext)
        cameraRepository = MockConnectorService(appContext)
        bleWifiConfigImpl = BleWifiConfigurator(appContext)

        hubApi = HomeServiceImpl(apiConfig, headersProvider)
        alarmApi = DelegatingDorbevioApi(dorbevioConfig, headersProvider)
        storageApi = DeviceApiAdapter(apiConfig, headersProvider)
        schedulerApi = ApiGroupService(apiUrl, headersProvider)
        sceneApi = TermsRepository.create2(apiConfig, LogcatLogger, headersProvider)
        mediaApi = RemoteWhatsNewSource(whatsNewUrl)
        mediaGateway = RemoteBridgeQueries(apiConfig, headersProvider)
        sensorApi = RemoteRcuService(apiConfig, headersProvider)
        // getNetworkGateway reads mockLs now, so this checker keeps the connectivity service
        // chosen at construction even if the flag changes later.
        wifiApi = RemoteVersionChecker(versionEnablerUrl, getNetworkGateway())
        bleWifiConfig = DelegatingBleWifiConfig()
        alarmGateway = ConnectorPlatformApiDelegate(apiConfig, headersProvider)
        // Receives the locator while construction is still running; fields assigned after this
        // line, such as locationGateway and pushClient, are still unset at this point.
        locationApi = ServiceEligibilityChecker(this)
        locationGateway = ApiEligibilityProvider(apiConfig, headersProvider)
        pushClient = ReportingManagerImpl(appContext)

        // Registration happens only after every field is assigned, so a provider invoked from
        // these calls sees a fully built locator.
        DorbevioRepository.setServiceProvider(selfProvider)
        CatalogRepository.setServiceProvider(selfProvider)
        HomeSessionManager.init(selfProvider)
        DeviceRepository.attach(selfProvider)
        // A lambda rather than a fixed value, so each read of the remote configuration re-runs
        // getConnectionProvider and follows the current override and mock flag.
        RemoteConfigHolder.configure { getConnectionProvider() }
    }

    /**
     * No mock switch here: the auth manager is used unless an override is set.
     */
    fun getCache(): AuthManager = cacheOverride ?: cacheFactory
    /**
     * Same pattern as most getters: a non-null override wins; otherwise mockLs, evaluated on each
     * call, picks local storage or the terms repository client.
     */
    fun getStorage(): TermsCallbacks =
        deviceOverride ?: if (clientConfig.mockLs.value) sceneRepository else sceneApi
    /**
     * There is no override slot for the connectivity service; only the mock flag decides.
     */
    fun getNetworkGateway(): ConnectivityService = if (clientConfig.mockLs.value) defaultGateway else networkMonitor
    fun getCamera(): ConnectorService =
        cameraOverride ?: if (clientConfig.mockLs.value) cameraRepository else alarmGateway

    fun getContext(): Context = appContext

    /**
     * Always the Crashlytics user-info setter unless overridden; mockLs has no effect here.
     */
    fun getHttp(): CrashUserInfoSetter = httpOverride ?: requestFactory

    fun getStorageRepo(): DeviceService =
        storageOverride ?: if (clientConfig.mockLs.value) storageRepository else storageApi
    fun getLocationService(): EligibilityProvider =
        authOverride ?: if (clientConfig.mockLs.value) locationRepository else locationGateway
    fun getAlarmService(): GroupService =
        schedulerOverride ?: if (clientConfig.mockLs.value) schedulerRepository else schedulerApi

    fun getHubService(): HomeService =
        locationOverride ?: if (clientConfig.mockLs.value) hubRepository else hubApi
    fun getMediaService(): BridgeQueries =
        mediaOverride ?: if (clientConfig.mockLs.value) mediaRepository else mediaGateway

    /**
     * Has no mock variant; ServiceEligibilityChecker is returned whenever no override is set.
     */
    fun getPushRepo(): EligibilityRequester = apiOverride ?: locationApi

    // With mocks enabled, the mocked user profile 0 selects the mocked configuration.
    fun getConnectionProvider(): RemoteConfig =
        connectionOverride ?: if (clientConfig.mockLs.value) {
            // Any profile value other than 0 yields AlwaysEnabledRemoteConfig; with mocks on, each
            // call builds a new config instance.
            if (clientConfig.mockedUserProfile.value == 0) {
                MockConfigProvider(appContext)
            } else {
                AlwaysEnabledRemoteConfig(appContext)
            }
        } else {
            RemoteConfigImpl.get()
        }

    fun getPushService(): ReportingManager =
        reportingOverride ?: if (clientConfig.mockLs.value) pushRepository else pushClient

    fun getSensorService(): RcuService =
        sensorOverride ?: if (clientConfig.mockLs.value) sensorService else sensorApi

    fun getAlarmProvider(): DorbevioService =
        alarmOverride ?: if (clientConfig.mockLs.value) alarmRepository else alarmApi
    fun getBleWifiConfigProvider(): ITuyaBleWifiConfig =
        bleWifiOverride ?: if (clientConfig.mockLs.value) bleWifiConfigImpl else bleWifiConfig
    /**
     * Session preferences have no override and no mock variant.
     */
    fun getSessionHandle(): UserPrefs = sessionManager
    fun getWifiService(): VersionChecker =
        wifiOverride ?: if (clientConfig.mockLs.value) wifiRepository else wifiApi
    fun getWhatsNewSource(): WhatsNewSource =
        sceneOverride ?: if (clientConfig.mockLs.value) sensorRepository else mediaApi

    /**
     * Override slots checked first by the matching getters; while a slot is null, the mock flag
     * decides.
     */
    private var cacheOverride: AuthManager? = null
    private var httpOverride: CrashUserInfoSetter? = null
    private var apiOverride: EligibilityRequester? = null
    private var reportingOverride: ReportingManager? = null
    private var authOverride: EligibilityProvider? = null
    private var mediaOverride: BridgeQueries? = null
    private var storageOverride: DeviceService? = null
    private var locationOverride: HomeService? = null
    private var sceneOverride: WhatsNewSource? = null
    private var sensorOverride: RcuService? = null
    private var schedulerOverride: GroupService? = null
    private var deviceOverride: TermsCallbacks? = null
    private var cameraOverride: ConnectorService? = null
    private var wifiOverride: VersionChecker? = null
    private var alarmOverride: DorbevioService? = null
    private var bleWifiOverride: ITuyaBleWifiConfig? = null
    private var connectionOverride: RemoteConfig? = null
}
