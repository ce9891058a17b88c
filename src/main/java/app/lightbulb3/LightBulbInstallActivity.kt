/*
 * Runs the colored light bulb install flow on a five-page pager. onCreate inflates the binding and
 * builds the pager, and each step passed to onStepShown moves the pager adapter to the matching
 * page. On the last step, DeviceRepository.fetchAll is called, and its callback sets a result
 * intent for the details screen before finishing. The binding must be inflated before initPager
 * runs, and the adapter must exist before any step or back press arrives.
 */
package app.lightbulb3

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.databinding.ViewPagerBindingBase
import app.devicegroup.DeviceRepository
import app.install.DeviceTestActivity
import app.install.InstallStep
import com.orange.labs.smartfamily.devices.coloredlightbulb.details.ColoredLightBulbDetailsActivity
import com.orange.labs.smartfamily.devices.coloredlightbulb.install.ColoredLightBulbInstallStep

abstract class LightBulbInstallActivity : DeviceTestActivity() {

    /**
     * Set only by initPager. onStepShown and onBackPressed read it, so they throw if they run
     * before onCreate has built the pager.
     */
    private lateinit var coloredLightBulbInstallPagerAdapter: LightBulbInstallPagerAdapter

    lateinit var binding: ViewPagerBindingBase


    private fun initPager(): ViewPager2 = binding.viewPager.apply {
        coloredLightBulbInstallPagerAdapter = LightBulbInstallPagerAdapter(this@LightBulbInstallActivity, this, binding.pagerIndicator)
        isUserInputEnabled = false // disable horizontal drag of the pager by the user
        adapter = coloredLightBulbInstallPagerAdapter
    }

    override fun onStepShown(step: InstallStep) {
        when (step) {
            ColoredLightBulbInstallStep.STEP_1_0_SCREW_BULB -> coloredLightBulbInstallPagerAdapter.showScrewBulbPage()
            ColoredLightBulbInstallStep.STEP_2_1_WAITING_PAIRING -> coloredLightBulbInstallPagerAdapter.showWaitingPairingPage()
            ColoredLightBulbInstallStep.STEP_3_TEST_BULB -> coloredLightBulbInstallPagerAdapter.showTestBulbPage()
            ColoredLightBulbInstallStep.STEP_4_CONFIGURE_USAGE -> coloredLightBulbInstallPagerAdapter.showConfigureUsagePage()
            ColoredLightBulbInstallStep.STEP_5_CONFIGURE_NAME_AND_LOCATION -> coloredLightBulbInstallPagerAdapter.showConfigureNamePage()
            ColoredLightBulbInstallStep.STEP_6_RETURN_TO_HOMEPAGE -> {
                val device = deviceViewModel.device.value
                // When there is no device or no key, no result is set and the activity finishes at
                // the end of this branch.
                device?.deviceKey?.let { key ->
                    DeviceRepository.fetchAll {
                        setResult(
                            1001,
                            ColoredLightBulbDetailsActivity.Launcher
                                .createIntent(this, key.id, true)
                        )
                        finish()
                    }
                    // Leaves onStepShown so the finish below is skipped; the activity then
                    // finishes only from the fetchAll callback, after the result is set.
                    return

                }
                finish()
            }
            else -> {
            }
        }
    }

    override val placeSnackBar: View
        get() = binding.root

    override fun onBackPressed() {
        // Back presses go to the adapter for the current page. super is not called, so the default
        // back handling does not run here.
        coloredLightBulbInstallPagerAdapter.goBackOnCurrentPage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ViewPagerBindingBase.inflate(layoutInflater)
        setContentView(binding.root)
        // Must follow the inflate, since initPager reads binding.viewPager and
        // binding.pagerIndicator.
        initPager()
    }
}
