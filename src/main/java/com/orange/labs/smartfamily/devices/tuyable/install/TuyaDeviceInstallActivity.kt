/*
 * Drives a step-by-step Tuya device installation on top of DeviceTestActivity, with the install
 * type read from an ordinal extra supplying both the InstallConfig and the title. The base class
 * reports each step through onStepShown, which moves a ViewPager through InstallPagerAdapter.
 * Swiping is disabled, so pages change only through these calls, and back presses are handed to
 * the adapter. binding and pagerAdapter are set in onCreate, so step callbacks and back presses
 * must not arrive before it runs.
 */
package com.orange.labs.smartfamily.devices.tuyable.install

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.core.requireIntExtra
import analytics.DashboardEvent
import app.databinding.ActivitySetupTuyaSmartplugBinding
import app.devicegroup.DeviceRepository
import app.devicesetup.InstallPagerAdapter
import org.greenrobot.eventbus.Subscribe
import app.install.DeviceTestActivity
import app.install.InstallConfig
import app.install.InstallStep

open class TuyaDeviceInstallActivity : DeviceTestActivity() {

    private val installResources by lazy { InstallType.values()[requireIntExtra(TUYA_INSTALL_RESOURCES)] }
    override fun getInstallConfig(): InstallConfig = installResources.tuyaDevice
    lateinit var binding: ActivitySetupTuyaSmartplugBinding
    private lateinit var pagerAdapter: InstallPagerAdapter

    companion object {
        private const val TUYA_INSTALL_RESOURCES = "tuya_install_resources"

        /**
         * Builds on the base intent carrying the device id and adds the install type as its
         * ordinal.
         */
        fun newIntent(context: Context, deviceId: String?, resources: InstallType): Intent =
            DeviceTestActivity.createIntent(context, TuyaDeviceInstallActivity::class.java, deviceId)
                .putExtra(TUYA_INSTALL_RESOURCES, resources.ordinal)
    }

    override fun onStepShown(step: InstallStep) {
        when (step) {
            TuyaInstallStep.STEP_1_INTRO_NOTICE -> pagerAdapter.goToIntroStep()
            TuyaInstallStep.STEP_2_BLUETOOTH_AND_PERMISSIONS -> pagerAdapter.goToBluetoothAndPermissionsStep()
            TuyaInstallStep.STEP_3_WIFI_CREDENTIALS -> pagerAdapter.goToWifiCredentialsStep()
            TuyaInstallStep.STEP_4_PAIRING -> pagerAdapter.goToPairingStep()
            TuyaInstallStep.STEP_5_WAITING_FOR_PAIRED_DEVICE -> pagerAdapter.goToWaitingForPairedDeviceStep()
            TuyaInstallStep.STEP_6_TEST_USAGE -> pagerAdapter.goToTestUsageStep()
            TuyaInstallStep.STEP_7_SELECT_USAGE -> pagerAdapter.goToSelectUsageStep()
            TuyaInstallStep.STEP_8_CONFIGURE_NAME_AND_LOCATION -> pagerAdapter.goToConfigureNameAndLocationStep()
            // With a known device key, the device list is refreshed first and the screen closes
            // only in the callback, returning 1001 with an intent for the device's details;
            // otherwise it finishes at once with no result set.
            TuyaInstallStep.STEP_9_FINISH_INSTALL -> {
                deviceViewModel.device.value?.deviceKey?.let { deviceKey ->
                    DeviceRepository.fetchAll { _ ->
                        // Result code telling the caller to show the installed device's details
                        setResult(1001, installResources.createDetailsIntent(this, deviceKey.id))
                        finish()
                    }
                } ?: finish()
            }
        }
    }

    override val placeSnackBar: View get() = binding.root

    /**
     * Subscribed through EventBus, it shows the on/off error whenever a dashboard refresh event is
     * posted.
     */
    @Subscribe
    fun failedCommand(event: DashboardEvent.DashboardRefreshed) {
        showOnOffError()
    }

    override fun onBackPressed() = pagerAdapter.goBackOnCurrentPage()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetupTuyaSmartplugBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The title comes from the install type, so installResources resolves here, before the
        // pager is built from the same value.
        title = getString(installResources.titleRes)
        setupPager()
    }

    private fun setupPager() = with(binding) {
        pagerAdapter = InstallPagerAdapter(
                fragmentActivity =  this@TuyaDeviceInstallActivity,
                viewPager = viewPager,
                pagerIndicator = pagerIndicator,
                deviceTypeRes = installResources)
        viewPager.apply {
            isUserInputEnabled = false
            adapter = pagerAdapter
        }

    }
}
