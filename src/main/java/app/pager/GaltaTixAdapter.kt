/*
 * Install stepper with three fixed steps: pairing instructions, pairing for a water leak sensor,
 * then device configuration. Helper methods jump straight to each step by page index.
 */
package app.pager

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.install.ConfigureDeviceFragment
import app.install.InstallStepFragment
import app.install.InstallStepperAdapter
import app.install.PairingFragment
import app.install.PairingInstructionsFragment
import com.orange.smartlife.client.device.DeviceType
import com.orange.viewpagerindicator.ViewPagerIndicator

class GaltaTixAdapter(
    fragmentActivity: FragmentActivity,
    viewPager: ViewPager2,
    pagerIndicator: ViewPagerIndicator
) : InstallStepperAdapter(fragmentActivity,
        createTabs(), viewPager, pagerIndicator) {

    companion object {
        /**
         * The array has three entries, so the else branch never runs. These indexes must match the
         * page numbers used by the show methods below.
         */
        private fun createTabs():Array<InstallStepFragment> = Array(3) { index ->
            when (index) {
                0 -> PairingInstructionsFragment()
                1 -> PairingFragment.newInstance(DeviceType.WATER_LEAK_SENSOR)
                2 -> ConfigureDeviceFragment()
                else -> PairingInstructionsFragment()
            }
        }
    }

    fun showFirstTab()
    {
        val nextPage = 0
        moveToPage(nextPage)
    }

    fun showThirdTab()
    {
        val nextPage = 2
        moveToPage(nextPage)
    }

    fun showSecondTab()
    {
        val nextPage = 1
        // Unlike the other two moves, returning to pairing passes animate = false.
        moveToPage(nextPage, animate = false)
    }
}
