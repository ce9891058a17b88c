/*
 * Runs the login screen, where the user enters a login, can choose to stay signed in, and
 * continues. onCreateView inflates the binding and wires the listeners. onActivityCreated then
 * obtains a fragment-scoped LoginViewModel and an activity-scoped RalviRexViewModel, and observes
 * their LiveData. Pressing continue calls submitLogin, whose outcome comes back through
 * loginState. Errors go to a separate message view, and a successful result calls
 * ssoModel.connect. The model field is assigned only in onActivityCreated, so listeners that touch
 * it must not fire before then.
 */
package com.orange.authentication.manager.ui.fragment

import com.orange.maison.connectee.R
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.orange.authentication.lowLevelApi.api.LowLevelUtils
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiAnalyticsEvent.EventName
import com.orange.authentication.manager.highLevelApi.client.impl.ClientAuthenticationApiImplTwoScreen
import com.orange.authentication.manager.ui.AnalyticsEvent
import app.ui.databinding.LoginFragmentBinding
import app.ui.ext.afterTextChanged
import app.ui.ext.event
import app.ui.ext.navigateSafe
import app.ui.ext.showDialog
import app.ui.ext.online
import app.auth.formatWithType
import app.auth3.BackNavigationFragment
import app.auth3.LoginFragmentDirections
import app.theme.ButtonStyles
import auth.viewmodel.LoginViewModel
import auth.viewmodel.LoginViewModel.LoginResult
import auth.viewmodel.LoginViewModelFactory
import auth.viewmodel.RalviRexViewModel
import auth.viewmodel.RalviRexViewModelFactory
import listener.KeyCodeListener
import utils.KeyboardHelper

class LoginFragment : BackNavigationFragment() {
    lateinit var binding: LoginFragmentBinding
    lateinit var model: LoginViewModel
    lateinit var ssoModel: RalviRexViewModel

    /**
     * Puts the input layout back to its normal state and hides the message view. It runs once
     * after inflation and again on every text change, so an error disappears as soon as the user
     * edits.
     */
    private fun clearError() {
        val layout = binding.calmeRexLoginInputLayout
        layout.isErrorEnabled = false
        layout.error = null
        layout.typeface = Typeface.DEFAULT
        binding.calmeRexLoginErrorMessage.text = ""
        binding.calmeRexLoginErrorMessage.visibility = View.GONE
    }

    /**
     * Shows the dialog only when the model flags the session warning. It is reached only from a
     * user click on remember-me.
     */
    private fun showAlertMessage() {
        if (model.isSessionWarningVisible) {
            val message = model.shortSessionWarning
            val title = model.shortSessionWarningTitle
            val dialog = InfoDialogFragment.createWithTitle(title, message)
            showDialog(dialog, "fragment_alert_short")
        }
    }

    override val eventName: EventName = EventName.was_a1_osback

    /**
     * The analytics event and the visible message both use the formatted text.
     */
    private fun showErrorMessage(message: String) {
        event(EventName.was_a1_champerreur, message.formatWithType())
        val layout = binding.calmeRexLoginInputLayout
        layout.isErrorEnabled = true
        // A blank but non-empty error keeps the layout in its error styling without text of its
        // own.
        layout.error = " "
        // The message is shown in a separate view, so the layout's own error view is hidden
        if (layout.childCount == 2) {
            layout.getChildAt(1).visibility = View.GONE
        }
        layout.typeface = Typeface.DEFAULT_BOLD
        binding.calmeRexLoginErrorMessage.text = message.formatWithType()
        binding.calmeRexLoginErrorMessage.visibility = View.VISIBLE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val model = ViewModelProvider(this, LoginViewModelFactory(ClientAuthenticationApiImplTwoScreen.getConfiguration()))
            .get(LoginViewModel::class.java)
        this.model = model
        // Clears any result left from a previous visit before the observers below attach.
        model.resetState()
        binding.calmeRexLoginEditext.setKeyCodeListeners(object : KeyCodeListener {
            override fun onKeyBack() {
                KeyboardHelper.hideKeyboard(binding.calmeRexLoginEditext)
                binding.calmeRexLoginEditext.clearFocus()
            }
        })
        val activity = activity
        if (activity == null) throw Exception("Invalid Activity")
        // Scoped to the activity, so this instance is shared with other fragments of the same
        // activity, unlike model.
        ssoModel = ViewModelProvider(
            activity,
            RalviRexViewModelFactory(
                requireActivity(),
                ClientAuthenticationApiImplTwoScreen.getConfiguration(),
                viewLifecycleOwner
            )
        ).get(RalviRexViewModel::class.java)
        model.buttonEnabled.observe(viewLifecycleOwner,
            Observer {
                // A null value counts as disabled.
                binding.calmeRexLoginButtonResume.isEnabled = it ?: false
            })
        model.loading.observe(viewLifecycleOwner, Observer { store ->
            binding.calmeRexLoginDoNotRememberSubTitle.text =
                getString(if (store) R.string.was_login_other_checked_on else R.string.was_login_other_checked_off).formatWithType()
        })
        model.loginState.observe(viewLifecycleOwner, Observer { status ->
            when (status.result) {
                // These three results show the string resource whose id the result carries.
                LoginResult.NOT_LOGIN,
                LoginResult.NOT_MSISDN,
                LoginResult.EMPTY -> showErrorMessage(getString(status.result.code))
                LoginResult.LOGIN_OK -> {
                    // Connects only when online, using the trimmed input and the remember-me
                    // choice. An email goes without the spaces that its check ignored.
                    online {
                        val login = this.model.loginInput.replace(" ", "")
                        ssoModel.connect(if (LowLevelUtils.isEmail(login)) login else this.model.loginInput, false, this.model.isSessionOpen)
                    }
                }
                else -> {
                }
            }
        })
        model.savedLogin.observe(viewLifecycleOwner, Observer {
            // An empty value, such as the one onStop sets, leaves the current text untouched.
            if (!TextUtils.isEmpty(it)) {
                binding.calmeRexLoginEditext.setText(it)
            }
        })
        // Precedence: the model's current login first, then the SSO login when auto-connect is
        // possible. Otherwise the configuration login set in onCreateView stays.
        if (!model.currentLogin.isNullOrEmpty()) binding.calmeRexLoginEditext.setText(model.currentLogin)
        else if (ssoModel.canAutoConnect()) binding.calmeRexLoginEditext.setText(ssoModel.currentLogin)
        // If this changes the checked state, the listener from onCreateView runs and copies the
        // value into model.isSessionOpen.
        binding.calmeRexLoginRememberMe.isChecked = ssoModel.hasDefaultStaySignedIn()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment returns the root view itself.
        binding = LoginFragmentBinding.inflate(inflater, container, false)
        bindButtonStyles()
        clearError()
        binding.calmeRexLoginInputLayout.hint =
            ClientAuthenticationApiImplTwoScreen.getConfiguration().getFilterTitle(requireContext().applicationContext)
        binding.calmeRexLoginButtonResume.setOnClickListener {
            event(EventName.was_a1_bcontinuer)
            // The result arrives asynchronously through the loginState observer, not as a return
            // value.
            model.submitLogin()
        }
        binding.calmeRexFirst.setOnClickListener {
            event(EventName.was_a1_premiere_connexion)
            findNavController().navigateSafe(LoginFragmentDirections.actionLoginSimple())
        }
        // The text is set before the change listener is attached, so it does not write to model,
        // which is assigned only later.
        binding.calmeRexLoginEditext.setText(ClientAuthenticationApiImplTwoScreen.getConfiguration().login)
        binding.calmeRexLoginEditext.afterTextChanged {
            // The input is stored trimmed, e.g. " 0612 " becomes "0612". Inner spaces remain.
            model.loginInput = it.toString().trim()
            clearError()
        }
        // This also runs for programmatic changes, so model and analytics follow the default set
        // in onActivityCreated.
        binding.calmeRexLoginRememberMe.setOnCheckedChangeListener { _, isChecked ->
            model.isSessionOpen = isChecked
            AnalyticsEvent.stayConnected = isChecked
        }
        // The event and dialog run only through the click listener, not when the state is set in
        // code.
        binding.calmeRexLoginRememberMe.setOnClickListener {
            event(EventName.was_a1_rester_identifie)
            showAlertMessage()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        event(EventName.was_a1)
    }

    override fun onStop() {
        super.onStop()
        // Clears the saved login so the savedLogin observer does not restore it on the next view.
        model.setSavedLogin("")
        event(EventName.was_leave_a1)
    }

    /**
     * Continue uses the primary style and first connection the secondary one.
     */
    private fun bindButtonStyles() {
        with(ButtonStyles.DeviceState) {
            stylePrimaryButton(binding.calmeRexLoginButtonResume, requireContext())
            styleSecondaryButton(binding.calmeRexFirst, requireContext())
        }
    }
}
