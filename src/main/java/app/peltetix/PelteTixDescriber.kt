/*
 * Builds the accessibility description of a PelteTix from its name and location string resource.
 */
package app.peltetix

import android.content.Context
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.PelteTix

object PelteTixDescriber {
    fun describe(device: PelteTix, context: Context): String {

        return context.getString(
            R.string.dashboard_wall_switch_cd,
            device.name,
            device.location
        )
    }
}
