package app.lorvivik.install

import androidx.fragment.app.activityViewModels
import app.analytics.ScreenTag
import com.orange.labs.smartfamily.error.ErrorCategory

/**
 * Activity-scoped, so this screen and LorvivikWebviewFragment share one LorvivikViewModel within the
 * activity.
 */
internal class LorvivikInstallationFragment : app.setup.PairingFragment() {
    override val viewModel: LorvivikViewModel by activityViewModels()
    override val navigationMode = ScreenTag.LORVIVIK_INSTALLATION_WAITING
    override val errorInfo = ErrorCategory.LORVIVIK_INSTALLATION
}
