/*
 * Robolectric tests of the group creation screen, run against the mock home that loadMockHome sets
 * up before each test. A test picks a device type, picks two rows of the device list, moves on
 * with the create button, and confirms the name on the name page. Between steps it calls the
 * support helpers idle and layOut so that posted work runs and RecyclerView rows exist. The last
 * test swaps in a GroupService that fails once through a reflected ServiceLocator field, to check
 * that a retried save clears the error and still returns the group.
 */
package com.orange.labs.smartfamily.groups.creation

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import api.client.ApiError
import api.client.Result2
import app.ServiceLocator
import androidx.recyclerview.widget.RecyclerView
import app.devicegroup.DeviceRepository
import app.groups.GroupService
import com.orange.labs.smartfamily.MockModeApplication
import com.orange.maison.connectee.R
import com.orange.smartlife.client.ServiceError
import com.orange.smartlife.client.device.DeviceType
import com.orange.smartlife.client.group.GroupId
import com.orange.smartlife.client.group.GroupParams
import groups.GroupsTestSupport.idle
import groups.GroupsTestSupport.layOut
import groups.GroupsTestSupport.loadMockHome
import groups.GroupsTestSupport.plug1
import groups.GroupsTestSupport.plug2
import groups.GroupsTestSupport.texts
import groups.GroupsTestSupport.uninstallSecondPlug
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** Group creation (J20): type, devices, name; the new group goes back to the groups tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MockModeApplication::class)
class GroupCreationActivityTest {

    /**
     * Runs before each test so every test starts from the same mock home, including after
     * uninstallSecondPlug or a swapped service in an earlier test.
     */
    @Before
    fun setUp() = loadMockHome()

    // As the groups tab starts it.
    private fun start(): ActivityController<GroupCreationActivity> =
        Robolectric.buildActivity(GroupCreationActivity::class.java, Intent(RuntimeEnvironment.getApplication(), GroupCreationActivity::class.java)).setup()
            .also { idle(); layOut(it.get().window.decorView) }

    /**
     * Walks the whole flow for plugs and checks the result handed back to the caller as well as
     * the group stored in DeviceRepository.
     */
    @Test
    fun createsAGroupOfTwoPlugsAndReturnsIt() {
        val activity = start().get()

        // The device list is filled only after a type is chosen, so the click is followed by idle
        // and a fresh layout before rows are looked up.
        activity.findViewById<View>(R.id.smartplug_type).performClick()
        idle()
        layOut(activity.window.decorView)
        val list = activity.findViewById<RecyclerView>(R.id.bulbs)
        val create = activity.findViewById<View>(R.id.create)
        // The mock home has two plugs, and create stays disabled until both are picked, since a
        // group needs two devices.
        assertEquals(2, list.adapter!!.itemCount)
        assertFalse(create.isEnabled)
        // findViewHolderForAdapterPosition returns a holder only for laid-out rows, which is why
        // the layout pass above is needed before these clicks.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertTrue(create.isEnabled)
        create.performClick()
        idle()

        // The name page offers the default name of a plug group.
        val name = activity.findViewById<android.widget.EditText>(R.id.group_name)
        // The name field starts filled with the default plug group name, so validating without
        // typing stores that name.
        assertEquals(activity.getString(R.string.group_smartplugs_default_name), name.text.toString())
        activity.findViewById<View>(R.id.validate_button).performClick()
        idle()

        assertTrue(activity.isFinishing)
        // The result intent carries the type as a serializable extra and the new group's id as a
        // string extra, and the id is then looked up in DeviceRepository.
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(DeviceType.SMARTPLUG, result.getSerializableExtra("GROUP_TYPE_EXTRA"))
        // first throws if no stored group has the returned id, and the !! calls throw if the
        // repository holds no group data yet.
        val group = DeviceRepository.groups.value!!.data!!.first { it.groupId == result.getStringExtra("GROUP_ID_EXTRA") }
        assertEquals(activity.getString(R.string.group_smartplugs_default_name), group.name)
        assertEquals(setOf(plug1, plug2), group.devices.toSet())
    }

    /**
     * A type is offered only when at least two installed devices of it exist: with both plugs it
     * is enabled, and once the second plug is uninstalled the plug type turns disabled while bulbs
     * stay enabled.
     */
    @Test
    fun aTypeIsOfferedOnlyWithTwoInstalledDevicesOfIt() {
        // The mock home has two installed bulbs, plugs and shutters: each type can be grouped.
        var activity = start().get()
        assertTrue(activity.findViewById<View>(R.id.smartplug_type).isEnabled)
        assertTrue(activity.findViewById<View>(R.id.bulbs_type).isEnabled)
        assertTrue(activity.findViewById<View>(R.id.shutter_type).isEnabled)

        uninstallSecondPlug()
        // A new activity is started because the type buttons are checked as the screen opens.
        activity = start().get()
        assertFalse(activity.findViewById<View>(R.id.smartplug_type).isEnabled)
        assertTrue(activity.findViewById<View>(R.id.bulbs_type).isEnabled)
    }

    @Test
    fun aSaveRetriedAfterAFailureDoesNotShowTheErrorAgainAndCreatesTheGroup() {
        // the group service refuses the first creation
        val services = ServiceLocator.getValueOrThrow()
        // Reads the service held in the ServiceLocator field named schedulerOverride through
        // reflection, so it can be replaced for this test only.
        val override = ServiceLocator::class.java.getDeclaredField("schedulerOverride").apply { isAccessible = true }
        val groupService = override.get(services) as GroupService
        // Counts how many creations still fail: on the first call 1 > 0 holds, so it fails and
        // drops to 0; on the second call 0 > 0 is false, so it goes to the real service.
        var refusals = 1
        // Kotlin interface delegation forwards every other GroupService call to the real service,
        // so only createGroup2 behaves differently.
        override.set(services, object : GroupService by groupService {
            override fun createGroup2(params: GroupParams, onResult: (Result2<GroupId>) -> Unit) =
                if (refusals-- > 0) onResult(Result2.Failure(ApiError(Throwable(), ServiceError.SERVICE_UNAVAILABLE)))
                else groupService.createGroup2(params, onResult)
        })
        val activity = start().get()
        activity.findViewById<View>(R.id.smartplug_type).performClick()
        idle()
        layOut(activity.window.decorView)
        val list = activity.findViewById<RecyclerView>(R.id.bulbs)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        activity.findViewById<View>(R.id.create).performClick()
        idle()
        // Read once so that the texts on screen can be searched for the error string before and
        // after the retry.
        val error = activity.getString(R.string.error)

        // The first save meets the refusal, and the error text appears on screen.
        activity.findViewById<View>(R.id.validate_button).performClick()
        idle()
        assertTrue(texts(activity.window.decorView).contains(error))
        // idle(10) lets the error time out: after it, the error text is gone while the screen
        // stays open.
        idle(10)
        assertFalse(texts(activity.window.decorView).contains(error))

        activity.findViewById<View>(R.id.validate_button).performClick()
        // Only the main looper is run here, so the check below catches an error shown again at
        // once by the retry, before the support idle lets the creation finish.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(texts(activity.window.decorView).contains(error))
        idle()
        // The second save reaches the real service, so the screen finishes with RESULT_OK.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
