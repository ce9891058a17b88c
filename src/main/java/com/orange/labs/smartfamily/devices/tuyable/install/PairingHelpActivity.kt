/*
 * Shows pairing help for the install type passed as an ordinal extra, filling its texts from that
 * type's string resources. The no-blinking texts are optional: when a resource is null, the
 * matching view keeps its layout text. The button reports RESULT_OK to the caller before closing.
 */
package com.orange.labs.smartfamily.devices.tuyable.install

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.analytics.ScreenName
import app.analytics.ScreenTagWithParams
import app.core.requireIntExtra
import app.databinding.ActivityPairingHelpBinding
import app.device.DeviceKind
import app.devtool.BaseActivity
import app.ui.util2.toSpanned
import com.orange.maison.connectee.R

class PairingHelpActivity : BaseActivity() {

    /**
     * The analytics tag is fixed to the smart plug route, whatever install type was passed.
     */
    override val screenTagWithParams = ScreenTagWithParams(ScreenName.DEVICE_INSTALLATION_HELP_MAIN, DeviceKind.TUYA_SMARTPLUG.route)
    /**
     * The extra is the ordinal from newIntent, resolved against values() on first use in onCreate.
     */
    private val tuyaInstallResources by lazy { InstallType.values()[requireIntExtra(TUYA_INSTALL_RESOURCES)] }
    lateinit var binding: ActivityPairingHelpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPairingHelpBinding.inflate(layoutInflater)
        binding.description.text = getString(tuyaInstallResources.slowBlinkingTitleRes)
        binding.title.text = getString(tuyaInstallResources.slowBlinkingMessageRes).toSpanned()

        tuyaInstallResources.apply {
            noBlinkingTitleRes?.let { binding.footer.text = getString(it) }
            noBlinkingMessageRes?.let { binding.subtitle.text = getString(it).toSpanned() }
        }

        binding.button.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }

        setContentView(binding.root)
        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_close)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Finishing here leaves the result unset, so the caller receives the default canceled result.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        private const val TUYA_INSTALL_RESOURCES = "tuya_install_resources"

        fun newIntent(context: Context, resources: InstallType): Intent =
            Intent(context, PairingHelpActivity::class.java)
                .putExtra(TUYA_INSTALL_RESOURCES, resources.ordinal)
    }
}
