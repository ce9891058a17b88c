package app.installation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import app.analytics.ScreenTag
import app.databinding.TuyaResumeBinding
import app.setup.BaseStatusFragment

class InstallationSummaryFragment : BaseStatusFragment() {
    override val viewModel: TuyaSetupViewModel by activityViewModels()

    override var stage = ScreenTag.SMARTLIFE_INSTALLATION_DISCOVERED_DEVICES
    override var noDeviceStage = ScreenTag.SMARTLIFE_INSTALLATION_DISCOVERED_DEVICES_WITH_NO_DEVICE

    override val button: Button
        get() = binding.finishButton

    override val secondaryImage: ImageView
        get() = binding.icTick

    override val primaryImage: ImageView
        get() = binding.illusDeviceFound

    override val statusView: TextView
        get() = binding.tuyaSummary

    override val statusContainer: LinearLayout
        get() = binding.summaryContainer

    override val titleView: TextView
        get() = binding.tuyaDescription

    /**
     * Set in onCreateView; every overridden view getter reads it, so none may be used before that.
     */
    lateinit var binding: TuyaResumeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The tag defaults above are replaced by the view model's tags before the view is built,
        // so the shared view model decides which screen tags are reported.
        stage = viewModel.discoveredDevicesScreenTag
        noDeviceStage = viewModel.noDeviceScreenTag

        binding = TuyaResumeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }
}
