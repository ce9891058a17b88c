/*
 * Hosts the smart plug install flow in a pager built in onCreate that the user cannot swipe.
 * onStepShown maps each InstallStep to one pager page. On the final step it refreshes the device
 * list, returns an intent for the device's details screen and finishes. Back presses go to the
 * pager adapter, and dashboard refresh events show the on/off error.
 */
package com.orange.labs.smartfamily.devices.smartplug.install

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.databinding.SmartPlugSetupBinding
import app.device3.DeviceItem
import app.devicegroup.DeviceRepository
import app.galtatix.DevicePagerAdapter
import app.install.DeviceTestActivity
import app.install.InstallConfig
import analytics.DashboardEvent
import com.orange.labs.smartfamily.devices.smartplug.details.SmartplugDetailsActivity
import org.greenrobot.eventbus.Subscribe

open class SmartPlugInstallActivity : DeviceTestActivity() {

    lateinit var binding: SmartPlugSetupBinding
    override fun getInstallConfig(): InstallConfig = InstallConfig.SMARTPLUG

    /**
     * Set only by setupViewPager during onCreate, so calling onStepShown or onBackPressed before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var deviceInstallPagerAdapter: DevicePagerAdapter

    private fun setupViewPager(): ViewPager2 {
        val pager = binding.viewPager

        val pagerIndicator = binding.pagerIndicator

        deviceInstallPagerAdapter = DevicePagerAdapter(this, pager, pagerIndicator)

        // Swiping is off, so pages change only through the step mapping and the adapter.
        pager.isUserInputEnabled = false
        pager.adapter = deviceInstallPagerAdapter

        return pager
    }

    override fun onStepShown(step: app.install.InstallStep) {
        when (step) {
            InstallStep.STEP_1_1_BEFORE_PAIRING -> {
                deviceInstallPagerAdapter.selectFirstPage()
            }
            InstallStep.STEP_1_2_WAITING_PAIRING -> {
                deviceInstallPagerAdapter.selectSecondPage()
            }
            InstallStep.STEP_2_TEST_USAGE -> {
                deviceInstallPagerAdapter.selectThirdPage()
            }
            InstallStep.STEP_3_SELECT_USAGE -> {
                deviceInstallPagerAdapter.selectFourthPage()
            }
            InstallStep.STEP_4_CONFIGURE_NAME_AND_LOCATION -> {
                deviceInstallPagerAdapter.selectFifthPage()
            }
            InstallStep.STEP_5_RETURN_TO_HOMEPAGE -> {
                // With a device key, the activity waits for DeviceRepository.fetchAll to complete
                // before returning the details intent; with no device or no key, it finishes at
                // once without setting a result here.
                deviceViewModel
                    .device
                    .value
                    .let { it as DeviceItem? }
                    ?.deviceKey
                    ?.let { deviceKey ->
                        DeviceRepository.fetchAll {
                            // Result code 1001 carries the intent that opens
                            // SmartplugDetailsActivity on this device id.
                            setResult(1001, SmartplugDetailsActivity.LAUNCHER.createIntent(this@SmartPlugInstallActivity, deviceKey.id))
                            finish()
                        }
                    } ?: run {
                    finish()
                }
            }
        }
    }

    override val placeSnackBar: View get() = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SmartPlugSetupBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setupViewPager()
    }

    @Subscribe
    fun failedCommand(event: DashboardEvent.DashboardRefreshed) {
        showOnOffError()
    }

    /**
     * super is not called, so the system back action does not finish the activity; the adapter
     * decides what going back means on the current page.
     */
    override fun onBackPressed(){
        deviceInstallPagerAdapter.goBackOnCurrentPage()
    }


    companion object {
        fun createIntent(context: Context, deviceId: String?): Intent =
            DeviceTestActivity.createIntent(
                context,
                SmartPlugInstallActivity::class.java,
                deviceId
            )
    }
}
