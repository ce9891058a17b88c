/*
 * Runs the door sensor install on a pager. onCreate inflates the layout and builds the adapter,
 * then each step given to onStepShown selects its page, so setupViewPager must run first or the
 * lateinit adapter throws. Swiping is off and back goes to the adapter. The last step refetches
 * devices and returns a details intent for the new device.
 */
package com.orange.labs.smartfamily.devices.doorsensor.install

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.orange.labs.smartfamily.devices.doorsensor.details.DoorSensorDetailsActivity
import app.databinding.DoorSensorSetupBinding
import app.device3.DeviceItem
import app.devicesetup2.DeviceSetupPagerAdapter
import app.install.DeviceTestActivity
import app.install.InstallConfig
import app.install.InstallStep
import app.devicegroup.DeviceRepository

open class DoorSensorInstallActivity : DeviceTestActivity() {

  lateinit var binding: DoorSensorSetupBinding
  private lateinit var doorSensorInstallPagerAdapter: DeviceSetupPagerAdapter

  private fun setupViewPager(): ViewPager2 {
    val viewPager = binding.viewPager
    doorSensorInstallPagerAdapter = DeviceSetupPagerAdapter(this, viewPager, binding.pageIndicator)
    // Off so that pages move only when a step is shown, never by swiping.
    viewPager.isUserInputEnabled = false
    viewPager.adapter = doorSensorInstallPagerAdapter
    return viewPager

  }

  private val deviceType: InstallConfig
    get() = InstallConfig.DOOR_SENSOR

  override fun getInstallConfig(): InstallConfig = deviceType

  /**
   * Each of the first four steps picks one page; steps with no branch do nothing.
   */
  override fun onStepShown(step: InstallStep) = when {
    step == DoorSensorInstallStep.STEP_1_0_BATTERY -> doorSensorInstallPagerAdapter.selectFirstPage()
    step == DoorSensorInstallStep.STEP_2_1_WAITING_PAIRING -> doorSensorInstallPagerAdapter.selectSecondPage()
    step == DoorSensorInstallStep.STEP_3_CONFIGURE_USAGE -> doorSensorInstallPagerAdapter.selectThirdPage()
    step == DoorSensorInstallStep.STEP_4_CONFIGURE_NAME_AND_LOCATION -> doorSensorInstallPagerAdapter.selectFourthPage()
    step == DoorSensorInstallStep.STEP_5_RETURN_TO_HOMEPAGE -> {
      // With no device or no key the activity finishes with no result; otherwise finish waits for
      // fetchAll to call back, and result 1001 carries a details intent built from the key's id.
      val device = deviceViewModel.device.value as DeviceItem?

      // hand the installed device back to the caller once the devices are fetched
      device?.deviceKey?.let { deviceKey ->
        DeviceRepository.fetchAll { _ ->
          setResult(1001, DoorSensorDetailsActivity.createIntent(this, deviceKey.id))
          finish()
        }
      } ?: finish()
    }
    else -> Unit
  }

  override val placeSnackBar: View get() = binding.root

  /**
   * Skips super, so back never closes the activity itself; the adapter handles it per page.
   */
  override fun onBackPressed() {
    doorSensorInstallPagerAdapter.goBackOnCurrentPage()
  }

  override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)
    binding = DoorSensorSetupBinding.inflate(layoutInflater)
    setContentView(binding.root)
    setupViewPager()
  }

  companion object {

    fun newIntent(
      context: Context,
      extra: String?
    ): Intent = DeviceTestActivity.createIntent(
      context, DoorSensorInstallActivity::class.java, extra
    )

  }

}
