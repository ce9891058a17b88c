/*
 * Lets the user pick a device location from a list of names in a string array resource and returns
 * the chosen name to the caller. The caller builds the intent with createIntent, passing the
 * device kind and its current place. onCreate reads both extras before setupViews, because the
 * title depends on the device type and the list adapter receives the current place. Tapping a row
 * sets RESULT_OK with the name under LOCATION_EXTRA and finishes, while navigating up finishes
 * without setting a result.
 */
package com.orange.labs.smartfamily.devices.common.location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.CheckedTextView
import app.analytics.ScreenName
import app.analytics.ScreenTagWithParams
import app.core.requireStringExtra
import app.databinding.DeviceSelectLocationActivityBinding
import app.devtool.BaseActivity
import app.device.DeviceKind
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.DeviceType
import location.LocationsAdapter

/**
 * Activity used to select the location of a device.
 */
class SelectLocationActivity : BaseActivity() {

    lateinit var binding: DeviceSelectLocationActivityBinding
    /**
     * deviceTag and place are assigned in onCreate, and reading either one earlier, including
     * through screenTagWithParams, throws UninitializedPropertyAccessException.
     */
    private lateinit var deviceTag: DeviceKind
    private lateinit var place: String
    private lateinit var adapter: LocationsAdapter

    private fun setupLocationList() {
        val locations = resources.getStringArray(R.array.device_usage_location).toList()
        adapter = LocationsAdapter(context = this, locations = locations, place = place)
        binding.deviceList.adapter = adapter
    }

    private fun setupTitle() {
        binding.titleText.setText(deviceTag.deviceType.titleResIdFor())
    }

    private fun setupViews() {
        setupTitle()
        setupLocationList()
        setupItemClickListener()
    }

    private fun setupItemClickListener() {
        binding.deviceList.setOnItemClickListener { _, view, position, _ ->
            // mark the tapped item as checked before closing
            if (view is CheckedTextView) {
                view.isChecked = true
            }
            // The result is the adapter's item at the tapped position, cast to String; for
            // example, tapping the third row returns the third entry the adapter holds.
            setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra(LOCATION_EXTRA, adapter.getItem(position) as String)
            )
            finish()
        }
    }

    override val screenTagWithParams: ScreenTagWithParams get() =
            ScreenTagWithParams(ScreenName.DEVICE_LOCATION_CHOICE, deviceTag.route)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DeviceSelectLocationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        place = requireStringExtra(CURRENT_PLACE)
        // DeviceKind is carried as the Serializable extra that createIntent puts, so the cast
        // matches the type that was stored.
        deviceTag = intent.getSerializableExtra(DEVICE_TAG) as DeviceKind

        setupViews()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Finishing without setResult leaves the default cancelled result.
        finish()
        return true
    }

    companion object {

        private const val DEVICE_TAG = "DEVICE_TAG_EXTRA"
        private const val CURRENT_PLACE = "CURRENT_PLACE_EXTRA"
        /**
         * Public key the caller uses to read the chosen location from the result intent; the other
         * two keys stay private, so only createIntent fills them.
         */
        const val LOCATION_EXTRA = "location"

        fun createIntent(context: Context, deviceTag: DeviceKind, currentPlace: String): Intent {
            return Intent(context, SelectLocationActivity::class.java)
                    .putExtra(DEVICE_TAG, deviceTag)
                    .putExtra(CURRENT_PLACE, currentPlace)
        }

        /**
         * Device types without a title of their own fall back to the generic select-location
         * string.
         */
        private fun DeviceType.titleResIdFor() = when(this) {
            DeviceType.MOTION_SENSOR -> R.string.motion_sensor_select_location_title
            DeviceType.SMARTPLUG -> R.string.smartplug_select_location_title
            DeviceType.DOOR_WINDOW_SENSOR -> R.string.door_sensor_select_location_title
            DeviceType.COLORED_LIGHT_BULB -> R.string.colored_light_bulb_select_location_title
            DeviceType.WATER_LEAK_SENSOR -> R.string.water_leak_sensor_select_location_title
            else -> R.string.select_location_for_device
        }
    }
}
