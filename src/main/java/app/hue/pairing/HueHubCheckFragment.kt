/*
 * Runs the install step that checks for the Hue bridge. Clicks start the check or open links,
 * HueCheckViewModel publishes a CheckState through LiveData, and onCheckStateChanged maps each
 * state onto the loading look, the next step or a failure screen. A failed check opens
 * ErrorActivity through resultLauncher, and a retry result from it starts the check again without
 * another click here. markReady is called on each new view and before moving on, since the
 * fragment-scoped view model keeps its state across view recreation.
 */
package app.hue.pairing

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.viewModels
import app.analytics.ScreenTag
import app.analytics.UiEvent
import app.databinding.HueBulbPrerequisiteBinding
import app.install.InstallStepFragment
import app.ui.util2.ErrorSnackbarHelper
import com.orange.labs.smartfamily.devices.huecoloredlightbulb.install.CheckState
import com.orange.labs.smartfamily.error.ErrorActivity
import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.labs.smartfamily.error.ErrorCause
import com.orange.maison.connectee.R

class HueHubCheckFragment : InstallStepFragment() {
    override val navigationMode: ScreenTag = ScreenTag.HUE_BRIDGE_INSTALLATION_CHECK

    lateinit var binding: HueBulbPrerequisiteBinding
    private val prerequisiteViewModel: HueCheckViewModel by viewModels()

    /**
     * Registered in a field initializer so registration happens before the fragment is created, as
     * the Activity Result API requires.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(StartActivityForResult()) { onErrorResult(it) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HueBulbPrerequisiteBinding.inflate(inflater, container, false).also { binding ->
            binding.positiveButton.setOnClickListener { onCheckClick(it) }
            binding.negativeButton.setOnClickListener { onHelpClick(it) }
            // The whole root layout acts as the download control, so it gets its own accessibility
            // description.
            binding.rootLayout.apply {
                contentDescription = getString(R.string.prerequisite_hue_colored_light_bulb_dl_button_a11y)
                setOnClickListener { onDownloadClick(it) }
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Fails early if the binding has not been inflated yet
        binding
        super.onViewCreated(view, savedInstanceState)
        prerequisiteViewModel.getState().observe(viewLifecycleOwner) { onCheckStateChanged(it) }
        prerequisiteViewModel.markReady()
    }

    private fun showLoading() {
        binding.apply {
            positiveButton.isEnabled = false
            negativeButton.isEnabled = false
            progressBar.visibility = View.VISIBLE
        }
    }

    private fun showFailure() {
        // The error screen is launched first; buttons are re-enabled underneath so the step is
        // usable if the user returns without retrying.
        launchErrorActivity()
        hideLoading()
    }

    private fun launchErrorActivity() {
        resultLauncher.launch(
            ErrorActivity.newIntent(
                requireContext(),
                ErrorCategory.HUE_COLORED_LIGHT_BULB_INSTALLATION_PREREQUISITE,
                ErrorCause.HUE_HUB_NOT_FOUND,
                true
            )
        )
    }

    private fun hideLoading() {
        binding.apply {
            positiveButton.isEnabled = true
            negativeButton.isEnabled = true
            progressBar.visibility = View.GONE
        }
    }

    private fun onErrorResult(result: ActivityResult) {
        // Only ERROR_RESULT_RETRY restarts the check; any other result code leaves the screen idle
        // with buttons enabled.
        if (result.resultCode == ErrorActivity.ERROR_RESULT_RETRY) {
            prerequisiteViewModel.startCheck()
        }
    }

    private fun onCheckClick(view: View) {
        reportingManager.onElementClickOnScreen(UiEvent.HUE_COLORED_LIGHT_BULB_INSTALL_CHECK, navigationMode)
        prerequisiteViewModel.startCheck()
    }

    private fun onHelpClick(view: View) {
        reportingManager.onElementClickOnScreen(UiEvent.HUE_COLORED_LIGHT_BULB_INSTALL_HELP, navigationMode)
        // The string from getBridgeName is opened as a URL; null means the click is only reported.
        prerequisiteViewModel.getBridgeName()?.apply { openUrl(this) }
    }

    private fun onDownloadClick(view: View) {
        reportingManager.onElementClickOnScreen(UiEvent.HUE_COLORED_LIGHT_BULB_INSTALL_APP_DOWNLOAD, navigationMode)
        // Likewise opens the getBridgeAddress string, if there is one.
        prerequisiteViewModel.getBridgeAddress()?.apply { openUrl(this) }
    }

    private fun onCheckStateChanged(state: CheckState?) {
        when (state) {
            CheckState.CHECK_READY -> hideLoading()
            CheckState.CHECK_IN_PROGRESS -> showLoading()
            // Reaching CHECK_OK advances straight away, with no confirmation step.
            CheckState.CHECK_OK -> goNext()
            CheckState.CHECK_NOK -> showFailure()
            null -> Unit
        }
    }

    private fun openUrl(url: String) {
        // An invalid URL shows the error snackbar on the activity's placeSnackBar view instead of
        // opening a viewer.
        if (URLUtil.isValidUrl(url)) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } else {
            ErrorSnackbarHelper.show(requireContext(), requireActivity().findViewById(R.id.placeSnackBar), R.string.error)
        }
    }

    override fun goNext() {
        prerequisiteViewModel.markReady()
        super.goNext()
    }
}
