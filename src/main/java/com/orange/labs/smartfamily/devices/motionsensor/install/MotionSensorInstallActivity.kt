/*
 * Guides the user through installing a motion sensor. DeviceTestActivity drives the steps, and
 * this activity mirrors each one on a pager. onStepShown maps the first three
 * MotionSensorInstallStep values to pages of an OnboardingPagerAdapter that the user cannot swipe,
 * so the page follows the step only. The last step closes the screen, passing back a details
 * intent when the device has a key. Back presses go to the adapter instead of closing the
 * activity.
 */
package com.orange.labs.smartfamily.devices.motionsensor.install

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.databinding.SetupMotionSensorBinding
import app.devicegroup.DeviceRepository
import app.install.DeviceTestActivity
import app.install.InstallConfig
import app.install.InstallStep
import app.onboarding2.OnboardingPagerAdapter
import com.orange.labs.smartfamily.devices.motionsensor.details.MotionSensorDetailsActivity

open class MotionSensorInstallActivity : DeviceTestActivity() {
    lateinit var binding: SetupMotionSensorBinding
    private lateinit var deviceInstallPagerAdapter: OnboardingPagerAdapter

    /**
     * Swiping is disabled so the page changes only through onStepShown. The adapter field is
     * lateinit and used by onStepShown and onBackPressed, so this must run before either.
     */
    private fun setupPager() : ViewPager2 {
        val pager = binding.pager
        val indicator = binding.pageIndicator
        deviceInstallPagerAdapter = OnboardingPagerAdapter(this, pager, indicator)
        pager.apply {
            isUserInputEnabled = false
            adapter = deviceInstallPagerAdapter
        }
        return pager
    }

    private val deviceType = InstallConfig.MOTION_SENSOR

    override fun getInstallConfig(): InstallConfig {
        return deviceType
    }

    override fun onStepShown(step: InstallStep) {
        when (step) {
            MotionSensorInstallStep.STEP_1_0_BATTERY -> deviceInstallPagerAdapter.goToFirstPage()
            MotionSensorInstallStep.STEP_2_1_WAITING_PAIRING -> deviceInstallPagerAdapter.goToSecondPage()
            MotionSensorInstallStep.STEP_3_CONFIGURE_NAME_AND_LOCATION -> deviceInstallPagerAdapter.goToLastPage()
            // With a device key, the repository is refetched and the activity then finishes with
            // result code 1001 and a details intent for deviceKey.id. Without a key it finishes
            // with no result set.
            MotionSensorInstallStep.STEP_4_RETURN_TO_HOMEPAGE -> {
                val deviceItem = deviceViewModel.device.value
                val deviceKey = deviceItem?.deviceKey
                if (deviceKey != null) {
                    // Hand the installed device's details back to the caller, then close
                    DeviceRepository.fetchAll {
                        // setResult and finish run only when fetchAll invokes this lambda, so the
                        // screen stays open until then.
                        setResult(1001, MotionSensorDetailsActivity.createIntent(this, deviceKey.id))
                        finish()
                    }
                } else {
                    finish()
                }
            }
        }
    }

    override val placeSnackBar: View
        get() = binding.root

    /**
     * super is not called, so back never closes the activity directly; the adapter decides what to
     * do.
     */
    override fun onBackPressed() {
        deviceInstallPagerAdapter.goBackOnCurrentPage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SetupMotionSensorBinding.inflate(layoutInflater)
        val root = binding.root
        setContentView(root)
        setupPager()
    }

    companion object {
        /**
         * Delegates to the base class's createIntent with this class; initialStepName may be null.
         */
        fun createIntent(context: Context, initialStepName: String?) =
                createIntent(context, MotionSensorInstallActivity::class.java, initialStepName)
    }
}
