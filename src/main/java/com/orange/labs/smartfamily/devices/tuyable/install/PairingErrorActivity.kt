/*
 * Shows the error screen for a failed device Wi-Fi configuration during pairing, built from an
 * ErrorCategory passed in the launching intent by newIntent. The category and the fixed cause
 * WIFI_DEVICE_CONFIGURATION_FAILED feed both the visible error code and the formatted message used
 * as the analytics tag. Each of the three buttons reports a click with that message before opening
 * its help page.
 */
package com.orange.labs.smartfamily.devices.tuyable.install

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.analytics.DeviceEvent
import app.analytics.ScreenName
import app.analytics.ScreenTagWithParams
import app.core.requireIntExtra
import app.databinding.PairingErrorBinding
import app.devtool.BaseActivity
import app.errorui.ErrorCodeFormatter
import app.help.HelpUrl
import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.labs.smartfamily.error.ErrorCause
import com.orange.maison.connectee.R

class PairingErrorActivity : BaseActivity() {

    /**
     * Reads the ordinal put in by newIntent and maps it back through values(), so sender and
     * receiver must share the same enum order; an ordinal outside the range throws.
     */
    private val errorCategory by lazy { ErrorCategory.values()[requireIntExtra(ERROR_CATEGORY)] }
    private val errorMessage by lazy { ErrorCodeFormatter.formatErrorCode(this, errorCategory, ErrorCause.WIFI_DEVICE_CONFIGURATION_FAILED) }
    lateinit var binding: PairingErrorBinding

    /**
     * Builds a fresh tag on each read, which forces the lazy category and message on first use.
     */
    override val screenTagWithParams: ScreenTagWithParams
        get() = ScreenTagWithParams(ScreenName.ERROR, errorMessage)

    private fun openFaq(helpUrl: HelpUrl) {
        reportingManager.clickWithParams(DeviceEvent.ERROR_GO_TO_FAQ, errorMessage, screenTagWithParams)
        helpUrl.open(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PairingErrorBinding.inflate(layoutInflater)

        binding.messageText.text = getString(
            R.string.error_code_message,
            errorCategory.code,
            ErrorCause.WIFI_DEVICE_CONFIGURATION_FAILED.code
        )

        // Ticking these boxes toggles the cancel and retry flags on the binding.
        binding.checkBox2.setOnCheckedChangeListener { _, b ->
            binding.setShowCancel(b)
        }
        binding.checkBox1.setOnCheckedChangeListener { _, b ->
            binding.setShowRetry(b)
        }

        binding.apply {
            primaryButton.setOnClickListener { openFaq(HelpUrl.TUYA_FIND_WIFI_PASSWORD_LIVEBOX_4) }
            secondaryButton.setOnClickListener { openFaq(HelpUrl.TUYA_FIND_WIFI_PASSWORD_LIVEBOX_5) }
            tertiaryButton.setOnClickListener { openFaq(HelpUrl.TUYA_WIFI_CONFIGURE) }
        }

        setContentView(binding.root)
        // Close icon in place of the back arrow; onSupportNavigateUp then finishes the screen.
        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_close)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        private const val ERROR_CATEGORY = "error_category"

        fun newIntent(context: Context, errorCategory: ErrorCategory): Intent =
            Intent(context, PairingErrorActivity::class.java)
                .putExtra(ERROR_CATEGORY, errorCategory.ordinal)

    }

}
