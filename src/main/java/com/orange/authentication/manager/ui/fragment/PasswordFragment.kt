/*
 * Runs the password step of a two-screen sign-in. The fragment copies the login and three flags
 * from its arguments into a ConnectionViewModel in onCreate, builds the form in onCreateView, and
 * on submit passes the typed password to an AuthenticationHandler with itself as the
 * ClientAuthenticationApiListener. The result comes back through OnAuthenticationError, which
 * shows an inline error or a dialog, or through OnAuthenticationSuccess, which marks the model as
 * connecting. Analytics events and the password timers in AuthenticationFeaturesCollector are
 * recorded along the way. abort ends the flow on a missing configuration, an empty login or the
 * home button, and the companion object chooses the navigation action that opens this screen.
 */
package com.orange.authentication.manager.ui.fragment

import com.orange.maison.connectee.R
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.findNavController

import auth.viewmodel.ConnectionViewModel
import auth.viewmodel.ConnectionViewModelFactory

import app.auth4.AuthenticationHandler
import app.auth4.SsoStorageAccess
import app.biometric.BiometricAvailability
import app.ui.databinding.AuthFormBaseBinding
import app.ui.ext.closeKeyboard
import app.ui.ext.event
import app.ui.ext.navigateSafe
import app.ui.ext.showDialog
import app.ui.ext.online
import app.auth.NetworkChecker
import app.auth3.BackNavigationFragment
import app.auth3.LoginActions
import app.auth3.LoginFragmentDirections
import app.auth3.PasswordFragmentDirections
import app.auth3.SsoFragmentDirections
import app.theme.ButtonStyles
import app.auth4.ErrorLogger
import listener.KeyCodeListener
import utils.KeyboardHelper
import utils.PasswordChecks
import webflow.WebViewNavigator

import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiAnalyticsEvent.EventKey
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiAnalyticsEvent.EventName
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiAnalyticsEvent.EventWidgetStatus
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiErrorData
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiListener
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiTFFeatures
import com.orange.authentication.manager.highLevelApi.client.api.HighLevelAuthenticationApiErrorData
import com.orange.authentication.manager.highLevelApi.client.impl.ClientAuthenticationApiImplTwoScreen
import com.orange.authentication.manager.ui.AnalyticsEvent
import com.orange.authentication.manager.ui.AnalyticsEvent.EventParameters
import com.orange.authentication.manager.ui.AuthenticationFeaturesCollector
import com.orange.authentication.manager.ui.PasswordEditText

/**
 * The view fields are lateinit and are only set in onCreateView, so code that runs earlier, such
 * as abort called from onCreate, must not touch them; model is set in onCreate and every callback
 * shares it.
 */
internal class PasswordFragment : BackNavigationFragment(), ClientAuthenticationApiListener {

    private lateinit var model: ConnectionViewModel
    private lateinit var binding: AuthFormBaseBinding
    private lateinit var passwordLayout: TextInputLayout
    private lateinit var errorText: AppCompatTextView
    private lateinit var loginText: TextView
    private lateinit var fingerprintSwitch: SwitchCompat
    private lateinit var logoView: ImageView
    private lateinit var passwordEditText: PasswordEditText
    /**
     * Event name that this fragment gives to the BackNavigationFragment base class.
     */
    override val eventName: EventName =
            EventName.was_a2_osback

    /**
     * abort current workflow
     */
    private fun abort() {
        // The connecting flag is cleared first, so later readers of the model see no sign-in in
        // progress. The keyboard is then closed and the password interaction timer stopped, and
        // the host navigation pops back only when an extra process is configured.
        model.updateConnecting(false)
        closeKeyboard()
        AuthenticationFeaturesCollector.getInstance().endInteractionPassword()

        maybeOpenExtraProcess()
    }
    /**
     * Acts on the host navigation when the configuration carries an extra process.
     */
    private fun maybeOpenExtraProcess() {
        // With a null config the safe call yields null and nothing is popped, which is the case
        // when abort runs from the no-configuration branch of onCreate.
        if (model.config?.extraProcess != null) {
            requireActivity().findNavController(R.id.nav_wassup_host).popBackStack()
        }
    }

    /** Hide errors. */
    private fun clearError() {
        // Called on every text change and on every touch down in the field, so any new input hides
        // an error shown by OnAuthenticationError.
        if (passwordLayout != null) {
            passwordLayout.setError(null)
            passwordLayout.setErrorEnabled(false)
        }

        if (errorText != null) {
            // errorText is set to a single space, not emptied, before it is hidden.
            errorText.text = " "
            errorText.visibility = View.GONE
        }

    }

    /**
     * Sends the analytics event and authenticates with the typed password.
     */
    private fun submit() {
        // The interaction is recorded and the typing timer stopped before the field is read, so
        // the timers cover the time up to submission.
        AuthenticationFeaturesCollector.getInstance().recordInteractionPasswordEvent()
        AuthenticationFeaturesCollector.getInstance().endTypingPassword()
        val eventParameters: EventParameters =
                AnalyticsEvent.EventParameters()
        // The fingerprint status takes one of three values: not_display when the switch is hidden,
        // otherwise on or off from its checked state. For example, a visible switch that is
        // unchecked gives off.
        if (fingerprintSwitch.visibility != View.VISIBLE) {
            eventParameters.bundle.putString(
                    EventKey.empreinte.name, EventWidgetStatus.not_display.name)
        } else if (fingerprintSwitch.isChecked) {
            eventParameters.bundle.putString(
                    EventKey.empreinte.name, EventWidgetStatus.on.name)
        } else {
            eventParameters.bundle.putString(
                    EventKey.empreinte.name, EventWidgetStatus.off.name)
        }
        // Each check gets the same text from the field, and only the boolean results, turned into
        // event values, are sent to analytics, never the password itself.
        val checker = PasswordChecks
        val lowercase = checker.hasLowerCase(passwordLayout.editText?.text.toString())
        val uppercase =
                checker.hasUpperCase(
                        passwordLayout.editText?.text.toString()
                )
        val specialCharacters =
                checker.hasSpecialCharacters(
                        passwordLayout.editText?.text.toString()
                )
        eventParameters.bundle.putString(
                EventKey.lower_case.name, checker.toEventValue(lowercase)
        )
        eventParameters.bundle.putString(
                EventKey.upper_case.name, checker.toEventValue(uppercase)
        )
        eventParameters.bundle.putString(
                EventKey.special_characters.name,
                checker.toEventValue(specialCharacters)
        )
        // Only the length is reported; for example, an eight-character password gives "8".
        eventParameters.bundle.putString(
                EventKey.number_of_characters.name,
                passwordLayout.editText?.text?.length.toString()
        )
        AnalyticsEvent
                .dispatchEvent(AnalyticsEvent.A2IdentifierEvent(eventParameters), requireContext())
        // Passing this fragment as the listener routes the result to OnAuthenticationError or
        // OnAuthenticationSuccess. fingerprintSwitch.isChecked is passed even when the switch is
        // hidden, and onCreateView can leave it checked while hidden.
        val authenticationHandler =
                AuthenticationHandler(
                        model.config,
                        context,
                        this,
                        model.isFinished,
                        model.loginHint,
                        passwordLayout.editText,
                        null,
                        model.isConnectable,
                        fingerprintSwitch.isChecked
                )
        // The !! requires a non-null config here. The result of the fingerprint check becomes the
        // authentication mode passed below, together with model.isRetryAllowed.
        val authenticationMode =
                SsoStorageAccess
                        .isFingerprintAvailable(model.config!!, model.loginHint, requireContext())
        authenticationHandler.authenticateWithPassword(
                passwordLayout.editText?.text?.toString(),
                authenticationMode,
                model.isRetryAllowed
        )
    }

    /**
     * The connecting flag is cleared on the calling thread, and the view changes are posted with
     * runOnUiThread so that they happen on the main thread.
     */
    override fun OnAuthenticationError(errorMessage: String?) {
        model.updateConnecting(false)
        requireActivity().runOnUiThread {
            online {
                // Only a message equal to the invalid-password string is shown inline under the
                // field. Any other message, including null, opens a dialog with an empty title and
                // that message as its text.
                if (errorMessage != null && getString(R.string.wass_password_error_invalid).contentEquals(errorMessage)) {
                    val eventParameters: EventParameters =
                            AnalyticsEvent.EventParameters()
                    eventParameters.bundle.putString(
                            EventKey.item_name.name, errorMessage
                    )
                    AnalyticsEvent
                            .dispatchEvent(
                                    AnalyticsEvent.A2FieldErrorEvent(eventParameters),
                                    requireContext()
                            )
                    // A single-space error turns on the layout's error state without visible text,
                    // because the message itself is shown in errorText. When the layout has
                    // exactly two children, the second one is hidden.
                    passwordLayout.setError(" ")
                    passwordLayout.isErrorEnabled = true
                    if (passwordLayout.childCount == 2) {
                        passwordLayout.getChildAt(1).visibility = View.GONE
                    }
                    // The bold typeface marks the error state and is set back to DEFAULT by the
                    // text watcher on the next edit.
                    passwordLayout.typeface = Typeface.DEFAULT_BOLD
                    errorText.text = errorMessage
                    errorText.visibility = View.VISIBLE
                } else {
                    val dialog =
                            InfoDialogFragment.createWithTitle(
                                    "",
                                    if (errorMessage != null) errorMessage else ""
                            )
                    // The tag names this dialog for the fragment manager.
                    showDialog(dialog, "authenticate_with_pwd_fail_tag")
                }
            }
        }
    }

    /**
     * Unlike abort, success sets the connecting flag to true. It closes the keyboard, reports
     * leaving the screen with screen_name was_a2, and stops the password interaction timer.
     */
    override fun OnAuthenticationSuccess(orange_account_name: String) {
        closeKeyboard()
        val eventParameters: EventParameters =
                AnalyticsEvent.EventParameters()
        eventParameters.bundle.putString(
                EventKey.screen_name.name,
                EventName.was_a2.name
        )
        AnalyticsEvent.dispatchEvent(AnalyticsEvent.LeaveAppEvent(eventParameters), requireContext())
        AuthenticationFeaturesCollector.getInstance().endInteractionPassword()
        model.updateConnecting(true)
        // maybe execute extra process here
        maybeOpenExtraProcess()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = ConnectionViewModelFactory()
        val provider = ViewModelProvider(this, factory)
        // The provider is scoped to this fragment, so the model and its config survive a
        // recreation of the fragment. The config is fetched from
        // ClientAuthenticationApiImplTwoScreen only when the model has none yet.
        model = provider.get(ConnectionViewModel::class.java)
        if (model.config == null) {
            model.config = ClientAuthenticationApiImplTwoScreen.getConfiguration()

        }
        // stop now if no configuration is set
        if (model.config == null) {
            // When no config can be found, the error is logged and recorded, abort runs, and the
            // method returns before the arguments are read.
            Log.e(tag, resources.getString(R.string.wasdk_string_no_config_msg))
            AuthenticationFeaturesCollector.getInstance()
                    .setUserCancelOrError(ClientAuthenticationApiTFFeatures.FeatureEventValue.isNoConfiguration.value)
            ErrorLogger.logError(
                    ClientAuthenticationApiErrorData.HighLevelError(
                            HighLevelAuthenticationApiErrorData.NO_CONFIGURATION
                    ), model.loginHint
            )
            abort()
            return
        } else {
            // FLAG_SECURE is added to the whole activity window, not only to this fragment's view,
            // which keeps the window content out of screenshots.
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        model.loginHint = arguments?.getString("login")
        // TextUtils.isEmpty is true for both null and "". After abort this branch does not return,
        // so the flags below are still read. Otherwise every "(" and ")" is removed from the
        // login, so "(06) 12" becomes "06 12".
        if (TextUtils.isEmpty(model.loginHint)) {
            // we do not support empty value for the given login
            AuthenticationFeaturesCollector.getInstance().setUserCancelOrError(ClientAuthenticationApiTFFeatures.FeatureEventValue.isEmptyLoginInPasswordActivity.value)
            ErrorLogger.logError(
                    ClientAuthenticationApiErrorData.HighLevelError(
                            HighLevelAuthenticationApiErrorData.EMPTY_LOGIN_IN_PWD
                    ), model.loginHint
            )
            abort()
        } else {
            // strip parentheses
            model.loginHint = model.loginHint?.replace("[()]".toRegex(), "")
        }
        // The argument keys differ from the model field names: "isTablet" goes to isFinished,
        // "isRemember" to isConnectable and "isEnforced" to isRetryAllowed. A missing argument or
        // bundle gives false.
        model.isFinished = arguments?.getBoolean("isTablet", false) ?: false
        model.isConnectable = arguments?.getBoolean("isRemember", false) ?: false
        model.isRetryAllowed = arguments?.getBoolean("isEnforced", false) ?: false
        // The password timers are reset so that each creation of the screen starts measuring from
        // zero.
        AuthenticationFeaturesCollector.getInstance().resetPasswordTimersPublic()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = AuthFormBaseBinding.inflate(inflater, container, false)
        val rootView: View = binding.root
        fingerprintSwitch = binding.calmeRexWithFingerprint
        // A switch toggles its state before its click listener runs, so isChecked here is the new
        // state. Turning the switch on reports on.
        fingerprintSwitch.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(arg0: View?) {
                        val eventParameters: EventParameters =
                                AnalyticsEvent.EventParameters()
                        if (fingerprintSwitch.isChecked) {
                            eventParameters.bundle.putString(
                                    EventKey.empreinte.name, EventWidgetStatus.on.name
                            )
                        } else {
                            eventParameters.bundle.putString(
                                    EventKey.empreinte.name, EventWidgetStatus.off.name
                            )
                        }
                        AnalyticsEvent
                                .dispatchEvent(
                                        AnalyticsEvent.A2FingerprintEvent(eventParameters),
                                        requireContext()
                                )
                    }
                }
        )
        // The switch is shown only when biometrics are available, isConnectable is true and a
        // fingerprint is available for this login. In the first branch it is checked even when
        // hidden, so submit then passes true to the handler.
        if (BiometricAvailability.isAvailable(requireContext()) && model.isConnectable) {
            if (SsoStorageAccess
                            .isFingerprintAvailable(model.config!!, model.loginHint, requireContext())
            ) {
                fingerprintSwitch.visibility = View.VISIBLE
            } else {
                fingerprintSwitch.visibility = View.GONE
            }
            fingerprintSwitch.isChecked = true
        } else {
            fingerprintSwitch.visibility = View.GONE
            fingerprintSwitch.isChecked = false
        }
        passwordLayout = binding.calmeRexInputLayoutPassword
        // The form starts with no error, matching what clearError leaves.
        passwordLayout.error = null
        passwordLayout.isErrorEnabled = false
        errorText = binding.calmeRexPwdEditextError
        errorText.text = " "
        errorText.visibility = View.GONE
        loginText = binding.calmeRexGivenLogin
        loginText.text = model.loginHint
        // The accessibility label is the given-login string, a space and the login hint.
        loginText.contentDescription = (resources.getString(
                R.string.wasdk_login_screen_givenLogin
        )
                + " "
                + model.loginHint)
        val confirmButton: AppCompatButton = binding.calmeRexButtonConfirm
        // The button stays disabled until the text watcher sees a non-empty password.
        confirmButton.isEnabled = false
        // The default button background is replaced only when the config's design check returns
        // false; the logo below follows the same rule.
        if (!model.config!!.hasOrangeDesign()) {
            confirmButton.background =
                    resources.getDrawable(R.drawable.authent_sdk_confirm_button_background)
        }
        confirmButton.setOnClickListener { submit() }
        // The toggle is looked up in the inflated root view, not the binding. When it is absent, no
        // show-password analytics are sent.
        val imageView: View? = rootView.findViewById(R.id.password_visibility_toggle)
        if (imageView != null) {
            // On ACTION_DOWN the button still shows its old state, so a checked button, which is
            // about to hide the password, reports off. Returning false lets the button handle the
            // touch and toggle itself.
            imageView.setOnTouchListener(
                    object : View.OnTouchListener {
                        override fun onTouch(v: View, event: MotionEvent): Boolean {
                            val view: CheckableImageButton = v as CheckableImageButton
                            if (event.action == MotionEvent.ACTION_DOWN) {
                                val eventParameters: EventParameters =
                                        AnalyticsEvent.EventParameters()
                                if (view.isChecked) {
                                    eventParameters.bundle.putString(
                                            EventKey.mdp_visible.name, EventWidgetStatus.off.name
                                    )
                                } else {
                                    eventParameters.bundle.putString(
                                            EventKey.mdp_visible.name, EventWidgetStatus.on.name
                                    )
                                }
                                AnalyticsEvent
                                        .dispatchEvent(
                                                AnalyticsEvent.A2ShowPasswordEvent(eventParameters),
                                                requireContext()
                                        )
                            }
                            return false
                        }
                    }
            )
        }
        logoView = binding.calmeRexLogo
        if (!model.config!!.hasOrangeDesign()) {
            logoView.setImageResource(R.drawable.authent_sdk_logo_login_screen)
        }
        passwordEditText = binding.calmeRexSmartauthentExplicitIdPassword
        passwordEditText.setTypeface(Typeface.DEFAULT_BOLD)
        // Masks the typed characters, so the field starts hidden whatever the layout sets.
        passwordEditText.transformationMethod = PasswordTransformationMethod()
        // The back key hides the keyboard and removes focus from the field, leaving the back event
        // for the key listener to handle only this way.
        passwordEditText.setKeyCodeListeners(
                object : KeyCodeListener {
                    override fun onKeyBack() {
                        KeyboardHelper
                                .hideKeyboard(
                                        logoView
                                )
                        passwordEditText.clearFocus()
                    }
                }
        )
        passwordEditText.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    // Every edit counts as a key typed and clears any error. The confirm button
                    // follows the field: deleting the last character disables it again.
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        AuthenticationFeaturesCollector.getInstance().recordInteractionPasswordEvent()
                        AuthenticationFeaturesCollector.getInstance().onPasswordKeyTyped()
                        clearError()
                        passwordLayout.typeface = Typeface.DEFAULT
                        confirmButton.isEnabled = s.isNotEmpty()
                    }

                    override fun afterTextChanged(s: Editable?) {}
                }
        )
        // The IME "next" action submits and is consumed by returning true; any other action
        // returns false so the default handling runs.
        passwordEditText.setOnEditorActionListener(
                TextView.OnEditorActionListener { v, actionId, event ->
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        submit()
                        return@OnEditorActionListener true
                    }
                    false
                }
        )
        // A touch outside the field drops focus and a touch down clears the error. Returning false
        // keeps the field's own touch handling, such as cursor placement.
        passwordEditText.setOnTouchListener(
                object : View.OnTouchListener {
                    override fun onTouch(v: View, event: MotionEvent): Boolean {
                        if (event.action == MotionEvent.ACTION_OUTSIDE) {
                            passwordLayout.clearFocus()
                        } else if (event.action == MotionEvent.ACTION_DOWN) {
                            clearError()
                        }
                        return false
                    }
                }
        )
        val forgotPasswordButton: AppCompatButton = binding.calmeRexButtonLost
        forgotPasswordButton.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The event is sent before the online block, so it is reported even if the
                        // web view does not open. A null login hint is passed as "".
                        event(EventName.was_a2_bmdpoublie)
                        online {
                            WebViewNavigator(
                                    requireActivity(), requireContext()
                            ).openWebView("", model.loginHint ?: "")
                        }
                    }
                }
        )
        // Clearing the transformation method shows the button text as written rather than
        // transformed, for example in all caps.
        forgotPasswordButton.transformationMethod = null
        ButtonStyles.applyLinkStyle(forgotPasswordButton, requireContext())
        ButtonStyles.applyButtonStyle(confirmButton, requireContext())
        // The keyboard is closed when the view is built, so it does not appear on its own when the
        // screen opens.
        closeKeyboard()
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The home button sends the back event, logs a password-screen user cancellation, records it
     * and aborts. The result of super is still returned, so this method does not mark the item as
     * consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (android.R.id.home == item.itemId) {
            val eventParameters: EventParameters =
                    AnalyticsEvent.EventParameters()
            AnalyticsEvent.dispatchEvent(AnalyticsEvent.A2BackEvent(eventParameters), requireContext())
            ErrorLogger.logError(
                    ClientAuthenticationApiErrorData.UserCancellation(
                            ClientAuthenticationApiErrorData.UserCancellationData.USER_CANCEL_PWD
                    ),
                    model.loginHint
            )
            AuthenticationFeaturesCollector.getInstance()
                    .setUserCancelOrError(ClientAuthenticationApiTFFeatures.FeatureEventValue.isUserCancelPassword.value)
            abort()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // The keyboard is closed before super.onPause, and the leave event is sent after it.
        closeKeyboard()
        super.onPause()
        event(EventName.was_leave_a2)
    }

    override fun onResume() {
        super.onResume()
        // A config that is still null here repeats the no-configuration path of onCreate.
        // Otherwise the was_a2 screen event is reported each time the fragment resumes.
        if (model.config == null) {
            AuthenticationFeaturesCollector.getInstance()
                    .setUserCancelOrError(ClientAuthenticationApiTFFeatures.FeatureEventValue.isNoConfiguration.value)
            ErrorLogger.logError(
                    ClientAuthenticationApiErrorData.HighLevelError(
                            HighLevelAuthenticationApiErrorData.NO_CONFIGURATION
                    ), model.loginHint
            )
            abort()
        } else {
            val eventParameters: EventParameters =
                    AnalyticsEvent.EventParameters()
            eventParameters.bundle.putString(
                    EventKey.identifiant.name, NetworkChecker.getLoginType(model.loginHint)
            )
            if (binding.calmeRexWithFingerprint.visibility != View.VISIBLE) {
                eventParameters.bundle.putString(
                        EventKey.empreinte.name, EventWidgetStatus.not_display.name
                )
            } else {
                if (binding.calmeRexWithFingerprint.isChecked) {
                    eventParameters.bundle.putString(
                            EventKey.empreinte.name, EventWidgetStatus.on.name
                    )
                } else {
                    eventParameters.bundle.putString(
                            EventKey.empreinte.name, EventWidgetStatus.off.name
                    )
                }
            }
            event(EventName.was_a2)
        }
    }


    companion object {
        /**
         * The default action assumes the login screen; a known current destination replaces it,
         * and a null or unknown destination keeps the default. For example, if the current
         * destination is iLandingSelectAccountFragment, the SSO action is used. Every action
         * receives login, isRemember, isEnforced and isTablet in that order.
         */
        fun openPasswordScreen(activity: AppCompatActivity, login: String, isRemember: Boolean, isEnforced: Boolean, isNavigateTheScreenNavigation: Boolean = true) {
            // The tablet flag is computed here from the device and is not passed in by the caller.
            val isTablet = ClientAuthenticationApiImplTwoScreen.isTabletDevice(activity)
            // Requires the activity to host R.id.nav_wassup_host, the same host that
            // maybeOpenExtraProcess pops.
            val navCtrl: NavController = Navigation.findNavController(activity, R.id.nav_wassup_host)
            var action: NavDirections = LoginFragmentDirections.actionLoginToPasswordFragment(login, isRemember, isEnforced, isTablet)
            val dest: NavDestination? = navCtrl.currentDestination
            dest?.let { dest ->
                when (dest.id) {
                    R.id.iLandingSelectAccountFragment -> {
                        action = SsoFragmentDirections.actionSsoToPasswordFragment(login, isRemember, isEnforced, isTablet)
                    }

                    R.id.passwordFragmentOld -> {

                        action = LoginActions.toPassword(login, isRemember, isEnforced, isTablet)
                    }

                    R.id.firstTitledDestination -> {

                        // From the Mobile Connect screen.
                        action = PasswordFragmentDirections.actionMcToPasswordFragment(login, isRemember, isEnforced, isTablet)

                    }
                }
            }

            // The default path uses navigateSafe. Otherwise navigation uses NavOptions
            // built with R.anim.enterAnim and R.anim.exitAnim.
            if (isNavigateTheScreenNavigation) {
                navCtrl.navigateSafe(action)
            } else {
                val navOptions = NavOptions.Builder()
                        .setEnterAnim(R.anim.enterAnim)
                        .setExitAnim(R.anim.exitAnim)
                        .build()
                navCtrl.navigateSafe(action, navOptions)
            }

        }

    }
}
