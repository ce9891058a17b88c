/*
 * Drives a three-step pager: pairing instructions, then pairing for a motion sensor, then device
 * configuration, with helper methods that jump by page index.
 */
package app.onboarding2

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.install.ConfigureDeviceFragment
import app.install.InstallStepFragment
import app.install.InstallStepperAdapter
import app.install.PairingFragment
import app.install.PairingInstructionsFragment
import com.orange.smartlife.client.device.DeviceType
import com.orange.viewpagerindicator.ViewPagerIndicator

class OnboardingPagerAdapter(fragmentActivity: FragmentActivity, viewPager: ViewPager2, pagerIndicator: ViewPagerIndicator) : InstallStepperAdapter(fragmentActivity, createPages(), viewPager, pagerIndicator)
{
    companion object
    {
        // Kept in the companion because it is called while building the superclass arguments,
        // before this instance exists.
        private fun createPages(): Array<InstallStepFragment> {
            return arrayOf(
                    PairingInstructionsFragment(),
                    PairingFragment.newInstance(DeviceType.MOTION_SENSOR),
                    ConfigureDeviceFragment()
            )
        }
    }

    /**
     * Indices 0 to 2 follow the order in createPages, so reordering the pages means updating
     * these.
     */
    fun goToFirstPage() = moveToPage(0)

    fun goToSecondPage() = moveToPage(1, false)

    fun goToLastPage() = moveToPage(2)
}
