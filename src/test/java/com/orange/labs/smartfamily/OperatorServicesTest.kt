package com.orange.labs.smartfamily

import android.os.Looper
import api.client.ApiError
import api.client.ApiResult
import api.client.ApiResultWithBody
import api.client.HeadersProvider
import api.client.Result2
import api.client.ServiceConfig
import app.bridge.RemoteBridgeQueries
import app.catalog.DelegatingDorbevioApi
import app.connector.platform.ConnectorPlatformApiDelegate
import app.device2.DeviceApiAdapter
import app.groups.ApiGroupService
import app.rcu.RemoteRcuService
import app.terms.TermsRepository
import app.core.LogcatLogger
import app.versioncheck.UpdateType
import app.whatsnew.RemoteWhatsNewSource
import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationApiErrorData
import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationListener
import com.orange.authentication.lowLevelApi.api.LowLevelEnforcementType
import com.orange.authentication.lowLevelApi.impl.LowLevelAuthenticationConfigurationImpl
import com.orange.authentication.lowLevelApi.impl.LowLevelAuthenticationUsingVolley
import com.orange.maison.connectee.R
import com.orange.smartlife.client.ServiceError
import com.orange.smartlife.client.cgu.CGUStatus
import com.orange.smartlife.client.connectorplatform.ConnectorType
import com.orange.smartlife.client.device.DeviceCommand
import com.orange.smartlife.client.device.DeviceGroup
import com.orange.smartlife.client.device.DeviceKey
import com.orange.smartlife.client.device.Smartplug
import com.orange.smartlife.client.device.SwitchableState
import com.orange.smartlife.client.didomi.DidomiGetAccessTokenParams
import com.orange.smartlife.client.eligibility.EligibilityStatus
import com.orange.smartlife.client.group.GroupParams
import com.orange.smartlife.client.home.CreateHomeParams
import com.orange.smartlife.client.home.Home
import com.orange.smartlife.client.home.HomeCreationParams
import com.orange.smartlife.client.home.HomeStatus
import com.orange.smartlife.client.home.NotificationConfig
import connectivity.ConnectivityServiceImpl
import didomi.client.DidomiApiClient
import eligibility.ApiEligibilityProvider
import home.HomeServiceImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import versioncheck.RemoteVersionChecker

/**
 * Each service's real client, built as the service locator builds it from the app's endpoint
 * strings, against the stand-in for the operator's servers (stubs/server) on this machine; on the
 * test network's resources (mcc001), whose sign-in setting points at the stand-in too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "mcc001")
class OperatorServicesTest {

    companion object {
        @ClassRule @JvmField
        val standIn = OperatorStandIn.around()
    }

    private val context = RuntimeEnvironment.getApplication()
    /**
     * The trailing slash makes each client's relative paths resolve under the API version segment.
     */
    private val apiUrl = context.getString(R.string.backend_endpoint_url) + context.getString(R.string.backend_api_version) + "/"
    /**
     * The same URL is passed for both of ServiceConfig's URLs.
     */
    private val apiConfig = ServiceConfig(apiUrl, apiUrl)
    /**
     * Every client sends this fixed cookie, so none of these tests signs in first.
     */
    private val session = object : HeadersProvider {
        override fun getHeaders() = mapOf("Cookie" to "wassup=session")
    }
    /**
     * Shared by the device and group tests; the group test expects exactly this key back in the
     * group it creates.
     */
    private val plug = DeviceKey("plug-11", DeviceGroup.DECT_ULE)

    /** Calls the client and waits for its answer, which it hands on the main thread. */
    private fun <R : Any> answer(call: ((R) -> Unit) -> Unit): R {
        var result: R? = null
        call { result = it }
        val end = System.currentTimeMillis() + 20_000
        while (result == null && System.currentTimeMillis() < end) {
            // Callbacks are delivered on the main thread, so each round idles the main looper and
            // then sleeps to let network threads make progress.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // After 20 seconds with no callback, this throws IllegalStateException("no answer").
        return result ?: error("no answer")
    }

    private fun <T> Result2<T>.value(): T {
        // fail() throws an AssertionError out of the error callback, which ends the test there.
        onError { fail("error answer: $it") }
        var value: T? = null
        // value is read right after this call, so it is filled only if onSuccess runs its block
        // before it returns.
        onSuccess { value = it }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    @Test
    fun homesAreReadAndANewHomeIsCreated() {
        val homes = HomeServiceImpl(apiConfig, session)
        // HomeCreationParams wraps CreateHomeParams, which carries the notification token the
        // assertion below reads back.
        val created = answer { homes.createHome(HomeCreationParams(CreateHomeParams(NotificationConfig("push-token"))), it) }
        var home: Home? = null
        // Only success is handled here, so an error answer leaves home null and the next line's
        // `!!` throws.
        created.onSuccess { home = it }
        assertEquals(HomeStatus.ACTIVATED, home!!.homeStatus)
        assertEquals(listOf("push-token"), home!!.members.single().notificationTokens)

        // The list must hold the server's existing "home-42" first and then the newly created
        // home, in that order.
        assertEquals(listOf("home-42", home!!.liveObjectsHomeId), answer { homes.getHomes2(it) }.value().map { it.liveObjectsHomeId })
    }

    @Test
    fun aPlugSwitchedOnIsOnInTheNextInstallation() {
        val devices = DeviceApiAdapter(apiConfig, session)
        // The command call's answer is compared with ApiResult.Completed, so any other result
        // fails.
        assertEquals(ApiResult.Completed, answer { devices.sendDeviceCommand(plug, DeviceCommand.onCommand(), it) })

        // single() throws if the plug is missing from the installation or appears more than once.
        val installed = answer { devices.getInstallation(it) }.value().devices.single { it.deviceKey == plug } as Smartplug
        assertEquals(SwitchableState.ON, installed.state)
    }

    @Test
    fun aCreatedGroupIsListed() {
        val groups = ApiGroupService(apiUrl, session)
        // The id returned by creation is used to pick the new group out of the full list.
        val id = answer { groups.createGroup2(GroupParams("Cuisine", listOf(plug)), it) }.value().groupId

        val group = answer { groups.getGroups2(it) }.value().single { it.groupId == id }
        assertEquals("Cuisine", group.name)
        assertEquals(listOf(plug), group.devices)
    }

    @Test
    fun termsToAcceptAreAcceptedOnce() {
        val terms = TermsRepository.create2(apiConfig, LogcatLogger, session)
        // The order is required: terms read first as must-be-accepted, are then accepted, and the
        // read-back must report them accepted.
        val before = answer { terms.fetchMandatoryStatus(it) }.value()
        assertEquals(CGUStatus.MUST_BE_ACCEPTED, before.status)
        // Checks the decoded HTML content, not the raw field.
        assertTrue(before.decodeHtmlContent().contains("Conditions générales"))

        assertEquals(ApiResult.Completed, answer { terms.acceptTerms(it) })
        assertEquals(CGUStatus.ACCEPTED, answer { terms.fetchStatus(it) }.value().status)
    }

    @Test
    fun theUserIsEligible() {
        val eligibility = ApiEligibilityProvider(apiConfig, session)
        assertEquals(EligibilityStatus.ELIGIBLE, answer { eligibility.checkEligibility(it) }.value())
    }

    @Test
    fun theAppVersionIsUpToDate() {
        // Called just before building the version checker, which is given a
        // ConnectivityServiceImpl for this context.
        OperatorStandIn.online(context)
        val versions = RemoteVersionChecker(context.getString(R.string.version_enabler_endpoint_url), ConnectivityServiceImpl(context))
        assertEquals(UpdateType.UP_TO_DATE, answer { versions.checkVersion(it) }.value().type)
    }

    @Test
    fun whatsNewHasTheSlidesOfThisVersion() {
        val whatsNew = RemoteWhatsNewSource(context.getString(R.string.whatsnew_url))
        // value() may return null for this source, hence the `!!`; exactly one slide is expected
        // for version "14.1.1".
        assertEquals("Nouveau", answer { whatsNew.fetchSlideshow("14.1.1", it) }.value()!!.slides.single().title)
    }

    @Test
    fun theRemoteControlOptionEnabledStaysEnabled() {
        val rcu = RemoteRcuService(apiConfig, session)
        assertEquals(ApiResult.Completed, answer { rcu.requestStatus(true, it) })
        // Reads back the state set by requestStatus(true).
        assertTrue(answer { rcu.fetchOperation(it) }.value().enabled)
    }

    @Test
    fun hueBridgePairingStartsAndIsNotFoundWithoutABridge() {
        val bridge = RemoteBridgeQueries(apiConfig, session)
        assertEquals(ApiResult.Completed, answer { bridge.queryStatus(it) })
        var error: ApiError? = null
        // onError stores the error; a success answer leaves error null, and the next line's `!!`
        // throws.
        answer { bridge.queryDetails(it) }.onError { error = it }
        assertEquals(ServiceError.NOT_FOUND, error!!.serviceError)
    }

    @Test
    fun aDisconnectedPartnerAccountIsNoLongerListed() {
        val connectors = ConnectorPlatformApiDelegate(apiConfig, session)
        assertEquals(ApiResult.Completed, answer { connectors.disconnect("overkiz", it) })
        // After the disconnect, exactly these two connector types must remain, in this order.
        assertEquals(listOf(ConnectorType.DLINK, ConnectorType.DORDATIX), answer { connectors.getConnectors(it) }.value().map { it.type })
    }

    @Test
    fun aSmartUseSwitchedOffStaysOff() {
        // This service has its own base URL with a "v1/" path instead of apiUrl.
        val dorbevioUrl = context.getString(R.string.dorbevio_endpoint_url) + "v1/"
        val smartUses = DelegatingDorbevioApi(ServiceConfig(dorbevioUrl, dorbevioUrl), session)
        // An `is` check is used because Completed is a class here, not a single object.
        assertTrue(answer { smartUses.setActivated("smartuse-10", false, it) } is ApiResultWithBody.Completed)
        assertFalse(answer { smartUses.getConfig("smartuse-10", it) }.value().activated)
    }

    @Test
    fun aUsersConsentsAreDeletedOnce() = runBlocking {
        val consents = DidomiApiClient(context.getString(R.string.reset_didomi_url))
        val token = consents.createSession(DidomiGetAccessTokenParams("api-key", "key", "secret")).body!!.accessToken
        assertEquals(200, consents.deleteUserConsents("user-42", "Bearer $token").code)
        // The second delete of the same user must return 404 because the consents are already
        // gone.
        assertEquals(404, consents.deleteUserConsents("user-42", "Bearer $token").code)
    }

    @Test
    fun signingInWithAPasswordGivesASessionCookie() {
        val signIn = LowLevelAuthenticationUsingVolley(context, LowLevelAuthenticationConfigurationImpl())
        // Both callbacks hand answer() a non-null string, so a failure ends the wait too and the
        // assertion message shows the error data.
        val outcome = answer<String> { done ->
            signIn.addListener(object : LowLevelAuthenticationListener {
                override fun onAuthenticationSuccess(requestId: String) = done("signed in")
                override fun onAuthenticationFailure(requestId: String, errorData: LowLevelAuthenticationApiErrorData) = done("$errorData")
            })
            // as the password screen asks it (AuthenticationHandler): not kept signed in, password not saved
            signIn.authenticateWithEmailAndPassword("r1", false, "jean.dupont@mail.example", "secret", false, LowLevelEnforcementType.none)
        }
        assertEquals("signed in", outcome)
        // After success, the library keeps an identity whose session cookie must be non-empty.
        assertTrue(signIn.currentIdentity!!.cookieValue.isNotEmpty())
    }
}
