/*
 * Runs the same pager-driven install flow, parameterised by a connector type carried in the
 * launching intent. That type picks the profile the view model is built with and is also passed to
 * the pager adapter. createIntent is the way to supply it. onStepShown maps each step to a
 * numbered adapter page and finishes on exit, setting a result code only when the view model is
 * ready.
 */
package com.orange.labs.smartfamily.devices.tuya.install

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.core.requireSerializableExtra
import app.databinding.ActivitySetupThirdPartyBinding
import app.install.InstallActivity
import app.install.InstallConfig
import app.install.InstallStep
import app.installation.ConnectorPagerAdapter
import app.installation.TuyaSetupViewModel
import app.installation.TuyaSetupViewModelFactory
import app.setup.SetupStep
import app.tuya.TuyaAppProfile
import com.orange.smartlife.client.connectorplatform.ConnectorType

class TuyaInstallActivity : InstallActivity() {

    override fun getInstallConfig() = InstallConfig.TUYA

    lateinit var binding: ActivitySetupThirdPartyBinding

    /**
     * This is read lazily from the extra stored under CONNECTOR_TYPE, so it is first resolved when
     * the view model is created or the adapter is built.
     */
    private val connectorType by lazy { requireSerializableExtra<ConnectorType>(CONNECTOR_TYPE) }
    private lateinit var installPagerAdapter: ConnectorPagerAdapter

    /**
     * The factory builds the view model with the profile for this connector type, so creating the
     * view model also reads the intent extra.
     */
    private val viewModel: TuyaSetupViewModel by viewModels {
        TuyaSetupViewModelFactory(TuyaAppProfile.forConnectorType(connectorType))
    }

    override fun onBackPressed() {
        installPagerAdapter.goBackOnCurrentPage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is the first use of viewModel, so the view model and connectorType are resolved
        // here, before the layout is inflated.
        title = viewModel.getTitle2(this)

        binding = ActivitySetupThirdPartyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViewPager()
    }

    override fun onStepShown(step: InstallStep) {
        when (step) {
            // Each setup step maps in order to the adapter's first through fourth page.
            SetupStep.STEP_1_PREREQUISITE -> installPagerAdapter.showFirstStep()
            SetupStep.STEP_2_WEBVIEW -> installPagerAdapter.showSecondStep()
            SetupStep.STEP_3_WAITING -> installPagerAdapter.showThirdStep()
            SetupStep.STEP_4_RESUME -> installPagerAdapter.showFourthStep()
            SetupStep.STEP_5_EXIT -> {
                // When the view model is not ready, the activity finishes without setting a
                // result, so the caller sees the default.
                if (viewModel.isReady) setResult(1001)
                finish()
            }
        }
    }

    fun setupViewPager(): ViewPager2 {
        return binding.pager.apply {
            // The adapter receives the connector type, so the pages it shows depend on which
            // connector is being installed.
            installPagerAdapter = ConnectorPagerAdapter(
                this@TuyaInstallActivity,
                connectorType,
                this
            )
            isUserInputEnabled = false
            adapter = installPagerAdapter
        }
    }

    companion object {
        /**
         * createIntent and the lazy connectorType share this key, so the two must stay the same.
         */
        private const val CONNECTOR_TYPE = "connector_type"

        /**
         * Launching through this puts the extra that connectorType needs into the intent.
         */
        fun createIntent(context: Context, connectorType: ConnectorType) =
            Intent(
                context,
                TuyaInstallActivity::class.java
            ).putExtra(CONNECTOR_TYPE, connectorType)

    }
}
