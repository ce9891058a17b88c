/*
 * Base for installation fragments that share the activity-scoped InstallViewModel and report their
 * trackedScreen, along with the install family's route, each time they resume.
 */
package app.devtool.ui

import androidx.fragment.app.activityViewModels
import app.analytics.ScreenName
import app.analytics.ScreenTagWithParams
import app.devtool.BaseFragment

abstract class BaseEventFragment : BaseFragment() {

    abstract val trackedScreen: ScreenName

    protected val eventBus by activityViewModels<InstallViewModel>()

    override fun onResume() {
        super.onResume()
        reportingManager.onScreenWithParams(ScreenTagWithParams(trackedScreen, eventBus.installConfig.family.route))
    }
}
