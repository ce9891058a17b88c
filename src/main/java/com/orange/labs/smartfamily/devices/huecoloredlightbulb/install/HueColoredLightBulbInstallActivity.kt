/*
 * Runs the Hue coloured bulb install on a pager whose pages 0 to 3 follow the first four install
 * steps. onCreate must run setupViewPager before any step is shown, since onStepShown uses the
 * lateinit adapter. Swiping is off and back goes to the adapter. The return-to-homepage step
 * finishes the activity and reports result 1001 only when the PagerViewModel is busy.
 */
package com.orange.labs.smartfamily.devices.huecoloredlightbulb.install

import android.os.Bundle
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.databinding.HueBulbSetupActivityBinding
import app.hue.pairing.InstallPagerAdapter
import app.hue.pairing.PagerViewModel
import app.install.InstallActivity
import app.install.InstallConfig
import app.install.InstallStep

open class HueColoredLightBulbInstallActivity : InstallActivity() {

  lateinit var binding: HueBulbSetupActivityBinding
  private lateinit var hueColoredLightBulbInstallPagerAdapter: InstallPagerAdapter

  /**
   * Created lazily through the activity's ViewModel store, so it survives configuration changes.
   */
  private val pagerViewModel by viewModels<PagerViewModel>()

  private val deviceType: InstallConfig
    get() = InstallConfig.HUE_COLORED_LIGHT_BULB

  override fun getInstallConfig(): InstallConfig = deviceType

  private fun setupViewPager(): ViewPager2 {
    val viewPager = binding.pager
    hueColoredLightBulbInstallPagerAdapter = InstallPagerAdapter(this, viewPager, binding.pagerIndicator)
    viewPager.isUserInputEnabled = false
    viewPager.adapter = hueColoredLightBulbInstallPagerAdapter
    return viewPager
  }

  override fun onStepShown(step: InstallStep) {
    when {
      step == HueColoredLightBulbInstallStep.STEP_1_PREREQUISITE -> hueColoredLightBulbInstallPagerAdapter.showPage0()
      step == HueColoredLightBulbInstallStep.STEP_2_PAIRING -> hueColoredLightBulbInstallPagerAdapter.showPage1()
      step == HueColoredLightBulbInstallStep.STEP_3_WAITING_PAIRING -> hueColoredLightBulbInstallPagerAdapter.showPage2()
      step == HueColoredLightBulbInstallStep.STEP_4_RESUME -> hueColoredLightBulbInstallPagerAdapter.showPage3()
      step == HueColoredLightBulbInstallStep.STEP_6_RETURN_TO_HOMEPAGE -> {
        // When not busy, the activity finishes without setting a result here.
        if (pagerViewModel.busy) {
          setResult(1001)
        }
        finish()
      }
      else -> Unit
    }
  }

  /**
   * Skips super, so back never finishes the activity directly; the adapter decides.
   */
  override fun onBackPressed() {
    hueColoredLightBulbInstallPagerAdapter.goBackOnCurrentPage()
  }

  override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)
    binding = HueBulbSetupActivityBinding.inflate(layoutInflater)
    setContentView(binding.root)
    setupViewPager()
  }
}
