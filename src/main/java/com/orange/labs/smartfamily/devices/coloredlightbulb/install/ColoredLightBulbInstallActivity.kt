package com.orange.labs.smartfamily.devices.coloredlightbulb.install

import android.content.Context
import android.content.Intent
import analytics.DashboardEvent
import install.DeviceInstallActivity
import com.orange.smartlife.client.device.DeviceType
import app.lightbulb3.LightBulbInstallActivity
import org.greenrobot.eventbus.Subscribe

/**
 * Colored bulb install screen: the flow comes from LightBulbInstallActivity; this class only
 * selects the device type.
 */
class ColoredLightBulbInstallActivity : LightBulbInstallActivity() {

    override val installConfig: DeviceType
        get() = DeviceType.COLORED_LIGHT_BULB

    companion object {
        /**
         * mfdId may be null and is forwarded as is.
         */
        fun createIntent(context: Context, mfdId: String?): Intent {
            return DeviceInstallActivity.createIntent(
                context,
                ColoredLightBulbInstallActivity::class.java,
                mfdId
            )
        }
    }

    @Subscribe
    fun failedCommand(event: DashboardEvent.DashboardRefreshed) {
        showError()
    }
}
