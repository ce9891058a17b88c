/*
 * Holds the five install fragments in a fixed order and gives one method per install step that
 * moves the pager to that fragment's index. createFragments lives in the companion because its
 * array is passed to the superclass constructor, before any instance exists.
 */
package app.lightbulb3

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.install.ConfigureDeviceFragment
import app.install.InstallStepFragment
import app.install.InstallStepperAdapter
import app.install.PairingFragment
import app.install.SwitchTestFragment
import app.install.UsageSelectionFragment
import com.orange.smartlife.client.device.DeviceType
import com.orange.viewpagerindicator.ViewPagerIndicator

class LightBulbInstallPagerAdapter(fragmentActivity: FragmentActivity, viewPager: ViewPager2, pagerIndicator: ViewPagerIndicator) :
    InstallStepperAdapter(fragmentActivity, fragments = createFragments(), viewPager, pagerIndicator) {

    /**
     * The literal indices in these methods must match the INDEX constants below: 0 is the help
     * page, 1 pairing, 2 test, 3 usage and 4 configure.
     */
    fun showScrewBulbPage() = moveToPage(0)
    fun showConfigureNamePage() = moveToPage(4)

    fun showTestBulbPage() = moveToPage(2, false)
    fun showConfigureUsagePage() = moveToPage(3, false)
    fun showWaitingPairingPage() = moveToPage(1, false)

    companion object {

        private const val INDEX_HELP = 0
        private const val INDEX_PAIRING = 1
        private const val INDEX_TEST = 2
        private const val INDEX_USAGE = 3
        private const val INDEX_CONFIGURE = 4

        private fun createFragments(): Array<InstallStepFragment> {
            // The size is INDEX_CONFIGURE + 1, that is 5, so each index from 0 to 4 maps to one of
            // the named branches.
            return Array<InstallStepFragment>(INDEX_CONFIGURE + 1) { index ->
                when (index) {
                    INDEX_HELP -> LightBulbInstallHelpStep()
                    INDEX_PAIRING -> PairingFragment.newInstance(DeviceType.COLORED_LIGHT_BULB)
                    INDEX_TEST -> SwitchTestFragment()
                    INDEX_USAGE -> UsageSelectionFragment.newInstance(DeviceType.COLORED_LIGHT_BULB)
                    INDEX_CONFIGURE -> ConfigureDeviceFragment()
                    else -> LightBulbInstallHelpStep()
                }
            }
        }
    }
}
