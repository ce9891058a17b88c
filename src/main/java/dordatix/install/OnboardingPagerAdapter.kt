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
        moveToPage(0)
    }

    fun goToStepTwo() {
        moveToPage(1)
    }

    fun goToStepThree() {
        moveToPage(2)
    }

    fun goToStepFour() {
        moveToPage(3)
    }

    companion object {
        /**
         * A getter, so every read builds new fragment instances. Array order sets the indices the
         * goToStep methods pass to moveToPage.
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
