package dordatix.install

import androidx.fragment.app.activityViewModels
import app.analytics.ScreenTag
import app.setup.PairingFragment
import com.orange.labs.smartfamily.error.ErrorCategory

class DordatixInstallationFragment : PairingFragment() {
    override val navigationMode = ScreenTag.DORDATIX_INSTALLATION_WAITING
    /**
     * Activity-scoped, so this step and the webview step share one DordatixConnectorConfig
     * instance.
     */
    override val viewModel: DordatixConnectorConfig by activityViewModels()
    override val errorInfo = ErrorCategory.DORDATIX_INSTALLATION
}
