/*
 * Variant of the light bulb install screen for colored bulbs. It hands the COLORED_LIGHT_BULB
 * config to the base activity, builds its launch intent through DeviceTestActivity, and shows the
 * on/off error on dashboard refresh events.
 */
package com.orange.labs.smartfamily.devices.coloredlightbulb.install

import android.content.Context
import android.content.Intent
import analytics.DashboardEvent
import app.install.DeviceTestActivity
import app.install.InstallConfig
import app.lightbulb3.LightBulbInstallActivity
import org.greenrobot.eventbus.Subscribe

class ColoredLightBulbInstallActivity : LightBulbInstallActivity() {

    override fun getInstallConfig(): InstallConfig = InstallConfig.COLORED_LIGHT_BULB

    companion object {
        fun createIntent(context: Context, mfdId: String?): Intent {
            return DeviceTestActivity.createIntent(
                context,
                ColoredLightBulbInstallActivity::class.java,
                mfdId
            )
        }
    }

    /**
     * EventBus calls this for each DashboardRefreshed event that reaches this instance, and the
     * event's content is ignored.
     */
    @Subscribe
    fun failedCommand(event: DashboardEvent.DashboardRefreshed) {
        showOnOffError()
    }
}
