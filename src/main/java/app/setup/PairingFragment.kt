/*
 * Runs a waiting screen for pairing: it plays an animation while the setup view model works, then
 * either moves to the next install step or opens an error screen. When the page is selected, it
 * asks the view model to start authentication. The view observes stateLiveData and routes each
 * SetupWaitingState to loading, success or error handling. On success it marks the view model
 * ready and calls goNext. On error it sets the install flow to an exit step and launches
 * ErrorActivity, whose result is ignored. Subclasses supply viewModel and errorInfo.
 */
package app.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.databinding.ThirdPartyWaitingBinding
import app.install.InstallConfig
import app.install.InstallStepFragment
import com.orange.labs.smartfamily.devices.dlink.install.DlinkInstallStep
import com.orange.labs.smartfamily.error.ErrorActivity
import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.labs.smartfamily.error.ErrorCause
import com.orange.maison.connectee.R

abstract class PairingFragment : InstallStepFragment() {
	/**
	 * Assigned in onCreateView; reading it before then, or from callbacks that run without a view,
	 * throws UninitializedPropertyAccessException.
	 */
	lateinit var binding: ThirdPartyWaitingBinding

	abstract val viewModel: SetupViewModel

	/**
	 * Passed as the error category to ErrorActivity in showError.
	 */
	abstract val errorInfo: ErrorCategory

	/**
	 * Registered as a field initializer so registration happens before the fragment is created, as
	 * the Activity Result API requires.
	 */
	private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
		onActivityResult(it)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// attachToRoot is false because the fragment framework attaches the returned root to the
		// container itself.
		binding = ThirdPartyWaitingBinding.inflate(layoutInflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Tied to viewLifecycleOwner, so callbacks stop when the view is destroyed; a newly
		// created view immediately receives the latest state again.
		viewModel.stateLiveData.observe(viewLifecycleOwner) { observeState(it) }
	}

	override fun onPageSelected() {
		super.onPageSelected()
		// Authentication starts each time this page becomes selected, not when the view is
		// created.
		viewModel.startAuthentication()
	}

	/**
	 * A null state, or any state not listed below, falls to the else branch and changes nothing on
	 * screen.
	 */
	private fun observeState(state: SetupWaitingState?) {
		when (state) {
			SetupWaitingState.WAITING_READY -> {
				showLoading()
				// Only the first waiting state also announces the search message to accessibility
				// services.
				binding.message.announceForAccessibility(getString(R.string.wait_pairing_research))
			}
			SetupWaitingState.WAITING_IN_PROGRESS,
			SetupWaitingState.WAITING_OPTIONS,
			SetupWaitingState.WAITING_DEVICE_CREATED_EVENT,
			SetupWaitingState.WAITING_FOR_ALL_DEVICES_TO_BE_AVAILABLE -> showLoading()
			SetupWaitingState.WAITING_END_OK -> onPairingSuccess()
			SetupWaitingState.WAITING_END_NOK_INTERNAL_ERROR -> showError(ErrorCause.INTERNAL_ERROR)
			SetupWaitingState.WAITING_END_NOK_ACCOUNT_ALREADY_EXIST -> showError(ErrorCause.ACCOUNT_ALREADY_ASSOCIATED)
			SetupWaitingState.WAITING_END_NOK_HOME_NOT_ACTIVATED -> showError(ErrorCause.HOME_NOT_ACTIVATED)
			SetupWaitingState.WAITING_END_NOK_NO_CONNECTED_LIVEBOX_FOUND -> showError(ErrorCause.LIVEBOX_NOT_CONNECTED)
			// This outcome takes the success path and advances, not the error screen.
			SetupWaitingState.WAITING_END_NOK_NO_DEVICE_FOUND_IN_CONNECTOR -> onPairingSuccess()
			// Reports the same cause as WAITING_END_NOK_INTERNAL_ERROR.
			SetupWaitingState.WAITING_END_NOK_NO_DEVICE -> showError(ErrorCause.INTERNAL_ERROR)
			else -> {}
		}
	}

	/**
	 * Display waiting animation
	 */
	private fun showLoading() {
		binding.animation.playAnimation()
	}

	/**
	 * Stop result waiting animation
	 */
	private fun hideLoading() {
		binding.animation.cancelAnimation()
	}

	/**
	 * Stop animation and navigate to next fragment
	 */
	private fun onPairingSuccess() {
		// The last frame of the animation shows the success
		binding.animation.progress = 1f
		hideLoading()
		// The ready flag is set before goNext, so the view model is already ready when navigation
		// proceeds.
		viewModel.setReady(true)
		goNext()
	}

	/**
	 * Display an error Activity after stopping animation
	 */
	private fun showError(errorCause: ErrorCause) {
		hideLoading()
		// The exit step depends on the install config: one config uses its own step enum, and
		// every other config uses SetupStep.
		if(installViewModel.installConfig == InstallConfig.DLINK) {
			installViewModel.setStep(DlinkInstallStep.STEP_7_EXIT)
		} else {
			installViewModel.setStep(SetupStep.STEP_5_EXIT)
		}
		// The flag is passed as shown; the returned result reaches the empty onActivityResult and
		// is dropped.
		resultLauncher.launch(ErrorActivity.newIntent(requireContext(), errorInfo, errorCause, true))
	}

	// Nothing to do
	private fun onActivityResult(result: ActivityResult) {}

	/**
	 * Back navigation is ignored on this step.
	 */
	override fun goBack() {
	}
}
