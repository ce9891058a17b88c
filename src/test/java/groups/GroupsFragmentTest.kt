package groups

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.orange.labs.smartfamily.MockModeApplication
import com.orange.labs.smartfamily.groups.creation.GroupCreationActivity
import com.orange.labs.smartfamily.groups.details.shutter.ShutterGroupDetailsActivity
import com.orange.labs.smartfamily.groups.details.smartplug.SmartplugGroupDetailsActivity
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.DeviceType
import groups.GroupsTestSupport.idle
import groups.GroupsTestSupport.layOut
import groups.GroupsTestSupport.loadMockHome
import groups.GroupsTestSupport.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The groups tab (J19): the mock groups listed, refreshed by a pull, opened; a created group opened by its type. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MockModeApplication::class)
class GroupsFragmentTest {
    private lateinit var host: AppCompatActivity
    private lateinit var fragment: GroupsFragment

    @Before
    fun setUp() {
        loadMockHome()
        // The home screen shows the tab as a fragment of its own.
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        fragment = GroupsFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
    }

    private fun list(): RecyclerView = fragment.requireView().findViewById<RecyclerView>(R.id.groups_list).also { layOut(fragment.requireView()) }

    @Test
    fun listsTheMockGroupsAndOpensOne() {
        assertTrue(texts(list()).contains("Salon"))

        // Pull to refresh: the groups are read again from the group service, which also holds "Volets".
        val swipe = fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe)
        (listener as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        idle()
        assertTrue(texts(list()).containsAll(listOf("Salon", "Volets")))
        assertTrue(!swipe.isRefreshing)

        // "Salon" holds the plug first, so it opens as a smart plug group.
        val row = list().findViewHolderForAdapterPosition(0)!!.itemView
        row.performClick()
        val started = shadowOf(host).nextStartedActivity
        assertEquals(SmartplugGroupDetailsActivity::class.java.name, started.component!!.className)
        assertEquals("group-1", started.getStringExtra("GROUP_ID_EXTRA"))
    }

    @Test
    fun aCreatedGroupOpensTheDetailsOfItsType() {
        fragment.requireView().findViewById<android.view.View>(R.id.button_add_device).performClick()
        val creation = shadowOf(host).nextStartedActivityForResult
        assertEquals(GroupCreationActivity::class.java.name, creation.intent.component!!.className)
        // Robolectric also lists a start for result among the plain starts (read last first): taken off here, once.
        assertSame(creation.intent, shadowOf(host).nextStartedActivity)
        assertNull(shadowOf(host).nextStartedActivity)

        fun created(type: DeviceType) = shadowOf(host).receiveResult(creation.intent, Activity.RESULT_OK,
            Intent().putExtra("GROUP_ID_EXTRA", "group-9").putExtra("GROUP_TYPE_EXTRA", type))

        created(DeviceType.SHUTTER)
        val details = shadowOf(host).nextStartedActivity
        assertEquals(ShutterGroupDetailsActivity::class.java.name, details.component!!.className)
        assertEquals("group-9", details.getStringExtra("GROUP_ID_EXTRA"))

        // Only bulbs, plugs and shutters make groups: any other type opens nothing.
        created(DeviceType.CAMERA)
        assertNull(shadowOf(host).nextStartedActivity)

        shadowOf(host).receiveResult(creation.intent, Activity.RESULT_CANCELED, null)
        assertNull(shadowOf(host).nextStartedActivity)
    }
}
