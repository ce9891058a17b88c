/*
 * Runs the waiting step of installation through PairingFragment, taking its navigation tag and
 * error category from the shared view model.
 */
package app.installation

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics.ScreenTag
import app.setup.PairingFragment
import com.orange.labs.smartfamily.error.ErrorCategory

class InstallationWaitingFragment : PairingFragment() {
    override val viewModel: TuyaSetupViewModel by activityViewModels()

    override var navigationMode = ScreenTag.SMARTLIFE_INSTALLATION_WAITING
    override var errorInfo = ErrorCategory.SMARTLIFE_INSTALLATION

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the defaults above hold only until creation finishes.
        navigationMode = viewModel.waitingStep
        errorInfo = viewModel.error
    }
}
