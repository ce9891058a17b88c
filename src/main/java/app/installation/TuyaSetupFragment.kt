/*
 * Shows the prerequisite screen that asks for the third-party app, supplying the
 * PrerequisiteFragment hooks with views from its binding and with texts from a TuyaSetupViewModel
 * scoped to the host activity. onCreateView inflates the binding first. It then replaces the
 * default analytics events and screen tag with the values the view model reads from its app
 * profile. Last, it sets the instruction text and the app icon.
 */
package app.installation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.analytics.ScreenTag
import app.analytics.UiEvent
import app.databinding.TuyaPrerequisiteBinding
import app.setup.PrerequisiteFragment
import app.ui.util2.toSpanned

/**
 * Prerequisite fragment for the Tuya third party app
 */
class TuyaSetupFragment : PrerequisiteFragment() {

    /**
     * The instance is shared at activity scope. Because TuyaSetupViewModel takes a constructor
     * argument, the activity has to provide a factory that can build it.
     */
    override val viewModel by activityViewModels<TuyaSetupViewModel>()

    override val primaryButton: Button
        get() = binding.confirmButton

    override val linkButton: Button
        get() = binding.helpButton

    override val helpView: ConstraintLayout
            get() = binding.appTuya

    override val contentDescriptionText: String
        get() = viewModel.getDownloadButtonDescription(requireContext())

    /**
     * Assigned in onCreateView. The getters above and below read it, so any access before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: TuyaPrerequisiteBinding

    val tuyaLinkImage: ImageView
        get() = binding.appTuyaLink

    val instructionText: TextView
        get() = binding.instruction2

    /**
     * These are defaults only. They are declared var so that onCreateView can overwrite them with
     * the profile's values.
     */
    override var nextAction: UiEvent = UiEvent.SMARTLIFE_INSTALL_CHECK

    override var helpAction: UiEvent = UiEvent.SMARTLIFE_INSTALL_HELP

    override var openLinkAction: UiEvent = UiEvent.SMARTLIFE_INSTALL_APP_DOWNLOAD

    override var navigationMode: ScreenTag = ScreenTag.SMARTLIFE_INSTALLATION_CHECK

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment machinery attaches the returned root itself.
        binding = TuyaPrerequisiteBinding.inflate(layoutInflater, container, false)

        // Runs on every view creation, so the profile values always replace the defaults above.
        nextAction = viewModel.installCheckAction
        helpAction = viewModel.helpAction
        openLinkAction = viewModel.downloadAction
        navigationMode = viewModel.installCheckStep

        instructionText.text = viewModel.getPrerequisiteDescription(requireContext()).toSpanned()
        tuyaLinkImage.setImageResource(viewModel.iconRes)

        return binding.root
    }
}
