/*
 * Tests how HomeViewModel picks its banner, filters the dashboard's devices and derives the
 * voucher text and prompt, under the mock-mode application. Before each test the session
 * preferences grant app detection and enable third-party detection, declined partner offers are
 * cleared, and both repositories are set to empty successful results. Each model gets a remote
 * config that answers from the locator's connection provider except for the operation message and
 * voucher, and a package checker that reports installed only the packages a test names. LiveData
 * values are read by observing them and then idling the main looper.
 */
package id

import android.os.Looper
import androidx.lifecycle.LiveData
import app.ServiceLocator
import app.apps.PackageChecker
import app.apps.providers
import app.config.RemoteConfig
import app.connector.platform2.ConnectorList
import app.core.Resource
import app.device3.DeviceItem
import app.device3.DeviceList
import app.devicegroup.ConnectorRepository
import app.devicegroup.DeviceRepository
import com.orange.labs.smartfamily.MockModeApplication
import com.orange.labs.smartfamily.config.OperationMessage
import com.orange.labs.smartfamily.config.OperationMessageType
import com.orange.labs.smartfamily.config.VoucherConfig
import com.orange.smartlife.client.device.DeviceGroup
import com.orange.smartlife.client.device.DeviceKey
import com.orange.smartlife.client.device.DeviceServiceStatus
import com.orange.smartlife.client.device.HomeInstallationStatus
import com.orange.smartlife.client.device.Shutter
import com.orange.smartlife.client.device.Smartplug
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MockModeApplication::class)
class HomeViewModelTest {
    /**
     * A getter, not a stored value: the locator and its session handle are fetched again on every
     * use.
     */
    private val locator get() = ServiceLocator.getValueOrThrow()
    private val prefs get() = locator.getSessionHandle()

    /** The app's remote config with the operation message and voucher a test needs. */
    private class TestConfig(
        private val message: OperationMessage?, private val voucher: VoucherConfig?, base: RemoteConfig
    ) : RemoteConfig by base {
        // Only these two members are overridden; every other RemoteConfig member is answered by
        // base through Kotlin delegation.
        override val operationMessage get() = message
        override val voucherConfig get() = voucher
    }

    @Before
    fun emptyHome() {
        locator.clientConfig.mockLs.value = true
        prefs.appDetectionAuthorizationDone.value = true
        prefs.thirdPartyDetectionEnabled.value = true
        // A partner declined with setDeclined in another test would otherwise keep its offer
        // dismissed here.
        providers.forEach { it.clearDeclined(prefs) }
        DeviceRepository.initialize()
        ConnectorRepository.resetConnectorsResult()
        // Empty successful device and connector lists, so a model starts from no devices rather
        // than from what an earlier test or a mock fetch left.
        DeviceRepository.devices.value = Resource.success(DeviceList())
        ConnectorRepository.connectorsResult.value = Resource.success(ConnectorList())
    }

    private fun model(message: OperationMessage? = null, voucher: VoucherConfig? = null, installedApps: Set<String> = emptySet()) =
        HomeViewModel(
            remoteConfig = TestConfig(message, voucher, locator.getConnectionProvider()),
            appService = object : PackageChecker {
                // A package counts as installed only if it is in installedApps, so the default
                // empty set means no partner app is present.
                override fun isPackageInstalled(packageName: String) = packageName in installedApps
            }
        )

    private fun <T> LiveData<T>.current(): T? {
        // The empty observer makes the LiveData active so its sources are computed; idling the
        // main looper then runs posted updates before value is read.
        observeForever { }
        shadowOf(Looper.getMainLooper()).idle()
        return value
    }

    private fun banner(message: OperationMessage? = null, status: HomeInstallationStatus = HomeInstallationStatus.OK,
                       installedApps: Set<String> = emptySet()): UiMessage {
        // Set before the model is built, so the banner is derived with this installation status.
        DeviceRepository.homeInstallationStatus.value = status
        return model(message, installedApps = installedApps).bannerState.current()!!
    }

    private val error = OperationMessage(OperationMessageType.ERROR, "Maintenance en cours")
    private val info = OperationMessage(OperationMessageType.INFO, "Nouveautés")
    private val dordatixApp = setOf("com.dordatix.dordatix")

    @Test
    fun bannerShowsTheFirstMatchingStateInPriorityOrder() {
        // Priority as asserted: an ERROR message comes first, then an installation error shown as
        // a default Error even when an INFO message exists, then an INFO message, then the offer
        // of an installed partner app, else Dismissed.
        assertEquals(UiMessage.Error("Maintenance en cours", false), banner(error, HomeInstallationStatus.ERROR_LIVEBOX_DISCONNECTED))
        assertEquals(UiMessage.Error(), banner(info, HomeInstallationStatus.ERROR_LIVEBOX_DISCONNECTED))
        assertEquals(UiMessage.Info("Nouveautés"), banner(info, installedApps = dordatixApp))
        assertEquals(UiMessage.ThirdParty("Dordatix"), banner(installedApps = dordatixApp))
        assertEquals(UiMessage.Dismissed, banner())

        prefs.appDetectionAuthorizationDone.value = false
        // With detection authorization not yet done the banner is Silent, even with the partner
        // app installed.
        assertEquals(UiMessage.Silent, banner(installedApps = dordatixApp))
    }

    @Test
    fun declinedOrDisabledDetectionDismissesThePartnerOffer() {
        prefs.thirdPartyDetectionEnabled.value = false
        // Either detection turned off or the partner declined gives Dismissed instead of the
        // ThirdParty offer.
        assertEquals(UiMessage.Dismissed, banner(installedApps = dordatixApp))

        prefs.thirdPartyDetectionEnabled.value = true
        providers.single { it.name == "Dordatix" }.setDeclined(prefs)
        assertEquals(UiMessage.Dismissed, banner(installedApps = dordatixApp))
    }

    @Test
    fun dashboardListLeavesOutDevicesMarkedForDeletionAndOverkizDevices() {
        val plug = Smartplug(DeviceKey("plug-1", DeviceGroup.DECT_ULE), serviceStatus = DeviceServiceStatus.INSTALLED)
        val deleted = Smartplug(DeviceKey("plug-2", DeviceGroup.DECT_ULE), serviceStatus = DeviceServiceStatus.MARKED_FOR_DELETION)
        val shutter = Shutter(DeviceKey("shutter-1", DeviceGroup.OVERKIZ), name = "Volet")
        DeviceRepository.devices.value = Resource.success(DeviceList(listOf<DeviceItem>(plug, deleted, shutter)))
        val model = model()

        // Of the three devices only the installed plug stays: the plug MARKED_FOR_DELETION and the
        // OVERKIZ shutter are left out, yet the shutter still makes hasOverkizDevices true.
        assertEquals(listOf<DeviceItem>(plug), model.filteredDeviceResults.current()!!.data)
        assertTrue(model.hasOverkizDevices.current()!!)
        assertTrue(model.showDeviceList.current()!!)

        DeviceRepository.devices.value = Resource.success(DeviceList(listOf<DeviceItem>(shutter)))
        assertTrue(model.filteredDeviceResults.current()!!.data!!.isEmpty())
        // With only an Overkiz device the filtered list is empty but showDeviceList is still true.
        assertTrue(model.showDeviceList.current()!!)
    }

    @Test
    fun voucherTextAndPromptFollowTheVoucherConfig() {
        val voucher = VoucherConfig(true, "10 €", "MAISON10")
        val model = model(voucher = voucher)
        model.operationResults.current()

        // The amount "10 €" and the code "MAISON10" are placed into the sentence in that order.
        assertEquals("Profitez de 10 € de réduction avec le code MAISON10",
            model.getVoucherText(org.robolectric.RuntimeEnvironment.getApplication()))
        assertTrue(model.shouldShowVoucherPrompt)
        assertFalse(model(voucher = voucher.copy(isEnabled = false)).shouldShowVoucherPrompt)
        // A disabled voucher gives no prompt, and a default VoucherConfig gives no text at all.
        assertEquals(null, model(voucher = VoucherConfig()).getVoucherText(org.robolectric.RuntimeEnvironment.getApplication()))

        DeviceRepository.devices.value = Resource.success(DeviceList(listOf<DeviceItem>(
            Smartplug(DeviceKey("plug-1", DeviceGroup.DECT_ULE), serviceStatus = DeviceServiceStatus.INSTALLED))))
        // Once an installed device is in the repository, the same model stops asking to show the
        // voucher prompt.
        assertFalse(model.shouldShowVoucherPrompt)
    }
}
