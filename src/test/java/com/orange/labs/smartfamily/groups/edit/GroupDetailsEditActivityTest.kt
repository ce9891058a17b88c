/*
 * Robolectric tests of the group edit screen and its device picker, each started the way the
 * details screens start them. typeName sets the name field and sends IME_ACTION_DONE, which
 * triggers the name check whose error texts shows then finds on screen. Saving or deleting is
 * checked against DeviceRepository and, for deletion, against the result handed back. The picker
 * test adds the one plug not yet chosen and reads the keys it returns.
 */
package com.orange.labs.smartfamily.groups.edit

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.devicegroup.DeviceRepository
import com.orange.labs.smartfamily.MockModeApplication
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.DeviceKey
import com.orange.smartlife.client.device.DeviceType
import groups.GroupsTestSupport.idle
import groups.GroupsTestSupport.layOut
import groups.GroupsTestSupport.loadMockHome
import groups.GroupsTestSupport.plug1
import groups.GroupsTestSupport.plug2
import groups.GroupsTestSupport.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** Group edit (J24): the name checked, the group saved or deleted; device selection (J25). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MockModeApplication::class)
class GroupDetailsEditActivityTest {
    /**
     * A getter, so the application is fetched again on each use.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = loadMockHome()

    // As the details screens start it, for "Salon" edited as a plug group.
    private fun startEdit(): GroupDetailsEditActivity =
        Robolectric.buildActivity(GroupDetailsEditActivity::class.java,
            GroupDetailsEditActivity.createIntent(context, "group-1", DeviceType.SMARTPLUG, "Salon", listOf(plug1))).setup().get()
            .also { idle() }

    /**
     * The check runs on the editor's done action, not on each keystroke, so setText alone would
     * not show an error; idle lets the result reach the screen.
     */
    private fun GroupDetailsEditActivity.typeName(name: String) {
        findViewById<EditText>(R.id.name_edit_text).apply { setText(name); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        idle()
    }

    /**
     * Takes a string resource id and looks for its text among all texts under the window's decor
     * view.
     */
    private fun GroupDetailsEditActivity.shows(text: Int) = texts(window.decorView).contains(getString(text))

    @Test
    fun namesAreCheckedThenTheGroupIsSaved() {
        val activity = startEdit()
        val save = activity.findViewById<View>(R.id.save_button)
        // With the name as given at start, save is disabled.
        assertFalse(save.isEnabled)

        // 31 characters is over the limit: the too-long error is shown, save stays disabled, and
        // the field goes back to the last accepted name, "Salon".
        activity.typeName("x".repeat(31))
        assertTrue(activity.shows(R.string.group_name_too_long_error))
        assertFalse(save.isEnabled)
        assertEquals("Salon", activity.findViewById<EditText>(R.id.name_edit_text).text.toString())

        // An empty name shows its own error.
        activity.typeName("")
        assertTrue(activity.shows(R.string.group_name_empty_error))

        // 30 characters is accepted and enables save, so 30 is the longest name allowed.
        activity.typeName("x".repeat(30))
        assertTrue(save.isEnabled)
        activity.typeName("Salon et cuisine")
        // Saving stores the new name on group-1 in DeviceRepository and closes the screen.
        save.performClick()
        idle()
        assertTrue(activity.isFinishing)
        assertEquals("Salon et cuisine", DeviceRepository.groups.value!!.data!!.first { it.groupId == "group-1" }.name)
    }

    @Test
    fun deletingTheGroupTellsTheDetailsScreen() {
        val activity = startEdit()
        // Delete is a menu item that asks for confirmation, so the positive button of the latest
        // dialog has to be clicked before anything is removed.
        shadowOf(activity).clickMenuItem(R.id.delete_button)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The GROUP_DELETED extra tells the details screen that opened this one that its group no
        // longer exists.
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra(GroupDetailsEditActivity.GROUP_DELETED, false))
        assertTrue(DeviceRepository.groups.value!!.data!!.none { it.groupId == "group-1" })
    }

    @Test
    fun selectingDevicesReturnsTheirKeys() {
        // As the edit screen starts it, with the group's plug already chosen.
        val activity = Robolectric.buildActivity(GroupDetailsEditSelectDevicesActivity::class.java,
            GroupDetailsEditSelectDevicesActivity.createIntent(context, DeviceType.SMARTPLUG, listOf(plug1))).setup().get()
        idle()
        layOut(activity.window.decorView)
        val list = activity.findViewById<RecyclerView>(R.id.device_list)
        val ok = activity.findViewById<View>(R.id.ok_button)
        assertEquals(2, list.adapter!!.itemCount)
        // A group needs two devices.
        assertFalse(ok.isEnabled)

        // The row whose view is not activated is the plug not chosen yet, which is found without
        // depending on the order of the rows.
        val secondRow = (0 until 2).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { !it.isActivated }
        secondRow.performClick()
        idle()
        assertTrue(ok.isEnabled)
        ok.performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The keys come back as one serializable list, so the cast cannot be checked at run time.
        @Suppress("UNCHECKED_CAST")
        val keys = shadowOf(activity).resultIntent.getSerializableExtra("GROUP_DEVICES_KEYS") as List<DeviceKey>
        // Compared as sets, so the order in which the picker returns the keys does not matter.
        assertEquals(setOf(plug1, plug2), keys.toSet())
    }
}
