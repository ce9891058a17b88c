/*
 * Builds the awning's dashboard description by inserting its installation pin into a string
 * resource.
 */
package devices.awning.ui

import android.content.Context
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.Awning

object AwningTitleFormatter {

    fun describe(device: Awning,
                 context: Context): String = context.getString(R.string.dashboard_awning_cd, device.installationPin)
}
