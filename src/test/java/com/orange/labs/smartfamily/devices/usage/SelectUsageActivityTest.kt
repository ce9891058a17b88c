/*
 * Checks that the usage picker for a smart plug shows one cell per DeviceType2 value. When the
 * second cell is tapped, the picker must finish with RESULT_OK and that usage's enum name under
 * SELECTED_USAGE_EXTRA.
 */
package com.orange.labs.smartfamily.devices.usage

import android.app.Activity
import android.widget.GridView
import org.robolectric.RuntimeEnvironment
import app.device.DeviceKind
import app.device.type.DeviceType2
import com.orange.labs.smartfamily.MockModeApplication
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.DeviceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MockModeApplication::class)
class SelectUsageActivityTest {

    @Test
    fun theTappedUsageIsReturnedByName() {
        val context = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(SelectUsageActivity::class.java,
            SelectUsageActivity.createIntent(context, DeviceType.SMARTPLUG, DeviceKind.SMARTPLUG)).setup().get()

        val grid = activity.findViewById<GridView>(R.id.usage_list)
        assertEquals(DeviceType2.values().size, grid.adapter.count)
        // getView supplies a real view for position 1, and the position and the id are both 1.
        grid.performItemClick(grid.adapter.getView(1, null, grid), 1, 1)

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The test expects position 1 to hold CHARGER, so reordering the grid or the enum changes
        // the expected name.
        assertEquals(DeviceType2.CHARGER.name, shadowOf(activity).resultIntent.getStringExtra("SELECTED_USAGE_EXTRA"))
    }
}
