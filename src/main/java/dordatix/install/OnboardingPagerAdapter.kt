package dordatix.install

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.install.InstallStepFragment
import app.install.InstallStepperAdapter

class OnboardingPagerAdapter(
    fragmentActivity: FragmentActivity,
    viewPager: ViewPager2
) : InstallStepperAdapter(fragmentActivity, pages, viewPager) {

    fun goToStepOne() {
        goToPage(0)
    }

    fun goToStepTwo() {
        goToPage(1)
    }

    fun goToStepThree() {
        goToPage(2)
    }

    fun goToStepFour() {
        goToPage(3)
    }

    companion object {
        /**
         * A getter, so every read builds new fragment instances. Array order sets the indices the
         * goToStep methods pass to goToPage.
         */
        private val pages: Array<InstallStepFragment>
            get() = arrayOf(
                DordatixInstallFragment(),
                DordatixWebviewsFragment(),
                DordatixInstallationFragment(),
                DordatixDiscoveryFragment()

            )
    }
}
