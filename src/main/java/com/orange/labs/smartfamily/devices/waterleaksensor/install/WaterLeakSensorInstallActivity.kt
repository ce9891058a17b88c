/*
 * Runs the water leak sensor install wizard as a pager whose pages change only through its
 * adapter, never by swiping. As each install step is shown, onStepShown moves the pager to the
 * matching tab. The last step closes the activity, first returning an intent for the sensor's
 * details screen when the view model holds a device. Back presses go to the adapter instead of
 * closing the activity.
 */
package com.orange.labs.smartfamily.devices.waterleaksensor.install

import android.content.Context
import android.os.Bundle
import android.view.View
import com.orange.labs.smartfamily.devices.waterleaksensor.details.WaterLeakSensorDetailsActivity
import com.orange.labs.smartfamily.devices.waterleaksensor.install.WaterLeakSensorInstallStep.STEP_1_0_BATTERY
import com.orange.labs.smartfamily.devices.waterleaksensor.install.WaterLeakSensorInstallStep.STEP_2_1_WAITING_PAIRING
import com.orange.labs.smartfamily.devices.waterleaksensor.install.WaterLeakSensorInstallStep.STEP_3_CONFIGURE_NAME_AND_LOCATION
import com.orange.labs.smartfamily.devices.waterleaksensor.install.WaterLeakSensorInstallStep.STEP_4_RETURN_TO_HOMEPAGE
import app.databinding.SetupWaterLeakSensorBinding
import app.device3.DeviceItem
import app.install.DeviceTestActivity
import app.install.InstallConfig
import app.install.InstallStep
import app.pager.GaltaTixAdapter
import app.devicegroup.DeviceRepository

class WaterLeakSensorInstallActivity : DeviceTestActivity() {

    /**
     * Returns the deviceType field declared below; field initializers run at construction, so it
     * is already set when this is called.
     */
    override fun getInstallConfig(): InstallConfig = deviceType

    override val placeSnackBar: View
        get() = binding.root

    /**
     * Super is not called, so back never closes the activity directly; the adapter decides what
     * going back means on the current page.
     */
    override fun onBackPressed() {
        deviceInstallPagerAdapter.goBackOnCurrentPage()
    }

    private val deviceType = InstallConfig.WATER_LEAK_SENSOR

    private lateinit var deviceInstallPagerAdapter: GaltaTixAdapter

    lateinit var binding: SetupWaterLeakSensorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SetupWaterLeakSensorBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // Setup view pager
        setupViewPager()
    }

    companion object {
        fun createIntent(context: Context, deviceName: String?) =
            DeviceTestActivity.createIntent(context, WaterLeakSensorInstallActivity::class.java, deviceName)
    }

    private fun setupViewPager() = with(binding) {
        // The adapter gets the pager and its page indicator, so each tab change also updates the
        // indicator.
        deviceInstallPagerAdapter = GaltaTixAdapter(this@WaterLeakSensorInstallActivity, viewPager, pageIndicator)
        viewPager.apply {
            // With swiping off, the page shown changes only through the show*Tab calls in
            // onStepShown.
            isUserInputEnabled = false
            adapter = deviceInstallPagerAdapter
        }
    }

    /**
     * For enum constants == and === give the same result. A step that matches none of the four
     * branches changes nothing.
     */
    override fun onStepShown(step: InstallStep) {
        if (step == STEP_1_0_BATTERY) {
            deviceInstallPagerAdapter.showFirstTab()
        } else if (step == STEP_2_1_WAITING_PAIRING) {
            deviceInstallPagerAdapter.showSecondTab()
        } else if (step === STEP_3_CONFIGURE_NAME_AND_LOCATION) {
            deviceInstallPagerAdapter.showThirdTab()
        } else if (step === STEP_4_RETURN_TO_HOMEPAGE) {
            // Return the installed device's details intent as result, or just finish when no device is known
            (deviceViewModel.device.value as DeviceItem?)?.deviceKey?.let { deviceKey ->
                DeviceRepository.fetchAll { e ->
                    setResult(
                        1001,
                        WaterLeakSensorDetailsActivity.createIntent(this, deviceKey.id)
                    )
                    // Finishing inside the callback means the activity closes only after
                    // DeviceRepository.fetchAll calls back, with result code 1001 and the details
                    // intent already set.
                    finish()
                }
            } ?: finish()
        }
    }

}
