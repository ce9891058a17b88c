/*
 * Orders the four install-step fragments for InstallStepperAdapter. Each show method moves the
 * ViewPager2 to the index of its step in that array.
 */
package app.lorvivik.install

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.install.InstallStepFragment
import app.install.InstallStepperAdapter

class LorvivikInstallPagerAdapter(fragmentActivity: FragmentActivity, viewPager: ViewPager2) : InstallStepperAdapter(fragmentActivity, buildFragments(), viewPager) {

    companion object {
        /**
         * Living in the companion lets it run as a superclass constructor argument, before this
         * instance exists.
         */
        private fun buildFragments(): Array<InstallStepFragment> {
            return Array(4) { index ->
                when (index) {

                    // Install check
                    0 -> LorvivikInstallCheckFragment()

                    // Help
                    1 -> LorvivikWebviewFragment()

                    //  Down load app
                    2 -> LorvivikInstallationFragment()

                    // Discovered devices
                    3 -> LorvivikDevicesFragment()

                    else -> LorvivikInstallCheckFragment()
                }
            }
        }
    }

    /**
     * These page numbers must match the order in buildFragments, so reordering there means
     * changing them too.
     */
    fun showInstallCheck() = moveToPage(0)

    fun showInstallHelp() = moveToPage(1)

    fun showAppDownload() = moveToPage(2)

    fun showDiscoveredDevices() = moveToPage(3)
}
