/*
 * Shows the result of device discovery in the dlink install flow, filling BaseStatusFragment's
 * status layout with views from DlinkResumeBinding. Each time the page is selected, it rebuilds
 * the FAQ link and the finish button from the current device count in the shared
 * DlinkInstallViewModel.
 */
package app.dlink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import app.analytics.ScreenTag
import app.analytics.UiEvent
import app.databinding.DlinkResumeBinding
import app.setup.BaseStatusFragment
import com.orange.labs.smartfamily.devices.dlink.install.DlinkInstallStep

class DlinkDiscoveredFragment : BaseStatusFragment() {

    lateinit var binding: DlinkResumeBinding

    override val button: Button
        get() = binding.actionButton

    override val secondaryImage: ImageView
        get() = binding.firstIcon

    override val primaryImage: ImageView
        get() = binding.secondIcon

    /**
     * Taken from the activity's store, so this page reads the same instance, and the same device
     * count, as the other pages of the flow.
     */
    override val viewModel: DlinkInstallViewModel by createViewModelLazy(DlinkInstallViewModel::class, { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelProviderFactory })

    /**
     * More than three devices picks a separate tag: 4 devices gives the MORE_THAN_3 tag, and 3
     * gives the plain one.
     */
    override val stepWithDevices: ScreenTag
    get() = if (viewModel.deviceCount > 3) ScreenTag.DLINK_INSTALLATION_DISCOVERED_DEVICES_MORE_THAN_3 else ScreenTag.DLINK_INSTALLATION_DISCOVERED_DEVICES

    override val defaultStep: ScreenTag
        get() = ScreenTag.DLINK_INSTALLATION_DISCOVERED_DEVICES_WITH_NO_DEVICE

    override val statusView: TextView
        get() = binding.titleText

    override val statusContainer: LinearLayout
        get() = binding.container

    override val titleView: TextView
        get() = binding.subtitleText

    private var faqUrl: String? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The overridden view getters read this lateinit binding, so they throw if used before
        // this line runs.
        binding = DlinkResumeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onPageSelected() {
        super.onPageSelected()
        // Runs on every selection, so visibility, listeners and the cached URL follow the latest
        // count.
        setupFaqLink()
        setupFinishButton()
    }

    private fun setupFaqLink() {
        binding.secondaryButton.visibility =
                if (viewModel.hasTooManyDevices) View.VISIBLE else View.GONE
        binding.secondaryButton.setOnClickListener { openFaq() }
        // Cached so that openFaq uses the URL from the last selection; when it is null, tapping
        // the link does nothing.
        faqUrl = viewModel.faqUrl
    }

    private fun setupFinishButton() {
        binding.actionButton.text = getText(viewModel.finishButtonText)
        // With 1 to 3 devices the flow moves to the next page; with 0 or more than 3 it jumps to
        // STEP_7_EXIT.
        binding.actionButton.setOnClickListener {
            // Do next
            if (viewModel.hasFewDevices) goNext() else
                installViewModel.setStep(DlinkInstallStep.STEP_7_EXIT)
        }
    }

    private fun openFaq() {
        if (faqUrl != null) {
            openUrl(faqUrl!!)
        }
    }

    private fun openUrl(url: String) {
        // The click is reported before the view intent is started.
        reportingManager.onElementClickOnScreen(UiEvent.DLINK_CLOUD_RECORDING_GO_TO_FAQ, navigationMode)
        startActivity(
                Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                )
        )
    }
}
