/*
 * Help screen for pairing a colored or dimmable bulb. Callers start it with createIntent, which
 * stores the InstallConfig name as an extra. onCreate inflates the layout, restores the config
 * from that name, and then sets the title and button texts chosen by findLocalUiRes. The install
 * button finishes the screen with RESULT_OK, while the Up arrow goes through onBackPressed and
 * sets no result here.
 */
package com.orange.labs.smartfamily.devices.coloredlightbulb.install

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.annotation.StringRes
import app.analytics.ScreenName
import app.analytics.ScreenTagWithParams
import app.devtool.BaseActivity
import com.orange.maison.connectee.R
import app.databinding.LightBulbInstallHelpBinding
import app.core.requireStringExtra
import app.install.InstallConfig

class LightBulbInstallHelpActivity : BaseActivity() {

    lateinit var binding: LightBulbInstallHelpBinding
    private lateinit var installConfig: InstallConfig

    /**
     * Recomputed on every read, this tags the help screen with the route of the current config's
     * family.
     */
    override val screenTagWithParams: ScreenTagWithParams get() {
        return ScreenTagWithParams(
            ScreenName.DEVICE_INSTALLATION_HELP_MAIN,
            installConfig.family.route
        )
    }

    private fun setUpViews() {
        binding.apply {
            // set UI description according to bulb type
            findLocalUiRes(installConfig)?.let {
                helpTitle.setText(it.description)
                installButton.setText(it.confirm)
            }
            // set install button listener
            installButton.setOnClickListener {
                // RESULT_OK lets the screen that launched this one tell a confirm apart from
                // leaving by the Up arrow or back.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LightBulbInstallHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // valueOf throws IllegalArgumentException unless the extra holds an InstallConfig name, as
        // createIntent writes it. It must run before setUpViews and getScreenTag read the lateinit
        // field.
        installConfig = InstallConfig.valueOf(requireStringExtra(INSTALL_CONFIG_EXTRA))
        setUpViews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The Up arrow acts like back, and returning true marks the item as handled so the
                // superclass doesn't also handle it.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    companion object {
        private const val INSTALL_CONFIG_EXTRA = "INSTALL_CONFIG_EXTRA"

        /**
         * Holds two string resource ids: the help title text and the install button label.
         */
        private data class LocalUIRes(
            @StringRes val description: Int,
            @StringRes val confirm: Int
        )

        private fun findLocalUiRes(installConfig: InstallConfig): LocalUIRes? {
            return when (installConfig) {
                InstallConfig.COLORED_LIGHT_BULB -> LocalUIRes(
                    R.string.colored_bulb_install_help_description,
                    R.string.help_pairing_colored_bulb_confirm)
                InstallConfig.DIMMABLE_LIGHT_BULB -> LocalUIRes(
                    R.string.dimmable_bulb_install_help_description,
                    R.string.help_pairing_dimmable_bulb_confirm)
                else -> null
            }
        }

        fun createIntent(context: Context, installConfig: InstallConfig): Intent {
            // The enum travels by name, so renaming an InstallConfig constant breaks screens already
            // started with the old name.
            return Intent(context, LightBulbInstallHelpActivity::class.java).putExtra(INSTALL_CONFIG_EXTRA, installConfig.name)
        }
    }

}
