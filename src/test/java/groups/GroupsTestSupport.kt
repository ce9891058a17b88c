package groups

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ServiceLocator
import app.device2.MockDeviceService
import app.device3.DeviceItem
import app.devicegroup.DeviceRepository
import app.groups.FakeGroupService
import com.orange.smartlife.client.device.DeviceGroup
import com.orange.smartlife.client.device.DeviceKey
import com.orange.smartlife.client.device.DeviceServiceStatus
import com.orange.smartlife.client.device.Smartplug
import com.orange.smartlife.client.device.SwitchableState
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the group screens' tests share: the mock home loaded as the home screen loads it, and a look at what a screen shows. */
object GroupsTestSupport {
    val plug1 = DeviceKey("plug-1", DeviceGroup.DECT_ULE)
    val plug2 = DeviceKey("plug-2", DeviceGroup.DECT_ULE)

    /**
     * Mock mode on, and the repository filled from the mock installation (two bulbs, plugs and shutters, one device of
     * each other type, groups "Salon" and "Volets"). The locator lives as long as the JVM, and its mock group service keeps the groups that earlier tests
     * renamed or deleted: each test gets the groups of mock/getGroups.json from a fresh one.
     */
    fun loadMockHome() {
        val services = ServiceLocator.getValueOrThrow()
        services.clientConfig.mockLs.value = true
        ServiceLocator::class.java.getDeclaredField("schedulerOverride").apply { isAccessible = true }
            .set(services, FakeGroupService(services.getContext(), services.getStorageRepo() as MockDeviceService))
        DeviceRepository.initialize()
        DeviceRepository.fetchAll()
        idle()
    }

    /** The mock home's second plug back to not installed, so that plugs can't be grouped (a group needs two installed devices of one type). */
    fun uninstallSecondPlug() {
        DeviceRepository.updateDevice(Smartplug(plug2, isConnected = true, name = "Prise du bureau", location = "Bureau",
            state = SwitchableState.OFF, serviceStatus = DeviceServiceStatus.NOT_INSTALLED_YET))
        idle()
    }

    fun device(key: DeviceKey): DeviceItem = DeviceRepository.devices.value!!.data!!.first { it.deviceKey == key }

    /** Lets the mock services answer (they answer after 800 ms) and the main looper run. */
    fun idle(seconds: Long = 2) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** The texts shown under a view. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lays out a view as a screen would, so that lists bind their rows. */
    fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }
}
