/*
 * Drives a four-step door or window sensor install flow in a `ViewPager2`. The flow runs from
 * instructions through pairing and usage selection to configuration.
 */
package app.devicesetup2

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.install.ConfigureDeviceFragment
import app.install.InstallStepFragment
import app.install.InstallStepperAdapter
import app.install.PairingFragment
import app.install.PairingInstructionsFragment
import app.install.UsageSelectionFragment
import com.orange.smartlife.client.device.DeviceType
import com.orange.viewpagerindicator.ViewPagerIndicator

class DeviceSetupPagerAdapter(
    fragmentActivity: FragmentActivity,
    viewPager: ViewPager2,
    pagerIndicator: ViewPagerIndicator
) : InstallStepperAdapter(
    fragmentActivity,
    createPages(),
    viewPager,
    pagerIndicator
) {

    companion object {
        /**
         * The order here sets the page indices that the select methods below rely on: 0
         * instructions, 1 pairing, 2 usage, 3 configure.
         */
        private fun createPages(): Array<InstallStepFragment> = arrayOf(
            PairingInstructionsFragment(),
            PairingFragment.newInstance(DeviceType.DOOR_WINDOW_SENSOR),
            UsageSelectionFragment.newInstance(DeviceType.DOOR_WINDOW_SENSOR),
            ConfigureDeviceFragment()
        )
    }

    /**
     * The first and fourth pages use the default animation setting of `moveToPage`.
     */
    fun selectFirstPage() {
        moveToPage(0)
    }

    fun selectFourthPage() {
        moveToPage(3)
    }

    /**
     * The second and third pages jump without animation.
     */
    fun selectThirdPage() {
        moveToPage(position = 2, animate = false)
    }

    fun selectSecondPage() {
        moveToPage(position = 1, animate = false)
    }
}
