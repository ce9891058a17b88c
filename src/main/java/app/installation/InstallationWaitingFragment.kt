package app.installation

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics.ScreenTag
import app.setup.BaseWaitingFragment
import com.orange.labs.smartfamily.error.ErrorOrigin

class InstallationWaitingFragment : BaseWaitingFragment() {
    override val viewModel: TuyaSetupViewModel by activityViewModels()

    override var screenTag = ScreenTag.SMARTLIFE_INSTALLATION_WAITING
    override var errorOrigin = ErrorOrigin.SMARTLIFE_INSTALLATION

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The default tag and error origin hold only until here; from then on the activity-scoped
        // view model's values are used.
        screenTag = viewModel.waitingScreenTag
        errorOrigin = viewModel.installationErrorOrigin
    }
}
