package app.lorvivik.install

import androidx.fragment.app.activityViewModels
import app.analytics.ScreenTag

/**
 * Uses the same activity-scoped LorvivikViewModel as LorvivikInstallationFragment.
 */
internal class LorvivikWebviewFragment : app.setup.WebLoginFragment() {
    override val viewModel: LorvivikViewModel by activityViewModels()
    override val redirectUrl = "http://smlfo.lorvivik"
    override val navigationMode = ScreenTag.LORVIVIK_INSTALLATION_WEBVIEWS
}
