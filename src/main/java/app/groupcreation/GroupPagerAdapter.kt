/*
 * Stepper adapter for group creation whose pages are, in order, type choice, device selection and
 * naming; the show methods move to a page by index.
 */
package app.groupcreation

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.install.InstallStepFragment
import app.install.InstallStepperAdapter
import com.orange.viewpagerindicator.ViewPagerIndicator

class GroupPagerAdapter(
    fragmentActivity: FragmentActivity,
    viewPager: ViewPager2,
    pagerIndicator: ViewPagerIndicator
) : InstallStepperAdapter(fragmentActivity, createFragments(), viewPager, pagerIndicator) {
    companion object {
        private fun createFragments(): Array<InstallStepFragment> = arrayOf(
            GroupTypeChoiceFragment(),
            DeviceSelectionFragment(),
            GroupNameFragment()
        )
    }

    fun showFirstPage() = moveToPage(0)
    fun showSecondPage() = moveToPage(1)
    /**
     * Index 2 is the GroupNameFragment page.
     */
    fun showSelectionPage() = moveToPage(2)
}
