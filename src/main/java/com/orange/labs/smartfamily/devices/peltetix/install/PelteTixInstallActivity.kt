/*
 * Runs a device's install flow as a four-page pager whose pages change only from code. The base
 * activity reports each InstallStep through onStepShown, which maps steps one to four onto pager
 * tabs. The final step refreshes all devices, then returns a details intent to the caller with
 * result code 1001 and finishes. onCreate must build the binding and call setupPager first,
 * because onStepShown and onBackPressed both use the lateinit adapter created there.
 */
package com.orange.labs.smartfamily.devices.peltetix.install

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.databinding.SetupPelteTixBinding
import app.devicegroup.DeviceRepository
import app.install.DeviceTestActivity
import app.install.InstallConfig
import app.install.InstallStep
import com.orange.labs.smartfamily.devices.peltetix.details.PelteTixDetailsActivity
import devices.setup.pager.DeviceSetupPagerAdapter

class PelteTixInstallActivity : DeviceTestActivity() {
    override fun getInstallConfig(): InstallConfig = InstallConfig.WALL_SWITCH

    private lateinit var pelteTixPagerAdapter: DeviceSetupPagerAdapter

    lateinit var binding: SetupPelteTixBinding

    private fun setupPager(): ViewPager2 {
        val viewPager = binding.viewPager
        val pagerIndicator = binding.pagerIndicator
        pelteTixPagerAdapter = DeviceSetupPagerAdapter(this, viewPager, pagerIndicator)
        // Swiping is turned off, so the visible page follows the current install step rather than
        // the user's gestures.
        viewPager.isUserInputEnabled = false
        viewPager.adapter = pelteTixPagerAdapter
        return viewPager
    }

    override fun onStepShown(step: InstallStep) {
        when (step) {
            PelteTixInstallStep.STEP_1_0_BATTERY -> pelteTixPagerAdapter.selectFirstTab()
            PelteTixInstallStep.STEP_2_1_WAITING_PAIRING -> pelteTixPagerAdapter.selectSecondTab()
            PelteTixInstallStep.STEP_3_CONFIGURE_NAME_AND_LOCATION -> pelteTixPagerAdapter.selectThirdTab()
            PelteTixInstallStep.STEP_4_USAGE_DETAILS -> pelteTixPagerAdapter.selectFourthTab()
            PelteTixInstallStep.STEP_5_RETURN_TO_HOMEPAGE -> {
                // Hand the installed device's details back to the caller once the devices are refreshed
                deviceViewModel.device.value?.deviceKey?.let { deviceKey ->
                    DeviceRepository.fetchAll {
                        setResult(1001, PelteTixDetailsActivity.newIntent(this, deviceKey.id))
                        finish()
                    }
                } ?: finish()
            }
        }
    }

    override val placeSnackBar: View get() = binding.root

    /**
     * super.onBackPressed is not called, so back goes to the adapter's current page and never
     * finishes the activity directly.
     */
    override fun onBackPressed() {
        pelteTixPagerAdapter.goBackOnCurrentPage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SetupPelteTixBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        setupPager()
    }

    companion object {
        fun createIntent(context: Context, deviceId: String?): Intent = DeviceTestActivity.createIntent(context, PelteTixInstallActivity::class.java, deviceId)
    }
}
