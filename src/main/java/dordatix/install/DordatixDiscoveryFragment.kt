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

    override fun getViewModel(): DordatixConnectorConfig {
        return viewModel
    }
    /**
     * Every view override reads binding, which is only set in onCreateView; earlier access throws.
     */
    override val button: Button
        get() = binding.finishButton

    override val secondaryImage: ImageView
        get() = binding.icTick

    override fun getPrimaryImage(): ImageView = binding.illusDeviceFound


    /**
     * These tags separate the screen with discovered devices from the no-device one.
     */
    override fun getStepWithDevices(): ScreenTag = ScreenTag.DORDATIX_INSTALLATION_DISCOVERED_DEVICES
    override fun getDefaultStep(): ScreenTag = ScreenTag.DORDATIX_INSTALLATION_DISCOVERED_DEVICES_WITH_NO_DEVICE
    override fun getStatusView(): TextView = binding.dordatixEnergySummary
    override fun getStatusContainer(): LinearLayout = binding.summaryContainer

    override fun getTitleView(): TextView = binding.dordatixEnergyDescription

    lateinit var binding: DordatixResumeBinding
    /**
     * Shares the activity-scoped view model instance with the other onboarding steps.
     */
    private val viewModel: DordatixConnectorConfig by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the fragment manager attaches the returned root.
        binding = DordatixResumeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }
}
