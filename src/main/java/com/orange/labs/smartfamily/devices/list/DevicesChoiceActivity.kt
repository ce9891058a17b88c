/*
 * Shows a device-choice screen whose first and third tab layouts are filled from an
 * IxdaViaCatalog's usage and brand items, with this activity as the click listener. A chosen item
 * is reported to analytics, with or without a parameter depending on its tag kind, and its intent
 * is then launched for a result. A returned code of 1001 is handed back to this activity's caller
 * with its data and the screen finishes. Any other code leaves it open for another choice.
 */
package com.orange.labs.smartfamily.devices.list

import app.analytics.ScreenTag
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.databinding.ActivityDevicesChoiceTabBinding
import app.ixdavia.IxdaViaCatalog
import app.ixdavia.IxdaViaCatalog.IxdaViaRes
import app.ixdavia.IxdaViaCatalog.IxdaViaTag
import app.ixdavia.IxdaViaListener
import app.ixdavia.addChoiceViews
import app.ixdavia.createIntent
import app.devtool.BaseActivity

class DevicesChoiceActivity : BaseActivity(), IxdaViaListener {
    override val screen = ScreenTag.DEVICE_CHOICE
    lateinit var binding: ActivityDevicesChoiceTabBinding
    /**
     * Registered as a field initializer so it exists before the activity starts, which
     * registerForActivityResult requires; the callback passes this activity to the companion
     * handler.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult -> handleInstallResult(this, result) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Views are added on a local binding, and the lateinit field is assigned only after both
        // tabs are populated.
        val binding = ActivityDevicesChoiceTabBinding.inflate(layoutInflater)

        val ixdaViaCatalog = IxdaViaCatalog()
        // Passing this as listener routes each item click back to onDeviceChosen.
        binding.firstTabLayout.addChoiceViews(ixdaViaCatalog.usageItems, this)
        binding.thirdTabLayout.addChoiceViews(ixdaViaCatalog.brandItems, this)
        this.binding = binding
        setContentView(this.binding.root)
    }

    override fun onDeviceChosen(ixdaViaRes: IxdaViaRes) {
        when (val tag = ixdaViaRes.ixdaViaTag) {
            is IxdaViaTag.WithParam -> {
                reportingManager.clickWithParamsOnScreen(tag.elementTagWithParam, tag.param, screen)
            }

            is IxdaViaTag.WithoutParam -> {
                reportingManager.onElementClickOnScreen(tag.elementTag, screen)
            }
        }
        // The analytics event is sent before the chosen item's intent is launched.
        resultLauncher.launch(ixdaViaRes.createIntent(this))
    }

    companion object {
        /**
         * Same value as the literal that handleInstallResult compares result codes against.
         */
        const val RESULT_INSTALLATION_FINISHED_OK = 1001

        /**
         * Only code 1001 forwards and finishes; a cancelled or other result (e.g. 0) keeps this
         * screen on top.
         */
        private fun handleInstallResult(activity: DevicesChoiceActivity, result: ActivityResult) {
            // Installation done: don't stay in the path and propagate the result
            if (result.resultCode == 1001) {
                activity.setResult(result.resultCode, result.data)
                activity.finish()
            }
        }

        fun createIntent(context: Context): Intent {
            return Intent(context, DevicesChoiceActivity::class.java)
        }
    }
}
