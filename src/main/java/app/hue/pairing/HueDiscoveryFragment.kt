/*
 * Shows the result of the bulb discovery. It observes the step value of the activity-scoped
 * PagerViewModel and treats each emitted number as the count of hues found. It stores that count
 * in the fragment-scoped HueDiscoveryViewModel and redraws every text and icon from it. The retry
 * button marks the shared model busy and moves to the next step.
 */
package app.hue.pairing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.analytics.ScreenTag
import app.databinding.HueColoredLightBulbResumeBinding
import app.install.InstallStepFragment

class HueDiscoveryFragment : InstallStepFragment() {

    override val navigationMode: ScreenTag = ScreenTag.HUE_BRIDGE_BULB_DISCOVERY

    private val bulbViewModel: PagerViewModel by activityViewModels()
    private val hueViewModel: HueDiscoveryViewModel by viewModels()

    lateinit var binding: HueColoredLightBulbResumeBinding

    /**
     * Each field comes from the stored count. For a count of 3, the status shows the several-found
     * string formatted with 3, the subtitle is visible and both icons show the success images. A
     * count of 0 hides the subtitle and shows the issue images.
     */
    private fun updateUi() {
        binding.statusText.text = getString(hueViewModel.getTitleTextRes(), hueViewModel.getHueCount())
        binding.titleText.text = getText(hueViewModel.getBulletOneTextRes())
        binding.subtitleText.text = getText(hueViewModel.getBulletTwoTextRes())
        binding.subtitleText.visibility = when (hueViewModel.getHueCount()) {
            0 -> View.GONE
            else -> View.VISIBLE
        }
        binding.bulbIcon.setImageResource(hueViewModel.getImageRes())
        binding.statusIcon.setImageResource(hueViewModel.getStatusImageRes())
    }


    /**
     * The clicked view is not used; busy is set on the shared model before navigating.
     */
    private fun onConnectClick(view: View) {
        bulbViewModel.busy = true
        goNext()
    }

    /**
     * Stores the count before redrawing because updateUi reads it from the view model, not from
     * this argument.
     */
    private fun onHueCountChanged(numberOfHueFound: Int) {
        hueViewModel.setHueCount(numberOfHueFound)
        updateUi()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HueColoredLightBulbResumeBinding.inflate(inflater, container, false)
        binding.retryButton.setOnClickListener(::onConnectClick)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Fails early if the binding was not inflated
        binding
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle; if step already holds a count posted by an earlier step,
        // LiveData delivers it when the view starts, so the screen is filled at once.
        bulbViewModel.step.observe(viewLifecycleOwner, Observer(::onHueCountChanged))
    }
}
