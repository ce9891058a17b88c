/*
 * Base class for one page of an install flow. It reaches the activity's shared view model to move
 * between steps and read the running config, and it reports a screen view each time the page
 * resumes.
 */
package app.install

import androidx.fragment.app.activityViewModels
import app.analytics.ScreenName
import app.analytics.ScreenTag
import app.analytics.ScreenTagWithParams
import app.devtool.BaseFragment

abstract class InstallStepFragment : BaseFragment() {

  val installViewModel: InstallViewModel by activityViewModels()

  open val navigationMode: ScreenTag = ScreenTag.NONE

  open val flow: ScreenName = ScreenName.NONE

  /**
   * A tag other than NONE is sent alone. Otherwise the flow name goes with the family route, e.g.
   * "dordatix_energy" for the DORDATIX_ENERGY config.
   */
  private fun sendNavigation() {
    if (navigationMode != ScreenTag.NONE) {
      reportingManager.onScreen(navigationMode)
    } else {
      reportingManager.onScreenWithParams(ScreenTagWithParams(flow, getFamilyId()))
    }
  }

  open fun getFamilyId() = getInstallConfig().family.route

  open fun goNext() {
    installViewModel.goNext()
  }

  open fun goBack() = goPrevious()

  open fun goPrevious() {
    installViewModel.goPrevious()
  }

  open fun onPageSelected() {
  }

  override fun onResume() {
    super.onResume()
    sendNavigation()
  }

  /**
   * installConfig is lateinit, so this throws until the activity has called start on the view
   * model.
   */
  protected fun getInstallConfig(): InstallConfig = installViewModel.installConfig

}
