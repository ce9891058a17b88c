/*
 * Hosts a CatalogFragment for a single device type. createIntent packs a title string resource and
 * the device type's ordinal as extras. onCreate reads them back, rebuilds the enum by index and
 * puts a new fragment into catalog_container.
 */
package com.orange.labs.smartfamily.dorbevio.ui.catalog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.analytics.ScreenTag
import app.automation.rules.DeviceType2
import app.core.requireIntExtra
import app.devtool.BaseActivity
import com.orange.maison.connectee.R

class CatalogPerDeviceTypeActivity : BaseActivity() {

    override val screen = ScreenTag.DORBEVIO_CATALOG_PER_DEVICE_TYPE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dorbevio_catalog_per_device_type)

        val title = requireIntExtra(EXTRA_TITLE)
        // The ordinal written in createIntent is turned back into the enum by indexing values().
        val deviceType = DeviceType2.values()[requireIntExtra(EXTRA_DEVICE_TYPE)]

        // This runs on every onCreate, so after recreation a new fragment replaces the one the
        // fragment manager restored.
        supportFragmentManager.beginTransaction().replace(R.id.catalog_container,
            CatalogFragment.newInstance(title, deviceType)
        ).commit()
    }

    companion object Launcher {

        private const val EXTRA_TITLE = "title"
        private const val EXTRA_DEVICE_TYPE = "deviceType"

        /**
         * @param title String resource
         **/
        fun createIntent(context: Context, title: Int, deviceType: DeviceType2): Intent =
            Intent(context, CatalogPerDeviceTypeActivity::class.java).also {
                it.putExtra(EXTRA_TITLE, title)
                // Passes the ordinal rather than the enum, so both ends depend on the same enum
                // order.
                it.putExtra(EXTRA_DEVICE_TYPE, deviceType.ordinal)
            }

    }

}
