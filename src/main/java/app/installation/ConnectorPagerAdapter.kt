/*
 * Drives a four-page installation stepper for one connector type. The pages are built once at
 * construction and each step method moves the pager to a fixed page index. Only the second page
 * depends on the connector type.
 */
package app.installation

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.install.InstallStepFragment
import app.install.InstallStepperAdapter
import com.orange.smartlife.client.connectorplatform.ConnectorType

class ConnectorPagerAdapter(
    fragmentActivity: FragmentActivity,
    connectorType: ConnectorType,
    viewPager: ViewPager2
) : InstallStepperAdapter(
    fragmentActivity,
    createPages(connectorType),
    viewPager
) {
    /**
     * Indices are zero-based, so step one is page 0 and step four is page 3, which is NB_STEPS
     * minus one.
     */
    fun showFirstStep() {
        moveToPage(0)
    }

    fun showSecondStep() {
        moveToPage(1)
    }

    fun showThirdStep() {
        moveToPage(2)
    }

    fun showFourthStep() {
        moveToPage(3)
    }

    companion object {
        private const val NB_STEPS = 4
        /**
         * Maps index 0 to setup, 1 to the web view, 2 to waiting and 3 to the summary. The else
         * branch is not reached while NB_STEPS is 4.
         */
        private fun createPages(connectorType: ConnectorType): Array<InstallStepFragment> =
            Array(NB_STEPS, { i ->
                when (i) {
                    0 -> TuyaSetupFragment()
                    1 -> InstallationWebViewFragment.newInstance(connectorType)
                    2 -> InstallationWaitingFragment()
                    3 -> InstallationSummaryFragment()
                    else -> TuyaSetupFragment()
                }
            })
    }
}
