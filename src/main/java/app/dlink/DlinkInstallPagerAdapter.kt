package app.dlink

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.install.InstallStepperAdapter

/**
 * The D-Link steps as pager pages, in DlinkInstallStep order: prerequisite, web login, waiting,
 * discovered cameras, cloud recording and its activation.
 */
class DlinkInstallPagerAdapter(fragmentActivity: FragmentActivity, viewPager: ViewPager2) : InstallStepperAdapter(
    fragmentActivity,
    arrayOf(
        DlinkInstallFragment(),
        DlinkWebAuthFragment(),
        DlinkInstallFragment2(),
        DlinkDiscoveredFragment(),
        DlinkCloudActivationFragment(),
        DlinkCloudActivationWaitingFragment()
    ),
    viewPager
) {
    fun showPrerequisite() = moveToPage(0)

    fun showWebview() = moveToPage(1)

    fun showWaiting() = moveToPage(2)

    fun showResume() = moveToPage(3)

    fun showCloudRecording() = moveToPage(4)

    fun showCloudRecordingWait() = moveToPage(5)
}
