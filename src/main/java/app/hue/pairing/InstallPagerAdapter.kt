/*
 * Builds the four Hue install steps in fixed order (check, bulb pairing, button pairing,
 * discovery) and lets callers jump to each by index through moveToPage.
 */
package app.hue.pairing

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.install.InstallStepFragment
import app.install.InstallStepperAdapter
import com.orange.viewpagerindicator.ViewPagerIndicator

class InstallPagerAdapter(
    fragmentActivity: FragmentActivity,
    viewPager: ViewPager2,
    pagerIndicator: ViewPagerIndicator
) : InstallStepperAdapter(fragmentActivity, create(), viewPager, pagerIndicator) {

    fun showPage0() {
        moveToPage(0)
    }

    fun showPage1() {
        moveToPage(1)
    }

    fun showPage2() {
        moveToPage(2)
    }

    fun showPage3() {
        moveToPage(3)
    }

    companion object {
        /**
         * Kept in the companion because it runs as a superclass constructor argument, before any
         * instance members exist; Array(4) only yields indices 0 to 3, so the else branch is never
         * taken.
         */
        private fun create(): Array<InstallStepFragment> =
            Array(4) {
                when (it) {
                    0 -> HueHubCheckFragment()
                    1 -> HueBulbPairingFragment()
                    2 -> ButtonPairingFragment()
                    3 -> HueDiscoveryFragment()
                    else -> HueHubCheckFragment()
                }
            }
    }
}
