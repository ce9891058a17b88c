package app.dlink

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import app.analytics.ScreenTag
import app.databinding.FragmentDlinkCloudActivationWaitingBinding
import app.install.InstallStepFragment
import com.orange.maison.connectee.R

/**
 * Cloud recording activation step: sends the activation when the page is selected, then leaves
 * the flow; a failed activation is told before leaving.
 */
class DlinkCloudActivationWaitingFragment : InstallStepFragment() {

    private val viewModel: DlinkInstallViewModel by activityViewModels()

    lateinit var binding: FragmentDlinkCloudActivationWaitingBinding

    override val navigationMode = ScreenTag.DLINK_INSTALLATION_CLOUD_ACTIVATION_WAITING

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDlinkCloudActivationWaitingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A toast, as the activity finishes right after the failure
        viewModel.errorEvents.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), R.string.dlink_cloud_activation_waiting_result_in_failure, Toast.LENGTH_LONG).show()
        }
    }

    override fun onPageSelected() {
        viewModel.enableCloudRecording { goNext() }
    }

    /**
     * Back does nothing while the activation runs.
     */
    override fun goBack() {
    }
}
