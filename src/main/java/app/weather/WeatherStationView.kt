/*
 * List item view for a weather station that inflates its layout into itself. It hands the
 * description text to WeatherStationDescriber and the detail rendering to data binding.
 */
package app.weather

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.databinding.WeatherStationItemBinding
import app.devices.ui.DeviceItemView
import com.orange.smartlife.client.device.WeatherStation

class WeatherStationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DeviceItemView<WeatherStation>(context, attrs, defStyleAttr) {

    internal val binding: WeatherStationItemBinding =
        WeatherStationItemBinding.inflate(LayoutInflater.from(context), this@WeatherStationView, true)

    override fun describeDevice(device: WeatherStation): String {
        return WeatherStationDescriber.describe(device, context)
    }

    override fun bindDetails(device: WeatherStation) {
        binding.setWeatherStation(device)
        // Flushes the binding now, so the view shows the new station at once rather than on the
        // next frame.
        binding.executePendingBindings()
    }
}
