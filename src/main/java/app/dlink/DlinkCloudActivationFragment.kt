package app.dlink

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.analytics.ScreenTag
import app.analytics.UiEvent
import app.databinding.DlinkCloudActivationBinding
import app.install.InstallStepFragment
import com.orange.labs.smartfamily.devices.dlink.install.DlinkInstallStep

/**
 * Cloud recording step: the switch (bound to the view model's ready2) chooses whether cloud
 * recording is activated; the button goes on to the activation, or leaves the flow when there is
 * nothing to activate.
 */
class DlinkCloudActivationFragment : InstallStepFragment() {

    private val viewModel: DlinkInstallViewModel by activityViewModels()

    lateinit var binding: DlinkCloudActivationBinding

    override val navigationMode: ScreenTag
        get() = if (viewModel.canEnableCloudRecording) ScreenTag.DLINK_INSTALLATION_CLOUD_ACTIVATION else ScreenTag.DLINK_INSTALLATION_CLOUD_ALREADY_ACTIVATED

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DlinkCloudActivationBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setModel(viewModel)
        binding.actionButton.setOnClickListener { onFinishClick() }
        return binding.root
    }

    /**
     * The cloud recording state is known only once the discovered cameras are shown, so the texts
     * are set when the page is selected.
     */
    override fun onPageSelected() {
        binding.titleText.setText(viewModel.title)
        binding.contentLayout.visibility = if (viewModel.canEnableCloudRecording) View.VISIBLE else View.GONE
    }

    private fun onFinishClick() {
        if (viewModel.canEnableCloudRecording && viewModel.shouldShowCloudActivation) {
            reportingManager.onElementClickOnScreen(UiEvent.DLINK_ACCEPT_CLOUD_ACTIVATION, navigationMode)
            goNext()
        } else {
            reportingManager.onElementClickOnScreen(UiEvent.DLINK_CANCEL_CLOUD_ACTIVATION, navigationMode)
            installViewModel.setStep(DlinkInstallStep.STEP_7_EXIT)
        }
    }
}
