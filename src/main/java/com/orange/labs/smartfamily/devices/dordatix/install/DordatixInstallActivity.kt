/*
 * Hosts a setup flow in a ViewPager2 whose pages change only through install steps, not by
 * swiping. onCreate inflates the binding and builds the pager adapter, which onStepShown and
 * onBackPressed then rely on. The final step finishes the activity and sets result code 1001 only
 * when configViewModel reports isReady.
 */
package com.orange.labs.smartfamily.devices.dordatix.install

import android.os.Bundle
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.databinding.ActivitySetupThirdPartyBinding
import app.install.InstallActivity
import app.install.InstallConfig
import app.install.InstallStep
import dordatix.install.DordatixConnectorConfig
import dordatix.install.OnboardingPagerAdapter
import app.setup.SetupStep

class DordatixInstallActivity : InstallActivity() {

    override fun getInstallConfig() = InstallConfig.DORDATIX_ENERGY

    private val configViewModel: DordatixConnectorConfig by viewModels()

    lateinit var binding: ActivitySetupThirdPartyBinding

    private lateinit var installPagerAdapter: OnboardingPagerAdapter

    override fun onStepShown(step: InstallStep) {
        when (step) {
            SetupStep.STEP_1_PREREQUISITE -> installPagerAdapter.goToStepOne()
            SetupStep.STEP_2_WEBVIEW -> installPagerAdapter.goToStepTwo()
            SetupStep.STEP_3_WAITING -> installPagerAdapter.goToStepThree()
            SetupStep.STEP_4_RESUME -> installPagerAdapter.goToStepFour()
            SetupStep.STEP_5_EXIT -> {
                if (configViewModel.isReady) {
                    setResult(1001)
                }
                finish()
            }
        }
    }

    fun setupViewPager(): ViewPager2 = with(binding.pager) {
        installPagerAdapter = OnboardingPagerAdapter(this@DordatixInstallActivity, this)
        // Swiping is off, so the shown page always matches the current step.
        isUserInputEnabled = false
        adapter = installPagerAdapter
        this
    }

    override fun onBackPressed() {
        // Back moves within the pager pages instead of closing the activity.
        installPagerAdapter.goBackOnCurrentPage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetupThirdPartyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must follow the binding assignment, because setupViewPager reads binding.pager and
        // initializes installPagerAdapter.
        setupViewPager()
    }

}
