/*
 * Configures the pairing screen for D-Link installation, with the activity-scoped
 * DlinkInstallViewModel, the waiting screen tag and the D-Link installation error category.
 */
package app.dlink

import androidx.fragment.app.activityViewModels
import app.analytics.ScreenTag
import app.setup.PairingFragment
import com.orange.labs.smartfamily.error.ErrorCategory

class DlinkInstallFragment2 : PairingFragment() {

    override val navigationMode = ScreenTag.DLINK_INSTALLATION_WAITING
    override val viewModel: DlinkInstallViewModel by activityViewModels()
    override val errorInfo = ErrorCategory.DLINK_INSTALLATION

}
