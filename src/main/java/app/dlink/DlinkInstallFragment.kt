/*
 * Gives PrerequisiteFragment the dlink prerequisite screen: buttons and help layout from
 * DlinkPrerequisiteBinding, the screen tag, and the UI events for help, next and app-download
 * actions. It reads the same activity-scoped DlinkInstallViewModel as the later pages.
 */
package app.dlink

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import app.analytics.ScreenTag
import app.analytics.UiEvent
import app.databinding.DlinkPrerequisiteBinding
import app.setup.PrerequisiteFragment
import com.orange.maison.connectee.R

class DlinkInstallFragment : PrerequisiteFragment() {

    /**
     * Activity scope makes this the instance that later pages of the flow also read.
     */
    override val viewModel: DlinkInstallViewModel by createViewModelLazy(DlinkInstallViewModel::class, { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelProviderFactory })

    lateinit var binding: DlinkPrerequisiteBinding

    override val primaryButton: Button
        get() = binding.primaryButton

    override val linkButton: Button
        get() = binding.secondaryButton

    override val helpView: ConstraintLayout
        get() = binding.rootLayout

    override val navigationMode = ScreenTag.DLINK_INSTALLATION_CHECK

    override val helpAction = UiEvent.DLINK_INSTALL_HELP

    override val nextAction = UiEvent.DLINK_INSTALL_CHECK

    override val openLinkAction = UiEvent.DLINK_INSTALL_APP_DOWNLOAD

    /**
     * Resolved through getString on each read, so the fragment must be attached.
     */
    override val contentDescriptionText: String get() {
        return getString(R.string.prerequisite_dlink_dl_button_a11y)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The button and layout getters read this binding, so they work only after this runs.
        binding = DlinkPrerequisiteBinding.inflate(layoutInflater, container, false)
        return binding.root
    }
}
