/*
 * Fills the Dordatix prerequisite step of onboarding by mapping the inherited buttons, help layout
 * and analytics events onto the inflated prerequisite binding. The base class drives navigation
 * and tracking through these getters, so binding must be set in onCreateView before any of them is
 * read.
 */
package dordatix.install

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.analytics.ScreenTag
import app.analytics.UiEvent
import app.databinding.DordatixPrerequisiteBinding
import app.setup.PrerequisiteFragment
import com.orange.maison.connectee.R

class DordatixInstallFragment : PrerequisiteFragment() {

    override val primaryButton: Button
        get() = binding.primaryButton

    /**
     * Help, next and link each get their own event, so analytics can tell the three actions apart.
     */
    override val helpAction: UiEvent
        get() = UiEvent.DORDATIX_INSTALL_HELP

    override val nextAction: UiEvent
        get() = UiEvent.DORDATIX_INSTALL_CHECK

    override val openLinkAction: UiEvent
        get() = UiEvent.DORDATIX_INSTALL_APP_DOWNLOAD
    override val linkButton: Button
        get() = binding.secondaryButton
    override val helpView: ConstraintLayout
        get() = binding.rootLayout

    override val contentDescriptionText: String get() {
        // Goes through getString, so it needs the fragment to be attached to a context.
        return getString(R.string.prerequisite_dordatix_dl_button_a11y)
    }

    override val navigationMode: ScreenTag get() = ScreenTag.DORDATIX_INSTALLATION_CHECK

    lateinit var binding: DordatixPrerequisiteBinding
    /**
     * Activity-scoped, so every onboarding step shares one DordatixConnectorConfig and its
     * deviceCount.
     */
    override val viewModel: DordatixConnectorConfig by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DordatixPrerequisiteBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

}
