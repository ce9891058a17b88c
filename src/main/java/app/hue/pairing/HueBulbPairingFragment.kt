/*
 * Runs the bridge pairing step of the install flow. The click handlers start pairing or open a
 * help URL, HueBulbPairingViewModel publishes a PairingState through LiveData, and
 * onPairingStateChanged turns each state into the loading look, an error snackbar or a move to the
 * next step. The view model is scoped to this fragment, so its last state outlives a recreated
 * view; resetPairing is called on each new view and again before leaving.
 */
package app.hue.pairing

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.fragment.app.viewModels
import app.analytics.ScreenTag
import app.analytics.UiEvent
import app.databinding.HueColoredLightBulbPairingBinding
import app.install.InstallStepFragment
import app.ui.util2.ErrorSnackbarHelper
import com.orange.labs.smartfamily.devices.huecoloredlightbulb.install.PairingState
import com.orange.maison.connectee.R

class HueBulbPairingFragment : InstallStepFragment() {
    override val navigationMode: ScreenTag = ScreenTag.HUE_BRIDGE_BUTTON_PAIRING_PAGE

    lateinit var binding: HueColoredLightBulbPairingBinding
    private val viewModel: HueBulbPairingViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The button bound as cancelButton starts pairing and nextButton opens the help URL; both
        // handlers are wired once per inflated view.
        binding = HueColoredLightBulbPairingBinding.inflate(inflater, container, false).also { binding ->
            binding.cancelButton.setOnClickListener { onPairClick(it) }
            binding.nextButton.setOnClickListener { onHelpClick(it) }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Fails early if the binding has not been inflated yet
        binding
        super.onViewCreated(view, savedInstanceState)
        viewModel.pairingState.observe(viewLifecycleOwner) { onPairingStateChanged(it) }

        // Posts PAIRING_READY after the observer is attached, which re-enables both buttons and
        // hides the progress bar once it is delivered.
        viewModel.resetPairing()
    }

    private fun showLoading() {
        binding.apply {
            cancelButton.isEnabled = false
            nextButton.isEnabled = false
            progressBar.visibility = View.VISIBLE
        }
    }

    private fun showError() {
        // Buttons are re-enabled so the user can try pairing again after the snackbar.
        hideLoading()
        ErrorSnackbarHelper.show(requireActivity(), view, R.string.error)
    }

    private fun hideLoading() {
        binding.apply {
            cancelButton.isEnabled = true
            nextButton.isEnabled = true
            progressBar.visibility = View.GONE
        }
    }

    private fun onPairClick(view: View) {
        reportingManager.onElementClickOnScreen(UiEvent.HUE_COLORED_LIGHT_BULB_INSTALL_PAIRING, navigationMode)
        viewModel.startPairing()
    }

    private fun onHelpClick(view: View) {
        reportingManager.onElementClickOnScreen(UiEvent.HUE_COLORED_LIGHT_BULB_INSTALL_HELP, navigationMode)
        // When hubAddress is null the click is still reported but nothing opens.
        viewModel.hubAddress?.apply { openUrl(this) }
    }

    private fun onPairingStateChanged(state: PairingState?) {
        when (state) {
            PairingState.PAIRING_READY -> hideLoading()
            PairingState.PAIRING_IN_PROGRESS -> showLoading()
            PairingState.PAIRING_OK -> goNext()
            PairingState.PAIRING_NOK -> showError()
            // A null state is ignored, leaving the view as it is.
            null -> Unit
        }
    }

    private fun openUrl(url: String) {
        // An invalid URL shows the error snackbar on the activity's placeSnackBar view instead of
        // starting a viewer.
        if (URLUtil.isValidUrl(url)) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } else {
            ErrorSnackbarHelper.show(requireContext(), requireActivity().findViewById(R.id.placeSnackBar), R.string.error)
        }
    }

    override fun goNext() {
        // READY is posted before leaving, so when this view comes back the stored state is no
        // longer PAIRING_OK and the step is not skipped at once.
        viewModel.resetPairing()
        super.goNext()
    }
}
