/*
 * Builds a text description of a weather station from string resources. A disconnected station
 * gets only its name in a disconnected message. A connected one starts with its name, then adds
 * the indoor and then the outdoor temperature, each only when its module and temperature are both
 * present.
 */
package app.weather

import android.content.Context
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.WeatherStation
import java.text.NumberFormat
import java.util.Locale

internal object WeatherStationDescriber {
    fun describe(weatherStation: WeatherStation, context: Context): String {
        return if (weatherStation.isConnected) {
            var description = context.getString(
                R.string.dashboard_weather_station_cd_name,
                weatherStation.name
            )

            // Each added fragment is joined to the text with a single space.
            weatherStation.findIndoorModule()?.let { indoorModule ->
                indoorModule.weatherTemperature?.let { temperature ->
                    description += " " + context.getString(
                        R.string.dashboard_weather_station_cd_internal_main_temperature,
                        NumberFormat.getInstance(Locale.FRENCH).format(temperature.toDouble())
                    )
                }
            }

            weatherStation.findOutdoorModule()?.let { outdoorModule ->
                outdoorModule.weatherTemperature?.let { temperature ->
                    description += " " + context.getString(
                        R.string.dashboard_weather_station_cd_external_temperature,
                        NumberFormat.getInstance(Locale.FRENCH).format(temperature.toDouble())
                    )
                }
            }
            description
        } else {
            context.getString(
                R.string.dashboard_weather_station_cd_name_disconnected,
                weatherStation.name
            )
        }
    }
}
