/*
 * Shows a mobile-connect sign-in screen for one login and reacts to the authentication flow's
 * callbacks. navigateToRalviRex opens it with the login data as navigation arguments. onCreateView
 * inflates the binding and wires the buttons; onActivityCreated runs after it, reads those
 * arguments, loads the configuration into the shared ConnectionViewModel and builds the
 * AuthenticationHandler. The start and restart buttons launch the flow through AuthFlowHost, and
 * the started, authentError and success or error callbacks update the screen; applyVisibility
 * applies each VisibilityData state, stores it in the model and sends an A2 or A3 analytics event.
 * The login and classic buttons cancel the flow and switch to biometric or password sign-in.
 */
package com.orange.authentication.manager.ui.fragment

import com.orange.maison.connectee.R
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs

import app.auth4.AuthFlowHost
import app.auth4.AuthenticationHandler
import app.auth4.SsoAuthFlow
import app.auth4.SsoStorageAccess

import app.biometric.BiometricAuthHandler
import app.biometric.BiometricAvailability

import com.orange.authentication.lowLevelApi.api.LowLevelEnforcementType
import com.orange.authentication.lowLevelApi.api.LowLevelUtils
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiAnalyticsEvent.EventKey
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiAnalyticsEvent.EventLoginType
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiAnalyticsEvent.EventMethode
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiAnalyticsEvent.EventName
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiErrorData
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiListener
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiTFFeatures.FeatureEventValue
import com.orange.authentication.manager.highLevelApi.client.api.HighLevelAuthenticationApiErrorData
import com.orange.authentication.manager.highLevelApi.client.api.MobileConnetAvailableApiListener
import com.orange.authentication.manager.highLevelApi.client.impl.ClientAuthenticationApiImplTwoScreen
import com.orange.authentication.manager.ui.AnalyticsEvent
import com.orange.authentication.manager.ui.AnalyticsEvent.EventParameters
import com.orange.authentication.manager.ui.AuthenticationFeaturesCollector

import app.theme.ButtonStyles
import app.auth4.ErrorLogger

import app.ui.databinding.RalviRexFragmentBinding

import app.ui.ext.closeKeyboard
import app.ui.ext.event
import app.ui.ext.navigateSafe
import app.ui.ext.showDialog
import app.ui.ext.online


import app.auth3.BackNavigationFragment
import app.auth3.LoginFragmentDirections
import app.auth3.McFragmentArgs
import app.auth3.PasswordFragmentDirections
import app.auth3.SsoFragmentDirections

import auth.viewmodel.ConnectionViewModel
import auth.viewmodel.ConnectionViewModelFactory

import app.ui.util2.UrlOpener

/**
 * Implements both listener interfaces so it can be passed twice to AuthenticationHandler: the
 * availability callbacks are left empty, while the authentication callbacks drive the screen state
 * and the shared model.
 */
class RalviRexFragment : BackNavigationFragment(),
    MobileConnetAvailableApiListener, ClientAuthenticationApiListener {

    private val navArgs: McFragmentArgs by navArgs()
    private lateinit var model: ConnectionViewModel
    private lateinit var binding: RalviRexFragmentBinding
    /**
     * Both logins stay empty unless onActivityCreated finds a configuration. login is shown on
     * screen and passed to the password and biometric paths; mcLogin fills the title and email
     * subheader and goes to AuthenticationHandler.
     */
    private var login: String = ""
    private var mcLogin: String = ""
    private var isOrangeDesign : Boolean = false
    /**
     * onStartClicked only tries the biometric path while this is false.
     */
    private var permissionRequested: Boolean = false
    /**
     * Null until onActivityCreated finds a configuration; while null, onRestartClicked only sends
     * its analytics event.
     */
    private var authenticationProcess : AuthenticationHandler? = null
    private var isLowLevel : Boolean = false
    /**
     * Holds the restart click time in milliseconds until a result callback replaces it with the
     * elapsed delay sent as delai_mc.
     */
    private var startTime : Long = 0
    /**
     * When true, applyVisibility hides the classic button and onRestartClicked picks one of the
     * enforced enforcement types.
     */
    private var isEnforced: Boolean = false
    override val eventName = EventName.was_a2_osback
    companion object {

        /**
         * Needs the activity's nav_wassup_host controller. Both actions receive the same five
         * arguments in the same order; only the action differs, chosen by the current destination.
         */
        fun navigateToRalviRex(activity: AppCompatActivity, login: String, mcLogin: String, isCookie:Boolean, isRemember: Boolean) {
            // The tablet flag is derived from the activity and becomes the last navigation
            // argument.
            val isTablet = ClientAuthenticationApiImplTwoScreen.isTabletDevice(activity)
            val navController = Navigation.findNavController(activity, R.id.nav_wassup_host)

            val bloginFragment = LoginFragmentDirections.actionLoginToMcFragment(
                login,
                mcLogin,
                isCookie,
                isRemember,
                isTablet
            )

            // From the account selection landing destination the SSO action is used; from any
            // other destination, including none, the login action built above is used.
            navController.navigateSafe(
                if (navController.currentDestination?.id == R.id.iLandingSelectAccountFragment) {
                     SsoFragmentDirections.actionSsoToMcFragment(
                         login,
                         mcLogin,
                         isCookie,
                         isRemember,
                         isTablet
                    )
                } else {
                    bloginFragment
                }
            )
        }
    }

    /**
     * One screen state: View visibility constants for each button and text line, plus the title
     * format string, the subtitle string resource id and the icon drawable id. The defaults
     * describe the initial state, with start, lost and classic buttons visible and both text lines
     * hidden. bClassic is var so applyVisibility can force it to GONE; firstLineValue and
     * sndLineValue are read only when their line is VISIBLE.
     */
    data class VisibilityData(
        val bCodeConf: Int = View.GONE,
        val bStart: Int = View.VISIBLE,
        val bRestart: Int = View.GONE,
        val firstLine: Int = View.GONE,
        val sndLine: Int = View.GONE,
        val bLost: Int = View.VISIBLE,
        val bLogin: Int = View.GONE,
        var bClassic: Int = View.VISIBLE,
        val firstLineValue: String = "",
        val sndLineValue: Int = 0,
        val iconValue: Int = 0
        )

    /**
     * Pops the top destination off the nav host only when the configuration defines an
     * extraProcess; otherwise navigation is left as it is.
     */
    private fun navigateIfExtraProcess() {
        if (model.config?.extraProcess != null) {
            requireActivity().findNavController(R.id.nav_wassup_host).popBackStack()
        }
    }

    /**
     * Runs after onCreateView, so binding is already inflated when texts and listeners are set
     * here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to this fragment, so the model and its cached config outlive a configuration
        // change of the fragment.
        model = ViewModelProvider(this, ConnectionViewModelFactory()).get(ConnectionViewModel::class.java)

        with(model) {
            // The configuration is fetched from ClientAuthenticationApiImplTwoScreen only when the
            // model has none yet.
            if (config == null) {
                config = ClientAuthenticationApiImplTwoScreen.getConfiguration()
            }

            if (config != null) {
                login = navArgs.getLogin()
                mcLogin = navArgs.getMcLogin()
                isOrangeDesign = navArgs.isEnforced()
                isLowLevel = navArgs.isRemember()
                isEnforced = navArgs.getTablet()

                binding.calmeRexMclogin.text = login
                // The subheader is replaced, with mcLogin in its format, only when login is an
                // email; otherwise the layout's own text stays.
                if (LowLevelUtils.isEmail(login)){
                    binding.calmeRexMcSecu.text = String.format(getString(R.string.wass_mc_main_subheader_mail), mcLogin)
                }

                // Shared by the confirmation-code and lost buttons: it always sends the
                // forgot-code event, then opens the configured URL only if one is set.
                val onClickCodeConf = View.OnClickListener {
                    val params = EventParameters()
                    params.bundle.putString(EventKey.identifiant.name, EventLoginType.msisdn.name)
                    params.bundle.putString(EventKey.version.name, "10.1.9-1")
                    params.bundle.putString(EventKey.methode.name, EventMethode.mobile_connect.name)
                    AnalyticsEvent.dispatchEvent(AnalyticsEvent.A2McForgotCodeEvent(params), context = requireContext())

                    // A missing configuration, ralviRex configuration or URL all give an empty
                    // string, and then nothing is opened.
                    val url = config?.ralviRexConfiguration?.url?.toString() ?: ""
                    if (!TextUtils.isEmpty(url))
                        online {
                            UrlOpener.openUrl(requireContext(), url)
                        }
                }
                binding.calmeRexMcButtonCodeconf.setOnClickListener(onClickCodeConf)
                binding.calmeRexMcButtonLost.setOnClickListener(onClickCodeConf)

                // This fragment is both listener arguments, so the flow's availability and
                // authentication callbacks both arrive in this class.
                authenticationProcess = AuthenticationHandler(config, requireContext(), this@RalviRexFragment, this@RalviRexFragment,
                    mcLogin, isLowLevel, isOrangeDesign)

                config?.let { config ->
                    config.countryHeader?.let { countryHeader ->
                        val newPhoneNb = LowLevelUtils.phoneNumberWithNumeralOnly(login)
                        if (LowLevelUtils.isMsisdn(newPhoneNb, countryHeader)) {
                            LowLevelUtils.formatToInternationalMsisdnIfPhoneNumber(
                                login,
                                countryHeader
                            )
                        }
                    }
                }

                // Outside the Orange design the default logo is shown
                if (!config?.hasOrangeDesign()!!) {
                    binding.calmeRexMcLogo.setImageResource(R.drawable.default_logo)
                }
            } else {
                // Without a configuration nothing is wired: the buttons set in onCreateView still
                // work, but authenticationProcess stays null. The failure is logged, recorded as
                // isNoConfiguration and reported as NO_CONFIGURATION with the model's loginHint
                // before the connecting flag is reset.
                Log.e(tag, resources.getString(R.string.no_configuration))
                AuthenticationFeaturesCollector.getInstance().setUserCancelOrError(
                    FeatureEventValue.isNoConfiguration.value)
                ErrorLogger.logError(ClientAuthenticationApiErrorData.HighLevelError(
                    HighLevelAuthenticationApiErrorData.NO_CONFIGURATION), loginHint)

                clearLoginState()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            RalviRexFragmentBinding.inflate(
                inflater,
                container,
                false
            )

        with(binding) {
            // Show the button labels without text transformation
            calmeRexMcButtonClassic.transformationMethod = null
            calmeRexMcButtonLost.transformationMethod = null
            calmeRexMcBrandLogo.setImageResource(ButtonStyles.chooseLogo())
            // The login and classic buttons both lead to the fallback in onStartClicked; the
            // restart and start buttons both launch the flow in onRestartClicked.
            calmeRexMcButtonLogin.setOnClickListener { onStartClicked(it) }
            calmeRexMcButtonClassic.setOnClickListener { onStartClicked(it) }
            calmeRexMcButtonRestart.setOnClickListener { onRestartClicked(it) }
            calmeRexMcButtonStart.setOnClickListener { onRestartClicked(it) }

            ButtonStyles.setBackgroundColor(calmeRexMcButtonClassic, requireContext())
            ButtonStyles.setBackgroundColor(calmeRexMcButtonLost, requireContext())
            ButtonStyles.setTextColor(calmeRexMcButtonRestart, requireContext())
            ButtonStyles.setTextColor(calmeRexMcButtonLogin, requireContext())
            ButtonStyles.setTextColor(calmeRexMcButtonCodeconf, requireContext())
            ButtonStyles.setTextColor(calmeRexMcButtonStart, requireContext())

            closeKeyboard()
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The start button is visible only in the initial state (the VisibilityData defaults), so
        // a visible start button selects the a2 event and any other state selects a3; onStop
        // applies the same rule to the leave events.
        if (binding.calmeRexMcButtonStart.visibility == View.VISIBLE) {
            event(EventName.was_a2_mc)
        } else {
            event(EventName.was_a3_mc)
        }
    }

    override fun onStop() {
        super.onStop()
        if (binding.calmeRexMcButtonStart.visibility == View.VISIBLE) {
            event(EventName.was_leave_a2_mc)
        } else {
            event(EventName.was_leave_a3_mc)
        }
    }

    // MC
    override fun available(displayName: String) {
    }

    /**
     * Left empty like available, so availability results change nothing on this screen.
     */
    override fun unavailable(err: ClientAuthenticationApiErrorData.MCAuthenticationApiErrorData) {
    }

    /**
     * Waiting state: start, restart, login and code buttons hidden, title and subtitle shown with
     * the wait texts, the title formatted with mcLogin, and the waiting icon, which also selects
     * the third background colour.
     */
    override fun started() {
        val viewState = VisibilityData(
            bStart = View.GONE,
            bClassic = View.VISIBLE,
            bLogin = View.GONE,
            bCodeConf = View.GONE,
            firstLine = View.VISIBLE,
            sndLine = View.VISIBLE,
            bRestart = View.GONE,
            firstLineValue = getString(R.string.wass_mc_wait_title),
            sndLineValue = R.string.wass_mc_wait_subtitle,
            bLost = View.VISIBLE,
            iconValue = ButtonStyles.mcIconWaiting()
        )
        applyVisibility(viewState)
    }

    override fun OnAuthenticationSuccess(details: String?) {
        // startTime holds the restart click time, so after this subtraction it holds the time
        // elapsed since then: a click at 1000 and a result at 4500 leave 3500, which is sent as delai_mc.
        // If no restart click happened, startTime is still 0 and the value is the current
        // time.
        startTime = System.currentTimeMillis() - startTime
        val intent = Intent()
        intent.putExtra("EXTRA_AUTHENTICATION_ACCOUNT_SUCCESS", details)
        val params = EventParameters()
        params.bundle.putString(EventKey.identifiant.name, EventLoginType.msisdn.name)
        params.bundle.putString(EventKey.version.name, "10.1.9-1")
        params.bundle.putString(EventKey.methode.name, EventMethode.mobile_connect.name)
        params.bundle.putString(EventKey.delai_mc.name, startTime.toString())
        AnalyticsEvent.dispatchEvent(AnalyticsEvent.McAuthOkEvent(params), context = context)
        closeKeyboard()
        // The connecting flag is set before any navigation, and it is reset to false on error or
        // missing configuration. The activity then ends the sign-in with the shared model's login,
        // this account.
        model.loginHint = details
        model.updateConnecting(true)
        navigateIfExtraProcess()
    }

    /**
     * Computes the delay the same way as the success callback and adds msg as item_name. It then
     * shows a warning dialog with msg, or empty text when msg is null, and sets the model's
     * connecting flag to false.
     */
    override fun OnAuthenticationError(msg: String?) {
        startTime = System.currentTimeMillis() - startTime
        val params = EventParameters()
        params.bundle.putString(EventKey.identifiant.name, EventLoginType.msisdn.name)
        params.bundle.putString(EventKey.version.name, "10.1.9-1")
        params.bundle.putString(EventKey.methode.name, EventMethode.mobile_connect.name)
        params.bundle.putString(EventKey.delai_mc.name, startTime.toString())
        params.bundle.putString(EventKey.item_name.name, msg)
        AnalyticsEvent.dispatchEvent(AnalyticsEvent.McErrorEvent(params), context = context)
        showDialog(
            InfoDialogFragment.createWarning(
                requireContext(),
                msg ?: ""
            ),
            "mc_process_fail_tag"
        )
        model.updateConnecting(false)
    }

    /**
     * Failure that keeps the user on this screen: it sends the KO event with the delay, then shows
     * the state supplied by the caller.
     */
    override fun authentError(visibilityData: VisibilityData) {
        startTime = System.currentTimeMillis() - startTime
        val params = EventParameters()
        params.bundle.putString(EventKey.identifiant.name, EventLoginType.msisdn.name)
        params.bundle.putString(EventKey.version.name, "10.1.9-1")
        params.bundle.putString(EventKey.methode.name, EventMethode.mobile_connect.name)
        params.bundle.putString(EventKey.delai_mc.name, startTime.toString())
        AnalyticsEvent.dispatchEvent(AnalyticsEvent.McAuthKoEvent(params), context = context)
        applyVisibility(visibilityData)
    }

    // PRIVATE
    private fun applyVisibility(bVisibility: VisibilityData) {
        // When the fragment is not resumed, the running flow is cancelled and the state is neither
        // stored nor shown, so a callback that arrives while paused ends the flow.
        if (!isResumed) {
            SsoAuthFlow.cancelRalviRex(authenticationProcess)
            return
        }
        // The classic button stays hidden while enforced
        if (isEnforced) {
            // This changes the caller's object, so the state stored in the model below also has
            // the classic button hidden.
            bVisibility.bClassic = View.GONE
        }

        // The state is stored in the model before any view changes.
        model.setFragmentState(bVisibility)

        closeKeyboard()

        binding.calmeRexMcButtonCodeconf.visibility = bVisibility.bCodeConf
        binding.calmeRexMcButtonStart.visibility = bVisibility.bStart
        binding.calmeRexMcButtonRestart.visibility = bVisibility.bRestart

        with(binding) {
            calmeRexMcTitle.let { _calmeRexMcTitle ->
                if (bVisibility.firstLine == View.VISIBLE) {
                    // firstLineValue is a format string that gets mcLogin as its argument; a
                    // hidden title keeps its previous text.
                    _calmeRexMcTitle.text =
                        String.format(bVisibility.firstLineValue, mcLogin)
                }
                _calmeRexMcTitle.visibility = bVisibility.firstLine
            }
            // The icon always follows the title's visibility, and its image is set only while it
            // is shown.
            calmeRexMcIc.visibility = calmeRexMcTitle.visibility
            if (calmeRexMcIc.visibility == View.VISIBLE) {
                calmeRexMcIc.setImageResource(bVisibility.iconValue)
            }
            // iconValue is compared with the three ButtonStyles icons in order, and the first
            // match sets the background colour; a value that matches none leaves the previous
            // background in place.
            when (bVisibility.iconValue) {
                ButtonStyles.mcIconPrimary() -> calmeRexMcBackground.setBackgroundResource(
                    R.color.account_background_one
                )
                ButtonStyles.mcIconSecondary() -> calmeRexMcBackground.setBackgroundResource(
                    R.color.account_background_two
                )
                ButtonStyles.mcIconWaiting() -> calmeRexMcBackground.setBackgroundResource(
                    R.color.account_background_three
                )
            }
            calmeRexMcButtonLost.visibility = bVisibility.bLost
            calmeRexMcButtonLogin.visibility = bVisibility.bLogin
            calmeRexMcButtonClassic.visibility = bVisibility.bClassic

            calmeRexMcSubtitle.let { _calmeRexMcSubtitle ->
                if (bVisibility.sndLine == View.VISIBLE)
                    // sndLineValue is a string resource id, resolved only when the subtitle is
                    // visible, so the default 0 is never looked up.
                    _calmeRexMcSubtitle.text = getString(bVisibility.sndLineValue)
                _calmeRexMcSubtitle.visibility = bVisibility.sndLine
            }
            val parameters = EventParameters()
            // Every applied state sends one event with the same three parameters: A2McEvent while
            // the start button is visible, A3McEvent otherwise.
            if (calmeRexMcButtonStart.visibility == View.VISIBLE) {
                parameters.bundle.putString(
                    EventKey.identifiant.name,
                    EventLoginType.msisdn.name
                )
                parameters.bundle.putString(EventKey.version.name, "10.1.9-1")
                parameters.bundle.putString(
                    EventKey.methode.name,
                    EventMethode.mobile_connect.name
                )
                AnalyticsEvent.dispatchEvent(AnalyticsEvent.A2McEvent(parameters), context = context)
            } else {
                parameters.bundle.putString(
                    EventKey.identifiant.name,
                    EventLoginType.msisdn.name
                )
                parameters.bundle.putString(EventKey.version.name, "10.1.9-1")
                parameters.bundle.putString(
                    EventKey.methode.name,
                    EventMethode.mobile_connect.name
                )
                AnalyticsEvent.dispatchEvent(AnalyticsEvent.A3McEvent(parameters), context = context)
            }

        }
    }

    /**
     * Used only when no configuration was found.
     */
    private fun clearLoginState() {
        model.updateConnecting(false)
        closeKeyboard()
    }
    fun onStartClicked(view: View) {
        // The running flow is cancelled before any fallback.
        SsoAuthFlow.cancelRalviRex(authenticationProcess)
        val config = ClientAuthenticationApiImplTwoScreen.getConfiguration()
        val params = EventParameters()
        params.bundle.putString(EventKey.identifiant.name, EventLoginType.msisdn.name)
        params.bundle.putString(EventKey.version.name, "10.1.9-1")
        params.bundle.putString(EventKey.methode.name, EventMethode.mobile_connect.name)
        AnalyticsEvent.dispatchEvent(AnalyticsEvent.A2McFallbackPasswordEvent(params), context = context)

        // The biometric path is tried only on API level 23 (M) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This local handler shadows the field. It is used only by BiometricAuthHandler, so
            // the field used by restart is left unchanged.
            val authenticationProcess = AuthenticationHandler(config, requireContext(), this, isLowLevel, login,
                null, null ,isOrangeDesign, true)
            // Biometric sign-in starts only when all three conditions hold: biometrics are
            // available on the device, permissionRequested is false, and a fingerprint is
            // available for this login under the configuration.
            if (BiometricAvailability.isAvailable(requireContext()) && !permissionRequested) {
                if (SsoStorageAccess.isFingerprintAvailable(
                        config,
                        login,
                        requireContext()
                    )
                ) {
                    BiometricAuthHandler (BiometricAuthHandler.FlowMode.PWD,
                        requireActivity(), authenticationProcess, login, null, isOrangeDesign, isEnforced ).start()
                    return
                }
            }
        }
        // Every other case, such as an older API level, no biometrics or no stored fingerprint,
        // goes to the password screen.
        handleCancellation()
    }

    /**
     * Records the mobile-connect step as a user cancellation in both ErrorLogger and the feature
     * collector, then navigates to the password screen with login, isOrangeDesign, isEnforced and
     * isLowLevel in that order.
     */
    private fun handleCancellation() {
        ErrorLogger.logError(
            ClientAuthenticationApiErrorData.UserCancellation(ClientAuthenticationApiErrorData.UserCancellationData.USER_CANCEL_MC),
            login
        )
        AuthenticationFeaturesCollector.getInstance().setUserCancelOrError(
            FeatureEventValue.isUserCancelMc.value)
        val action = PasswordFragmentDirections.actionMcToPasswordFragment(
            login, isOrangeDesign, isEnforced, isLowLevel
        )
        requireActivity().findNavController(R.id.nav_wassup_host).navigateSafe(action)
    }

    fun onRestartClicked(view: View) {
        // The time is stamped before anything else, so the delai_mc sent later measures from this
        // click to the result callback.
        startTime = System.currentTimeMillis()
        val params = EventParameters()
        params.bundle.putString(EventKey.identifiant.name, EventLoginType.msisdn.name)
        params.bundle.putString(EventKey.version.name, "10.1.9-1")
        params.bundle.putString(EventKey.methode.name, EventMethode.mobile_connect.name)
        AnalyticsEvent.dispatchEvent(AnalyticsEvent.A2McConnectEvent(params), context = context)

        if (authenticationProcess != null) {
            val config = ClientAuthenticationApiImplTwoScreen.getConfiguration()
            // The enforcement type is chosen from isEnforced and the cookie setting: with
            // isEnforced and cookie enforcement it is enforcedwithcookie, with isEnforced and no
            // cookie enforcement it is enforcednocookie, and when isEnforced is false it is none
            // whatever the configuration says.
            val enforcementType = if (isEnforced) {
                if (config.hasEnforcementWithCookie()) {
                    LowLevelEnforcementType.enforcedwithcookie
                } else LowLevelEnforcementType.enforcednocookie
            } else LowLevelEnforcementType.none
            // Starts the flow with the handler built in onActivityCreated, which has this fragment
            // as its listener, plus the login, the freshly read configuration, the design flag and
            // the chosen enforcement type.
            AuthFlowHost.loginWithRalviRex(
                this@RalviRexFragment, authenticationProcess!!, login, requireContext(), config,
                isOrangeDesign, enforcementType
            )
        }
    }

}
