/*
 * Shows the installation result screen by handing the views of an inflated layout to
 * BaseStatusFragment, which fills them in. The two step tags start as fixed ScreenTag defaults and
 * are replaced in onCreateView with the values from the activity-scoped TuyaSetupViewModel.
 */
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

    /**
     * Used when devices were discovered; defaultStep is the tag for the no-device case.
     */
    override var stepWithDevices = ScreenTag.SMARTLIFE_INSTALLATION_DISCOVERED_DEVICES
    override var defaultStep = ScreenTag.SMARTLIFE_INSTALLATION_DISCOVERED_DEVICES_WITH_NO_DEVICE

    override val button: Button
        get() = binding.button

    override val secondaryImage: ImageView
        get() = binding.icon

    override val primaryImage: ImageView
        get() = binding.badge

    override val statusView: TextView
        get() = binding.subtitle

    override val statusContainer: LinearLayout
        get() = binding.content

    override val titleView: TextView
        get() = binding.title

    /**
     * Assigned only in onCreateView, so the view getters above throw if read before the view is
     * created.
     */
    lateinit var binding: TuyaResumeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Set before inflation so the base class sees the view model's steps, not the defaults.
        stepWithDevices = viewModel.discoveredDevicesStep
        defaultStep = viewModel.noDevicesStep

        // The parent is passed for layout params only; attachToRoot is false because the fragment
        // manager attaches the returned root.
        binding = TuyaResumeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }
}
