/*
 * Supplies the members PrerequisiteFragment asks for. These are two buttons and a help container
 * from the inflated layout, an accessibility text for the download button, and the UiEvent and
 * ScreenTag values that label this install-check step.
 */
package app.lorvivik.install

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.analytics.ScreenTag
import app.analytics.UiEvent
import app.databinding.LorvivikPrerequisiteBinding
import app.setup.PrerequisiteFragment
import com.orange.maison.connectee.R

class LorvivikInstallCheckFragment : PrerequisiteFragment() {

    /**
     * Set in onCreateView, and the button and container getters read it, so they fail if called
     * before then.
     */
    lateinit var binding: LorvivikPrerequisiteBinding

    override val viewModel: LorvivikViewModel by activityViewModels()

    override val primaryButton: Button get() = binding.primaryButton

    override val linkButton: Button get() = binding.secondaryButton

    /**
     * Resolved through getString on every read, so the fragment must be attached to a context.
     */
    override val contentDescriptionText: String
        get() = getString(R.string.prerequisite_lorvivik_dl_button_a11y)

    override val helpAction: UiEvent get() = UiEvent.LORVIVIK_INSTALL_HELP

    override val nextAction: UiEvent get() = UiEvent.LORVIVIK_INSTALL_CHECK

    override val navigationMode: ScreenTag get() = ScreenTag.LORVIVIK_INSTALLATION_CHECK

    override val openLinkAction: UiEvent get() = UiEvent.LORVIVIK_INSTALL_APP_DOWNLOAD

    override val helpView: ConstraintLayout get() = binding.container

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LorvivikPrerequisiteBinding.inflate(layoutInflater, parent, false)
        return binding.root
    }
}
