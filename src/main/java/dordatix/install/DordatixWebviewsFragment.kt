/*
 * Sets up the Dordatix web login step, using the activity-scoped DordatixConnectorConfig as the
 * installation fragment also does.
 */
package dordatix.install

import androidx.fragment.app.activityViewModels
import app.analytics.ScreenTag
import app.setup.WebLoginFragment

class DordatixWebviewsFragment : WebLoginFragment() {
    override val viewModel: DordatixConnectorConfig by activityViewModels()

	override val navigationMode = ScreenTag.DORDATIX_INSTALLATION_WEBVIEWS
    override val redirectUrl = "smlfo://dordatix"
}
