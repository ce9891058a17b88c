/*
 * Four-page install stepper for a wall switch: pairing instructions, pairing, device
 * configuration, then the usage step that finalizes installation. The select methods map to
 * zero-based pages. Only the second page is moved to with the extra false argument.
 */
package devices.setup.pager

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.install.ConfigureDeviceFragment
import app.install.InstallStepFragment
import app.install.InstallStepperAdapter
import app.install.PairingFragment
import app.install.PairingInstructionsFragment
import com.orange.smartlife.client.device.DeviceType
import com.orange.viewpagerindicator.ViewPagerIndicator

class DeviceSetupPagerAdapter(
    fragmentActivity: FragmentActivity, viewPager: ViewPager2, pagerIndicator: ViewPagerIndicator
) : InstallStepperAdapter(fragmentActivity, createFragments(), viewPager, pagerIndicator) {

    fun selectFirstTab() {
        moveToPage(0)
    }

    fun selectSecondTab() {
        moveToPage(1, false)
    }

    fun selectThirdTab() {
        moveToPage(2)
    }

    fun selectFourthTab() {
        moveToPage(3)
    }

    /**
     * createFragments lives in the companion because it runs as a superclass constructor argument,
     * before any instance exists.
     */
    companion object {
        /**
         * Array(4) yields indices 0 to 3 only, so the else branch is never reached.
         */
        private fun createFragments(): Array<InstallStepFragment> =
            Array(4) {
                when (it) {
                    0 -> PairingInstructionsFragment()
                    1 -> PairingFragment.newInstance(DeviceType.WALL_SWITCH)
                    2 -> ConfigureDeviceFragment()
                    3 -> DeviceInstallUsageFragment()
                    else -> PairingInstructionsFragment()
                }
            }

    }
}
