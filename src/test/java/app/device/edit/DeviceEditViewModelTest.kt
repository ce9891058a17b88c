/*
 * Drives DeviceEditViewModel over a fake device service and a fake reporting manager. Each view
 * model is initialised as a DECT_ULE smart plug with key "plug-1", name "Prise TV" and location
 * "Salon". The status LiveData is read only after the main looper is idled, so pending work has
 * run before each check.
 */
package app.device.edit

import android.os.Looper
import app.analytics.FakeReportingManager
import app.device.DeviceKind
import com.orange.labs.smartfamily.MockModeApplication
import com.orange.labs.smartfamily.devices.common.edit.DeviceEditState
import com.orange.smartlife.client.device.DeviceCommand
import com.orange.smartlife.client.device.DeviceGroup
import com.orange.smartlife.client.device.DeviceType
import device.details.DetailsTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MockModeApplication::class)
class DeviceEditViewModelTest {

    /**
     * fails is handed to the fake device service; only the update error test sets it to true.
     */
    private fun viewModel(fails: Boolean = false) =
        DeviceEditViewModel(DetailsTestSupport.deviceService(mutableListOf<DeviceCommand>(), fails), FakeReportingManager()).apply {
            initialize(DeviceType.SMARTPLUG, DeviceKind.SMARTPLUG, DeviceGroup.DECT_ULE, "plug-1", "Prise TV", "Salon", null)
        }

    /**
     * Idles first so that pending main-looper work, such as values posted to the status LiveData,
     * has run before it is read.
     */
    private fun DeviceEditViewModel.state(): DeviceEditState? {
        shadowOf(Looper.getMainLooper()).idle()
        return getStatus().value
    }

    @Test
    fun namesAreCheckedForLengthThenEmptiness() {
        val viewModel = viewModel()
        // 31 characters are rejected and 30 accepted, so the limit is 30. A rejected name leaves
        // getName returning the original "Prise TV".
        viewModel.selectName("x".repeat(31))
        assertEquals(DeviceEditState.DATA_MODIFIED_TOO_LONG_ERROR, viewModel.state())
        assertEquals("Prise TV", viewModel.getName())
        // An empty name passes the length check but fails the emptiness check.
        viewModel.selectName("")
        assertEquals(DeviceEditState.DATA_MODIFIED_EMPTY_ERROR, viewModel.state())
        viewModel.selectName("x".repeat(30))
        assertEquals(DeviceEditState.DATA_MODIFIED, viewModel.state())
    }

    @Test
    fun undoingEveryChangeGivesBackAReadyState() {
        val viewModel = viewModel()
        viewModel.selectLocation("Cuisine")
        assertEquals(DeviceEditState.DATA_MODIFIED, viewModel.state())
        // Setting the location back to the initial "Salon" gives READY again. The state follows
        // the difference from the initial values, not the number of edits.
        viewModel.selectLocation("Salon")
        assertEquals(DeviceEditState.READY, viewModel.state())
        assertFalse(viewModel.isUsageSet())
        // The DECT_ULE group passed at initialize makes isDectOrTuyaGroup true, and isUsageSet is
        // false for this initialisation.
        assertTrue(viewModel.isDectOrTuyaGroup())
    }

    @Test
    fun aRefusedUpdateEndsInError() {
        val viewModel = viewModel(fails = true)
        viewModel.selectName("Prise du salon")
        // The name change is accepted first. The update then goes to the failing service and
        // should end in UPDATE_ERROR.
        viewModel.updateDevice()
        assertEquals(DeviceEditState.UPDATE_ERROR, viewModel.state())
    }
}
