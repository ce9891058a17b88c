/*
 * Runs the bridge button-pairing install step. On each resume it resets the pairing view model to
 * ready and starts a pairing run, then plays, stops or finishes the animation as the observed
 * WaitingPairingState changes. When the state reaches OK it leaves through goNext, which stops the
 * pending timer and passes the hue count to the activity-scoped PagerViewModel through updateStep
 * before the base class navigates. goBack also stops the timer, so the scheduled search is dropped
 * when the user leaves.
 */
package app.hue.pairing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.analytics.ScreenTag
import app.databinding.FragmentHueColoredLightBulbWaitingPairingBinding
import app.install.InstallStepFragment
import com.orange.labs.smartfamily.devices.huecoloredlightbulb.install.WaitingPairingState

class ButtonPairingFragment : InstallStepFragment() {

    override val navigationMode: ScreenTag = ScreenTag.HUE_BRIDGE_BUTTON_PAIRING_PAGE
    /**
     * Scoped to the activity, so it is shared with the other install steps hosted there and
     * receives the hue count found here.
     */
    private val bulbViewModel: PagerViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so its pairing state and timer belong to this step only.
     */
    private val viewModel: PairingViewModel by viewModels()
    lateinit var binding: FragmentHueColoredLightBulbWaitingPairingBinding

    private fun resetAnimation() {
        binding.animationView.cancelAnimation()
    }

    /**
     * Pauses and then cancels the animation before navigating, so no animation keeps running on a
     * view that is leaving.
     */
    private fun showPairingOk() {
        binding.animationView.pauseAnimation()
        resetAnimation()
        goNext()
    }

    private fun startAnimation() {
        binding.animationView.playAnimation()
    }

    private fun onPairingStateChanged(state: WaitingPairingState?) {
        when (state) {
            WaitingPairingState.WAITING_PAIRING_READY,
            WaitingPairingState.WAITING_PAIRING_IN_PROGRESS -> startAnimation()
            WaitingPairingState.WAITING_PAIRING_OK -> showPairingOk()
            // A failed pairing only stops the animation, and the step stays on screen without
            // navigating.
            WaitingPairingState.WAITING_PAIRING_NOK -> resetAnimation()
            // Null is ignored.
            null -> Unit
        }
    }

    override fun goNext() {
        viewModel.cancelTimer()
        viewModel.markReady()
        // Reads the count after pairing has stored it; if the lookup failed, the count keeps its
        // earlier value, 0 by default.
        bulbViewModel.updateStep(viewModel.getHueCount())
        super.goNext()
    }

    override fun goBack() {
        viewModel.cancelTimer()
        super.goBack()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHueColoredLightBulbWaitingPairingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Clears an OK or failed state left from an earlier visit before a new pairing run moves
        // the state to in progress.
        viewModel.markReady()
        viewModel.startPairing()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view lifecycle, so updates stop when the view is destroyed and the
        // binding is not touched afterwards.
        viewModel.getState().observe(viewLifecycleOwner, ::onPairingStateChanged)
    }
}
