/*
 * Supplies the first install page, whose help action opens LightBulbInstallHelpActivity with the
 * config from getInstallConfig.
 */
package app.lightbulb3

import android.content.Context
import android.content.Intent
import app.install.PairingInstructionsFragment
import com.orange.labs.smartfamily.devices.coloredlightbulb.install.LightBulbInstallHelpActivity

class LightBulbInstallHelpStep : PairingInstructionsFragment() {
    override fun createHelpIntent(context: Context): Intent {
        return LightBulbInstallHelpActivity.createIntent(context, getInstallConfig())
    }
}
