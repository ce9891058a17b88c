/*
 * Runs a step-based install flow in a ViewPager2 that the user cannot swipe. The base
 * InstallActivity reports each step through onStepShown, which picks the matching pager adapter
 * page. Back presses go to that adapter rather than closing the activity. The exit step finishes
 * the activity and sets a result code only when the view model reports ready.
 */
package com.orange.labs.smartfamily.devices.lorvivik.install

import android.os.Bundle
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.databinding.ActivitySetupThirdPartyBinding
import app.install.InstallActivity
import app.install.InstallConfig
import app.install.InstallStep
import app.setup.SetupStep
import app.lorvivik.install.LorvivikInstallPagerAdapter
import app.lorvivik.install.LorvivikViewModel

class LorvivikInstallActivity : InstallActivity() {

    override fun getInstallConfig() = InstallConfig.LORVIVIK
    lateinit var binding: ActivitySetupThirdPartyBinding

    private lateinit var installPagerAdapter: LorvivikInstallPagerAdapter

    private val viewModel: LorvivikViewModel by viewModels()

    /**
     * Back handling is left to the adapter's current page, and the default behaviour that would
     * finish the activity is not invoked.
     */
    override fun onBackPressed() {
        installPagerAdapter.goBackOnCurrentPage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetupThirdPartyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViewPager()
    }

    override fun onStepShown(step: InstallStep) {
        when (step) {
            SetupStep.STEP_1_PREREQUISITE -> installPagerAdapter.showInstallCheck()
            SetupStep.STEP_2_WEBVIEW -> installPagerAdapter.showInstallHelp()
            SetupStep.STEP_3_WAITING -> installPagerAdapter.showAppDownload()
            SetupStep.STEP_4_RESUME -> installPagerAdapter.showDiscoveredDevices()
            SetupStep.STEP_5_EXIT -> {
                // When isReady is false, finish() runs without setResult, so the caller gets the
                // default result.
                if (viewModel.isReady) setResult(1001)
                finish()
            }
        }
    }

    /**
     * This needs binding to be inflated first because it reads binding.pager, and it assigns
     * installPagerAdapter, which onBackPressed and onStepShown use.
     */
    fun setupViewPager(): ViewPager2 {
        return binding.pager.apply {
            installPagerAdapter = LorvivikInstallPagerAdapter(this@LorvivikInstallActivity, this)
            // With swiping disabled, pages change only through the calls made in onStepShown.
            isUserInputEnabled = false
            adapter = installPagerAdapter
        }
    }

}
