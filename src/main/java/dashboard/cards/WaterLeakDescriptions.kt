package dashboard.cards

import android.content.Context
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.DeviceWarningStatus
import com.orange.smartlife.client.device.WaterLeakSensor
import com.orange.smartlife.client.device.WaterLeakState

object WaterLeakDescriptions {

    /**
     * Returns the Accessibility description for the water leak sensor.
     * It will only notify device leak if the sensor is well connected.
     */
    fun describe(device: WaterLeakSensor, context: Context): String {
        var description = context.getString(R.string.dashboard_waterleaksensor_cd, device.name, device.location)

        // The leak sentence is added only when the state is LEAK and the sensor is not
        // DISCONNECTED. A disconnected sensor never announces a leak.
        if (device.leakState == WaterLeakState.LEAK &&
                device.warningStatus != DeviceWarningStatus.DISCONNECTED)
            // The result is built as "<base>. <leak text>", so the name and location always come
            // first.
            description = String.format("%s. %s", description, context.getString(R.string.dashboard_waterleaksensor_cd_leak))


        return description
    }
}
