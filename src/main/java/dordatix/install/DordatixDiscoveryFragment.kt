/*
 * Binds the Dordatix result layout into the shared status screen by giving each inherited slot a
 * view from the inflated binding. The base class reads these getters, so they only work after
 * onCreateView has set binding.
 */
package dordatix.install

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
import app.databinding.DordatixResumeBinding
import app.setup.BaseStatusFragment

class DordatixDiscoveryFragment : BaseStatusFragment() {

    override val button: Button
        get() = binding.button

    /**
     * The left icon fills the secondary slot, and the right icon fills the primary one.
     */
    override val secondaryImage: ImageView
        get() = binding.leftIcon

    override val primaryImage: ImageView get() = binding.rightIcon


    override val stepWithDevices: ScreenTag get() = ScreenTag.DORDATIX_INSTALLATION_DISCOVERED_DEVICES
    override val defaultStep: ScreenTag get() = ScreenTag.DORDATIX_INSTALLATION_DISCOVERED_DEVICES_WITH_NO_DEVICE
    override val statusView: TextView get() = binding.titleText
    override val statusContainer: LinearLayout get() = binding.container

    override val titleView: TextView get() = binding.subtitleText

    lateinit var binding: DordatixResumeBinding
    override val viewModel: DordatixConnectorConfig by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to container, because the fragment manager attaches the
        // returned root.
        binding = DordatixResumeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }
}
