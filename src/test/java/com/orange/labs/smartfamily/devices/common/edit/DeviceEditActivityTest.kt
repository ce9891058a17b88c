/*
 * Drives the device edit screen under Robolectric with the mock-mode application. Each test builds
 * the intent the details screens build, opens the screen through DetailsTestSupport.open, acts on
 * its binding's views, and checks three things: what the screen shows, whether validate is
 * enabled, and whether the screen finishes. The shared smart plug fixture supplies the initial
 * name and location that the assertions compare against. The wall-switch tests use the PelteTix
 * edit subclass, and the last test edits a smart-use label through ScreenManager.
 * DetailsTestSupport.mockMode runs before every test and stop runs after it.
 */
package com.orange.labs.smartfamily.devices.common.edit

import android.app.Activity
import android.content.Intent
import android.view.inputmethod.EditorInfo
import org.robolectric.RuntimeEnvironment
import app.device.DeviceKind
import app.device.model.LabelUserConfigParamModel
import app.device.screens.ScreenManager
import com.orange.labs.smartfamily.MockModeApplication
import com.orange.labs.smartfamily.devices.common.location.SelectLocationActivity
import com.orange.labs.smartfamily.devices.peltetix.edit.PelteTixEditActivity
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.DeviceGroup
import com.orange.smartlife.client.device.DeviceKey
import com.orange.smartlife.client.device.PelteTix
import com.orange.smartlife.client.device.Smartplug
import device.details.DetailsTestSupport
import device.details.DetailsTestSupport.open
import device.details.DetailsTestSupport.settle
import device.details.DetailsTestSupport.shownTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The edit screen as the details screens open it: name checks, location pick, save. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MockModeApplication::class)
class DeviceEditActivityTest {
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * The name "Prise TV" and the location "Salon" are what the first two tests expect the screen
     * to show before any edit.
     */
    private val plug = Smartplug(DeviceKey("plug-1", DeviceGroup.DECT_ULE), true, "Prise TV", "Salon", "ELECTRICAL_OUTLET")

    @Before
    fun mockMode() = DetailsTestSupport.mockMode()

    @After
    fun stop() = DetailsTestSupport.stop()

    /**
     * Types a name and submits it with the keyboard's Done action, as a user pressing Done would,
     * then settles the screen before the caller asserts.
     */
    private fun DeviceEditActivity.submitName(name: String) {
        binding.nameInput.setText(name)
        binding.nameInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        settle(this, 1)
    }

    @Test
    fun tooLongOrEmptyNamesAreRefusedAndAValidNameIsSaved() {
        val activity = open(DeviceEditActivity::class.java, DeviceEditActivity.createIntent(context, "plug-1", plug, plug.usage))
        assertEquals("Prise TV", activity.binding.nameInput.text.toString())
        // Nothing is modified yet, so validate starts disabled.
        assertFalse(activity.binding.validateButton.isEnabled)

        // A 31-character name is one over the limit, so it is refused; the 30-character name below
        // is accepted.
        activity.submitName("x".repeat(31))
        assertFalse(activity.binding.validateButton.isEnabled)
        assertTrue(shownTexts(activity).contains(activity.getString(R.string.update_device_too_long_error)))
        // After the refusal, the field still shows the saved name.
        assertEquals("Prise TV", activity.binding.nameInput.text.toString())

        activity.submitName("")
        assertTrue(shownTexts(activity).contains(activity.getString(R.string.update_device_empty_error)))

        // Exactly 30 characters passes, and a name that differs from the saved one enables
        // validate.
        activity.submitName("x".repeat(30))
        assertTrue(activity.binding.validateButton.isEnabled)

        activity.binding.validateButton.performClick()
        settle(activity)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theLocationPickedIsShownAndMakesTheDeviceModified() {
        val activity = open(DeviceEditActivity::class.java, DeviceEditActivity.createIntent(context, "plug-1", plug, plug.usage))

        activity.binding.locationButton.performClick()
        // The location button starts the picker for a result; its intent carries the device kind
        // and the current place taken from the plug.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SelectLocationActivity::class.java.name, pick.intent.component!!.className)
        assertEquals(DeviceKind.SMARTPLUG, pick.intent.getSerializableExtra("DEVICE_TAG_EXTRA"))
        assertEquals("Salon", pick.intent.getStringExtra("CURRENT_PLACE_EXTRA"))

        // Robolectric does not run the picker, so its answer is handed back by hand under the
        // "location" key.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("location", "Cuisine"))
        settle(activity, 1)

        assertEquals("Cuisine", activity.binding.locationText.text.toString())
        // Only the location changed, yet validate is enabled, so a location change alone counts as
        // a modification.
        assertTrue(activity.binding.validateButton.isEnabled)
    }

    @Test
    fun wallSwitchWithoutSmartUseIsRenamedLikeAnyDevice() {
        val wallSwitch = PelteTix(DeviceKey("switch-1", DeviceGroup.DECT_ULE), true, "Interrupteur", "Salon")
        val activity = open(PelteTixEditActivity::class.java, PelteTixEditActivity.createIntent(context, "switch-1", wallSwitch))
        // Without a userConfigId, the PelteTix screen still shows its own title and follows the
        // plain rename path.
        assertEquals(activity.getString(R.string.wall_switch_edit_title), activity.binding.titleText.text.toString())

        activity.submitName("Interrupteur du salon")
        activity.binding.validateButton.performClick()
        settle(activity)

        assertTrue(activity.isFinishing)
    }

    @Test
    fun wallSwitchSmartUseChangeAloneIsSavedWithTheValidateButton() {
        val wallSwitch = PelteTix(DeviceKey("switch-1", DeviceGroup.DECT_ULE), true, "Interrupteur", "Salon")
        val activity = open(PelteTixEditActivity::class.java, PelteTixEditActivity.createIntent(context, "switch-1", wallSwitch, userConfigId = "smartuse-3"))
        // With a smart use attached but nothing changed, validate stays disabled.
        assertFalse(activity.binding.validateButton.isEnabled)

        // Tries getScreenEntry(i, 0) for i = 0, 1, 2, … with no upper bound and keeps the first
        // entry that holds a label model, so the test needs such an entry to exist.
        val label = generateSequence(0) { it + 1 }.map { ScreenManager.getScreenEntry(it, 0) }.first { it.value is LabelUserConfigParamModel }
        val name = label.value as LabelUserConfigParamModel
        // Assigns a new model that keeps the block type and parameter instance and changes only
        // the text; this change alone must enable validate.
        label.value = LabelUserConfigParamModel(name.blockType, name.paramInstance, "Lumières du salon")
        settle(activity, 1)
        assertTrue(activity.binding.validateButton.isEnabled)

        activity.binding.validateButton.performClick()
        settle(activity)

        assertTrue(activity.isFinishing)
        // The result tells the caller that the smart-use configuration changed, not only the
        // device.
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("userConfigChanged", false))
    }
}
