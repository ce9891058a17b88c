/*
 * Hosts the usage-picking fragment for one device and returns the picked usage to the caller as an
 * activity result. createIntent packs the device type and device kind as serializable extras.
 * onCreate reads the kind for the analytics tag and hands the type to a new fragment, which
 * reports the choice back through onUsageSelected. Up navigation finishes without setting a
 * result.
 */
package com.orange.labs.smartfamily.devices.usage

import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.analytics.ScreenName
import app.analytics.ScreenTagWithParams
import app.device.DeviceKind
import app.device.usage.DeviceUsageFragment
import app.device.usage.Usage
import app.devtool.BaseActivity

import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.DeviceType

// Allows to choose a usage for a device
class SelectUsageActivity : BaseActivity(), DeviceUsageFragment.UsageSelectionListener {
    /**
     * Set in onCreate from the intent. screenTagWithParams reads it, and because it is lateinit
     * that read throws if it happens before the assignment.
     */
    private lateinit var deviceTag: DeviceKind

    companion object {
        fun createIntent(context: Context, deviceType: DeviceType, deviceTag: DeviceKind): Intent {
            return Intent(context, SelectUsageActivity::class.java)
                .putExtra("DEVICE_TYPE_EXTRA", deviceType)
                .putExtra("DEVICE_TAG_EXTRA", deviceTag)
        }
    }

    private fun showUsageFragment() {
        // The cast throws if the extra is missing or holds another type.
        val deviceType = intent.getSerializableExtra("DEVICE_TYPE_EXTRA") as DeviceType
        val fragment = DeviceUsageFragment.newInstance(deviceType)
        fragment.listener = this

        // commitNow attaches the fragment synchronously before onCreate returns, and each onCreate
        // builds a fresh fragment with this activity as its listener.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commitNow()
    }

    override val screenTagWithParams: ScreenTagWithParams get() = ScreenTagWithParams(ScreenName.DEVICE_USAGE_CHOICE, deviceTag.route)

    override fun onUsageSelected(usage: Usage) {
        val data = Intent()
        // The caller gets the usage's name under SELECTED_USAGE_EXTRA together with RESULT_OK.
        data.putExtra("SELECTED_USAGE_EXTRA", usage.name)
        setResult(RESULT_OK, data)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_select_usage)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Assigned before showUsageFragment so the screen tag can be built once the fragment is
        // shown.
        deviceTag = intent.getSerializableExtra("DEVICE_TAG_EXTRA") as DeviceKind

        showUsageFragment()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
