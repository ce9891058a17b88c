/*
 * Supplies the shared stepper adapter with a five-step smart-plug install flow and exposes one
 * selector per step. The steps run in order: pairing instructions, pairing, switch test, usage
 * selection and device configuration. The pages are built in the companion because the superclass
 * constructor argument cannot use instance members. The first two selectors pass false to
 * moveToPage, and the last three use its default.
 */
package app.galtatix

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.install.ConfigureDeviceFragment
import app.install.InstallStepFragment
import app.install.InstallStepperAdapter
import app.install.PairingFragment
import app.install.PairingInstructionsFragment
import app.install.SwitchTestFragment
import app.install.UsageSelectionFragment
import com.orange.smartlife.client.device.DeviceType
import com.orange.viewpagerindicator.ViewPagerIndicator

class DevicePagerAdapter(
    fragmentActivity: FragmentActivity,
    viewPager: ViewPager2,
    pagerIndicator: ViewPagerIndicator
) : InstallStepperAdapter(fragmentActivity, buildPages(), viewPager, pagerIndicator) {

    fun selectFirstPage() = moveToPage(0, false)

    fun selectSecondPage() = moveToPage(1, false)

    fun selectThirdPage() = moveToPage(2)

    fun selectFourthPage() = moveToPage(3)

    fun selectFifthPage() = moveToPage(4)

    companion object {

        private fun buildPages(): Array<InstallStepFragment> {
            // Each index matches the selector of the same position. Array(5) only produces indexes
            // 0 to 4, so the else branch is never reached.
            return Array(5) {
                when(it) {
                    0 -> PairingInstructionsFragment()
                    1 -> PairingFragment.newInstance(DeviceType.SMARTPLUG)
                    2 -> SwitchTestFragment()
                    3 -> UsageSelectionFragment.newInstance(DeviceType.SMARTPLUG)
                    4 -> ConfigureDeviceFragment()
                    else -> PairingInstructionsFragment()
                }
            }
        }
    }
}
