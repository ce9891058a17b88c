/*
 * Checks that the location picker, opened for a smart plug whose current place is "Salon", shows
 * the smart-plug title. When a row is tapped, the picker must finish with RESULT_OK and that row's
 * string under LOCATION_EXTRA.
 */
package com.orange.labs.smartfamily.devices.common.location

import android.app.Activity
import android.widget.ListView
import org.robolectric.RuntimeEnvironment
import app.device.DeviceKind
import com.orange.labs.smartfamily.MockModeApplication
import com.orange.maison.connectee.R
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
class SelectLocationActivityTest {

    @Test
    fun theTappedLocationIsReturned() {
        val context = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(SelectLocationActivity::class.java,
            SelectLocationActivity.createIntent(context, DeviceKind.SMARTPLUG, "Salon")).setup().get()
        // The expected values come from the same array resource the list shows, so the test
        // follows its strings.
        val locations = activity.resources.getStringArray(R.array.device_usage_location)
        assertEquals(activity.getString(R.string.smartplug_select_location_title), activity.binding.titleText.text.toString())

        val list = activity.findViewById<ListView>(R.id.locations_device)
        // getView builds the row for position 1, so the click carries a real view; the position
        // and the id are both 1.
        list.performItemClick(list.adapter.getView(1, null, list), 1, 1)

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(locations[1], shadowOf(activity).resultIntent.getStringExtra(SelectLocationActivity.LOCATION_EXTRA))
    }
}
