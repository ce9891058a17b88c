/*
 * Builds the eight-page install stepper for setting up a device and exposes one method per step
 * that jumps the pager to that step. The pages are created once in the companion, because
 * buildPages runs as a superclass constructor argument, before any instance exists. Each jump
 * method passes a step enum ordinal as the page index, so the enum's declaration order and the
 * array order in buildPages must stay aligned. Steps three to five receive the install type as a
 * bundle argument, and step seven receives its device type through a factory method.
 */
package app.devicesetup

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.install.ConfigureDeviceFragment
import app.install.InstallStepFragment
import app.install.InstallStepperAdapter
import app.install.SwitchTestFragment
import app.install.UsageSelectionFragment
import com.orange.labs.smartfamily.devices.tuyable.install.InstallType
import com.orange.labs.smartfamily.devices.tuyable.install.TuyaInstallStep
import com.orange.viewpagerindicator.ViewPagerIndicator

class InstallPagerAdapter(
    fragmentActivity: FragmentActivity,
    viewPager: ViewPager2,
    pagerIndicator: ViewPagerIndicator,
    deviceTypeRes: InstallType
) : InstallStepperAdapter(
    fragmentActivity,
    buildPages(deviceTypeRes),
    viewPager,
    pagerIndicator
) {

    // =======================================
    // Public methods
    // =======================================

    fun goToIntroStep() {
        // The ordinal is used directly as the page index, so STEP_1 must sit at index 0 of the
        // pages array; reordering either side sends the pager to the wrong page.
        moveToPage(TuyaInstallStep.STEP_1_INTRO_NOTICE.ordinal)
    }

    fun goToBluetoothAndPermissionsStep() {
        moveToPage(TuyaInstallStep.STEP_2_BLUETOOTH_AND_PERMISSIONS.ordinal)
    }

    fun goToWifiCredentialsStep() {
        moveToPage(TuyaInstallStep.STEP_3_WIFI_CREDENTIALS.ordinal)
    }

    fun goToPairingStep() {
        moveToPage(TuyaInstallStep.STEP_4_PAIRING.ordinal)
    }

    fun goToWaitingForPairedDeviceStep() {
        moveToPage(TuyaInstallStep.STEP_5_WAITING_FOR_PAIRED_DEVICE.ordinal)
    }

    fun goToTestUsageStep() {
        moveToPage(TuyaInstallStep.STEP_6_TEST_USAGE.ordinal)
    }

    fun goToSelectUsageStep() {
        moveToPage(TuyaInstallStep.STEP_7_SELECT_USAGE.ordinal)
    }

    fun goToConfigureNameAndLocationStep() {
        moveToPage(TuyaInstallStep.STEP_8_CONFIGURE_NAME_AND_LOCATION.ordinal)
    }

    // =======================================
    // Classes
    // =======================================

    companion object InstallPagesFactory {
        /**
         * Creates new fragment instances on every call; nothing is cached.
         */
        private fun buildPages(deviceTypeRes: InstallType): Array<InstallStepFragment> {
            val step1 = IntroFragment()
            val step2 = BluetoothSetupFragment()

            val step3: InstallStepFragment = WifiFragment()
            // Stores the ordinal rather than the enum itself, so the meaning of this number
            // depends on InstallType's declaration order.
            val step3Arguments = bundleOf("tuya_install_resources" to deviceTypeRes.ordinal)
            step3.arguments = step3Arguments

            // Each step gets its own Bundle, even though the contents match step 3's, so no two
            // fragments share an arguments object.
            val step4: InstallStepFragment = BeforePairingFragment()
            val step4Arguments = bundleOf("tuya_install_resources" to deviceTypeRes.ordinal)
            step4.arguments = step4Arguments

            val step5: InstallStepFragment = BlePairingFragment()
            val step5Arguments = bundleOf("tuya_install_resources" to deviceTypeRes.ordinal)
            step5.arguments = step5Arguments

            val step6 = SwitchTestFragment()
            // Unlike steps 3 to 5, step 7 gets the device type through its factory method instead
            // of a bundle built here.
            val step7 = UsageSelectionFragment.newInstance(deviceTypeRes.deviceType)
            val step8 = ConfigureDeviceFragment()

            // The position in this array is the page index that the goTo methods rely on.
            return arrayOf(step1, step2, step3, step4, step5, step6, step7, step8)
        }
    }

}
