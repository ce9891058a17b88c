/*
 * Runs a sign-in flow inside an activity that hosts a navigation graph, driven by a
 * RalviRexViewModel created in onCreate. Each list emitted on model.accounts rebuilds the graph's
 * start destination. Each ConnectEvent on model.events is routed by handleAuthEvent to a RalviRex
 * screen, a password screen, a web view, or success handling. Success paths set
 * model.rememberedLogin and call startExtraProcess, which either finishes at once or runs the
 * configured extra process on a worker thread. That process reports back through the listener
 * callbacks, which post to a Handler that warns or finishes. Back and Up end the flow only on
 * screens that isBackNavigable accepts.
 */
package com.orange.authentication.manager.ui

import com.orange.maison.connectee.R
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiAnalyticsEvent
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiEnforcementConfiguration
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiErrorData
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiExtraProcess
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiExtraProcessListener
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiSsoConfiguration
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiTFFeatures
import com.orange.authentication.manager.highLevelApi.client.impl.ClientAuthenticationApiImplTwoScreen
import com.orange.authentication.manager.highLevelApi.client.impl.ListenerRegistry
import com.orange.authentication.manager.ui.fragment.InfoDialogFragment
import com.orange.authentication.manager.ui.fragment.RalviRexFragment
import com.orange.authentication.manager.ui.fragment.PasswordFragment
import app.auth4.ErrorLogger
import app.ui.ext.closeKeyboard
import app.ui.ext.dismissDialog
import app.ui.ext.showDialog
import app.ui.ext.online
import app.auth.RefreshableFragment
import app.auth4.SsoLoginController
import auth.viewmodel.ConnectionViewModel
import auth.viewmodel.ConnectionViewModelFactory
import auth.viewmodel.RalviRexViewModel
import auth.viewmodel.RalviRexViewModelFactory
import webflow.WebViewNavigator

/**
 * Implements the extra-process listener so that a process started by startExtraProcess can report
 * its outcome back to this activity.
 */
class WassupActivity : AppCompatActivity(), ClientAuthenticationApiExtraProcessListener {

    /**
     * Assigned in onCreate; the graph itself is only set later, by setupNavigation, once the first
     * accounts list arrives.
     */
    private lateinit var navController: NavController
    /**
     * Built in setupNavigation, so it is rebuilt every time the graph is reset.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Created in onCreate before anything else reads it; every other method here depends on it
     * through config and its flags.
     */
    private lateinit var model: RalviRexViewModel
    /**
     * Its connecting flag is observed in onCreate as the completion signal for a password sign-in.
     */
    private lateinit var pwdModel: ConnectionViewModel

    // Declare the Handler as a member variable
    // 1: the extra process failed, 2: the extra process succeeded
    private val handler = Handler(Handler.Callback { msg ->
        when(msg.what){
            // A null message object becomes an empty warning text through orEmpty. Clearing
            // rememberedLogin means a later finishAuthentication(true) would not pass this login
            // to the listener. The activity stays open behind the warning.
            1 -> {
                val info = (msg.obj as String?).orEmpty()
                model.rememberedLogin = null
                showDialog(
                        InfoDialogFragment.createWarning(
                                applicationContext,
                            info),
                        "extra_process_fail_tag"
                )
                // Returning true marks the message as handled, so the handler's own handleMessage
                // is not called.
                return@Callback true
            }
            // Success finishes the flow. rememberedLogin was set before startExtraProcess ran, so
            // the listener receives it.
            2 -> {
                finishAuthentication(true)
                return@Callback true
            }
        }
        // Any other message code is left unhandled.
        false
    })

    companion object {
        // Kept in the companion object, so one value is shared by every instance of this activity
        // in the process; onCreate overwrites it each time.
        private var lastUiMode: Int = Configuration.UI_MODE_NIGHT_NO
    }

    /**
     * Looks up the primary navigation fragment, takes the last fragment of its child manager, and
     * calls closeFragment on it if it implements RefreshableFragment. A null primary navigation
     * fragment makes the safe calls skip the call.
     */
    private fun refreshChildFragment() {
        // Get the NavHostFragment
        val navHostFragment = supportFragmentManager.primaryNavigationFragment
        // Get the current Fragment from the NavHostFragment
        val currentFragment =
            navHostFragment?.childFragmentManager?.fragments?.last()
        // Check if the current Fragment implements RefreshableFragment
        if (currentFragment is RefreshableFragment) {
            // Trigger the refresh implemented in child Fragments
            currentFragment.closeFragment()
        }
    }

    /**
     * The start destination picks in order: enforced gives the enforced sign-in screen; no
     * accounts gives the input ID screen; no configured login gives the landing account picker;
     * anything else gives the input ID screen. isBackNavigable and the destination-title listener repeat these
     * rules and must be kept in step.
     */
    private fun setupNavigation(r: NavGraph) {
        //parameters relatives to navigation
        val startDestId = if (model.isEnforced) {
            R.id.passwordFragmentOld
        } else if (model.hasNoAccounts()) {
            R.id.sRsInputIdFragment
        } else if (model.config.login.isNullOrEmpty()) {
            R.id.iLandingSelectAccountFragment
        } else {
            R.id.sRsInputIdFragment
        }
        // The start destination must be on the graph before setGraph, because setGraph opens that
        // destination and resets the back stack.
        r.startDestination = startDestId
        r.label = getFormTitle()

        // This runs on every accounts emission, so a new list sends the user back to the chosen
        // start screen.
        navController.setGraph(r)

        //hide/show back arrow depending on configuration.
        val enableBackArrow = model.config.isBackArrowVisible
        // The builder with no top-level destinations shows the Up arrow on every screen, including
        // the start one. Up there falls back to onNavigateUp. The graph-based configuration treats
        // the start destination as top-level, so no arrow appears on it.
        if(enableBackArrow){
            appBarConfiguration = AppBarConfiguration.Builder()
                .setFallbackOnNavigateUpListener { onNavigateUp() }
                .build()
        }else {
            appBarConfiguration = AppBarConfiguration(navController.graph)
        }

        setupActionBarWithNavController(navController, appBarConfiguration)
    }

    /**
     * event.message carries the login, and event.data carries extra text whose meaning depends on
     * the type.
     */
    private fun handleAuthEvent(event: RalviRexViewModel.ConnectEvent){
        val args = AnalyticsEvent.EventParameters()
        val login = event.message

        when(event.type) {
                RalviRexViewModel.EventType.MC_AVALAIBLE -> {
                    login?.let {
                        val selection = SsoLoginController.currentSelection()
                        // Opens the RalviRex screen with the current SSO selection, the login, and
                        // the remember and enforced flags.
                        RalviRexFragment.navigateToRalviRex(this@WassupActivity, selection, it, model.isRememberLogin, model.isEnforced)
                    }
                }

                RalviRexViewModel.EventType.MC_UNAVALAIBLE -> {
                    login?.let {

                        // Example: when the flow is enforced and the enforcement configuration is
                        // STRICT_MODE_MC_PWD_NO_FP, forbidPwd is true and the password screen
                        // always opens. A direct password connection also needs an SSO
                        // configuration other than RE_AUTHENTICATION_WITH_MC_OR_PWD and a login
                        // that canUseLogin accepts.
                        val forbidPwd = this.model.isEnforced &&
                                ClientAuthenticationApiEnforcementConfiguration.STRICT_MODE_MC_PWD_NO_FP == this.model.config.enforcementConfiguration
                        if (!forbidPwd &&
                            this.model.config.ssoConfiguration != ClientAuthenticationApiSsoConfiguration.RE_AUTHENTICATION_WITH_MC_OR_PWD &&
                                this.model.canUseLogin(it)) {
                            this.model.connectWithPassword(it)
                        } else {
                            // Need to use password
                            PasswordFragment.openPasswordScreen(this@WassupActivity, it, this.model.isRememberLogin, this.model.isEnforced)
                        }
                    }
                }
                RalviRexViewModel.EventType.FIRST_CONNECT -> {
                    login?.let {
                        online {
                            // The trailing false is an extra argument not passed by the other
                            // openPasswordScreen call.
                            PasswordFragment.openPasswordScreen(
                                this@WassupActivity,
                                it,
                                this@WassupActivity.model.isRememberLogin,
                                this@WassupActivity.model.isEnforced,
                                false
                            )
                            // Only when the event carries data is the keyboard closed and a web
                            // view opened for the login; the inner it refers to that data and is
                            // unused.
                            event.data?.let {
                                closeKeyboard()
                                WebViewNavigator(
                                    this@WassupActivity,
                                    this@WassupActivity.applicationContext
                                )
                                    .openWebView("", login)
                            }
                        }
                    }
                }
                RalviRexViewModel.EventType.AUTHENT_SSO_KO -> {
                    // Records event.data as the item name of the re-authentication error analytics
                    // event, then saves the login on the model.
                    args.bundle.putString(
                        ClientAuthenticationApiAnalyticsEvent.EventKey.item_name.name,
                        event.data
                    )
                    AnalyticsEvent.dispatchEvent(
                        AnalyticsEvent.Reauth1ErrorEvent(args),
                        this@WassupActivity.applicationContext
                    )
                    login?.let {
                        this.model.saveLogin(it)
                    }
                }

                RalviRexViewModel.EventType.AUTHENT_SSO_OK -> {
                    this@WassupActivity.model.rememberedLogin = login
                    // The session end is notified here and again in finishAuthentication.
                    AuthenticationFeaturesCollector.getInstance().notifyEndOfSession()
                    startExtraProcess()
                }
                RalviRexViewModel.EventType.NOTHING -> {}
       }
    }

    /**
     * Sets the activity result only in start-for-result mode. It pushes selection state to the
     * shared configuration and notifies the listener on success. It clears rememberedLogin and
     * closes the activity.
     */
    private fun finishAuthentication(success: Boolean) {
        if (model.isAutoConnect) {
            setResult(if (success) RESULT_OK else RESULT_CANCELED)
        }

        // Copies the selected login and filter rule into the shared configuration only when a
        // display name is set and a configuration exists. In onCreate the display name comes from
        // the login_enforced extra.
        if (model.displayName != null && ClientAuthenticationApiImplTwoScreen.getConfiguration() != null) {
            ClientAuthenticationApiImplTwoScreen.getConfiguration()
                .setLogin(model.selectedLogin)
            ClientAuthenticationApiImplTwoScreen.getConfiguration()
                .setFilterRule(model.filterRule)
        }
        // The listener hears of success only when a login was remembered; failure paths end
        // silently for it.
        if (success && model.listener != null && model.rememberedLogin != null) {
            model.listener?.OnAuthenticationSuccess(model.rememberedLogin)
        }
        model.rememberedLogin = null
        AuthenticationFeaturesCollector.getInstance().notifyEndOfSession()
        finish()
    }

    /**
     * Only records the cancellation in analytics, the error log and the feature collector; callers
     * follow it with finishAuthentication(false) to close.
     */
    private fun cancelAuthentication(isOSBackCall: Boolean){
        // call analytics
        val args = AnalyticsEvent.EventParameters()
        // The OS back button and the toolbar home button are reported as different analytics
        // events.
        val event =
            if (isOSBackCall) AnalyticsEvent.A0OsBackEvent(args) else AnalyticsEvent.A0BackEvent(args)
        AnalyticsEvent.dispatchEvent(event, applicationContext)

        //log error
        val cancellation =
            ClientAuthenticationApiErrorData.UserCancellation(
                ClientAuthenticationApiErrorData.UserCancellationData.USER_CANCEL_AUTHENTICATION
            )
        ErrorLogger.logError(cancellation, model.rememberedLogin)

        // set user cancel or error
        AuthenticationFeaturesCollector.getInstance().setUserCancelOrError(
            ClientAuthenticationApiTFFeatures.FeatureEventValue.isUserCancelAuthentication.value
        )
    }

    /**
     * True on screens where going back should leave the flow rather than pop the stack. Example:
     * on the input ID screen with accounts present and no configured login, it returns false, so
     * back returns to the landing account picker.
     */
    private fun isBackNavigable(): Boolean {
        // the current screen is the landing screen...
        if(navController.currentDestination?.id == R.id.iLandingSelectAccountFragment) return true
        // the current screen is the input ID screen
        if(navController.currentDestination?.id == R.id.sRsInputIdFragment && model.hasNoAccounts()) return true
        // the input ID screen with a configured login
        if(navController.currentDestination?.id == R.id.sRsInputIdFragment && !model.config.login.isNullOrEmpty()) return true
        // the current screen is the enforced sign-in screen
        if(navController.currentDestination?.id == R.id.passwordFragmentOld) return true
        return false
    }

    /**
     * A null or empty alternative title falls back to the default form title string.
     */
    private fun getFormTitle(): String {
        return when (model.config.alternativeTitle.isNullOrEmpty()) {
            true -> getString(R.string.wass_login_form_title)
            else -> model.config.alternativeTitle
        }
    }

    /**
     * With a configured extra process, shows a waiting dialog tagged extra_process_tag and runs
     * the process on a new thread. Finishing then waits for onExtraProcessSuccess or
     * onExtraProcessFail. Without one, it finishes as a success at once.
     */
    protected fun startExtraProcess() {
        val extraProcess: ClientAuthenticationApiExtraProcess? = this.model.config.extraProcess
        if (extraProcess != null) {
            val msg: String = extraProcess.getMessageForProgresssBar()
            showDialog(
                InfoDialogFragment.createWaiting(
                    msg),
                "extra_process_tag"
            )
            object : Thread() {
                override fun run() {
                    extraProcess.runExtraProcessOnAuthenticationSuccess(this@WassupActivity)
                }
            }.start()
            // Returning here keeps the flow open until the process calls back.
            return
        }
        finishAuthentication(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results for the two request codes are handled; the login comes from the
        // EXTRA_AUTHENTICATION_ACCOUNT_SUCCESS extra before the extra process starts.
        if (resultCode == RESULT_OK) {
            if (2049 == requestCode || 2051 == requestCode) {
                model.rememberedLogin = data!!.getStringExtra("EXTRA_AUTHENTICATION_ACCOUNT_SUCCESS")
                startExtraProcess()
            }
        }
    }

    override fun onBackPressed() {
        // On flow-exit screens the cancellation is recorded and the activity finishes with a
        // failure result. Elsewhere the default back handling applies.
        if (isBackNavigable()) {
            cancelAuthentication(true)
            finishAuthentication(false)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Compares only the night-mode bits of uiMode. Example: switching from light to dark changes
     * them from UI_MODE_NIGHT_NO to UI_MODE_NIGHT_YES, so the current child fragment is closed
     * once and the new mode stored.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Get the current UI mode
        val currentUiMode = this.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

        // Check if the UI mode has changed (Light to Dark or vice versa)
        if (currentUiMode != lastUiMode) {
            refreshChildFragment()
            lastUiMode = currentUiMode  // Update last UI mode state
        }
    }

    /**
     * Order matters: the model is built first because the theme and toolbar colour depend on its
     * config. The alternate style is applied before setContentView so the inflated views pick it
     * up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lastUiMode = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)

        val factory =
            RalviRexViewModelFactory(this, ClientAuthenticationApiImplTwoScreen.getConfiguration(), this)
        this.model = ViewModelProvider(this, factory).get(RalviRexViewModel::class.java)
        if (!this.model.config.hasOrangeDesign()) {
            AuthenticationFeaturesCollector
                .getInstance()
                .setTypeOfDesign(ClientAuthenticationApiTFFeatures.FeatureEventValue.typeOfDesign_SOSH.value)
            theme.applyStyle(R.style.alternateTheme, true)
        } else {
            AuthenticationFeaturesCollector
                .getInstance()
                .setTypeOfDesign(ClientAuthenticationApiTFFeatures.FeatureEventValue.typeOfDesign_ORANGE.value)
        }
        //set root view.
        setContentView(R.layout.was_sdk_wassup_activity);

        //prepare password view model
        this.pwdModel = ViewModelProvider(this, ConnectionViewModelFactory()).get(
            ConnectionViewModel::class.java
        )

        // A listener registered under the caller's PID is moved to the model and removed from the
        // registry; without the extra, the default -1 skips this.
        val pid = intent.getIntExtra("CALLER_PID", -1)
        if (pid != -1) {
            this.model.listener = ListenerRegistry.getListener(pid)
            if (this.model.listener != null) {
                ListenerRegistry.removeListener(pid)
            }
        }
        this.model.isAutoConnect = intent.getBooleanExtra("start_activity_for_result_mode", false)
        val currentLogin = intent.getStringExtra("login_lb_pulo")
        // A missing login_lb_pulo extra becomes an empty current login rather than null.
        this.model.currentLogin = if (currentLogin == null) "" else currentLogin
        if (this.model.config != null) {
            this.model.selectedLogin = this.model.config.login
            this.model.filterRule = this.model.config.filterRule
        }

        // configure toolbar
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)

        // configure navigation
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_wassup_host) as NavHostFragment
        val graphInflater = navHostFragment.navController.navInflater
        val graph = graphInflater.inflate(R.navigation.nav_wassup)

        // The events observer is attached before the graph exists, since navigation is only
        // configured once accounts arrive.
        this.navController = Navigation.findNavController(this, R.id.nav_wassup_host)
        this.model.events.observe(this, object : Observer<Any?> {
            override fun onChanged(o: Any?) = this@WassupActivity.handleAuthEvent(o as RalviRexViewModel.ConnectEvent)
        })

        // An enforced single account sets the display name and turns on stay-signed-in.
        val enforcedSingleAccount = intent.getStringExtra("login_enforced")
        if (enforcedSingleAccount != null) {
            this.model.displayName = enforcedSingleAccount
            this.model.staySignedIn = true
        }

        if (!this.model.config.hasOrangeDesign()) {
            val color = ContextCompat.getColor(applicationContext, R.color.alternateToolbarColor)
            toolbar.setBackgroundColor(color)
            // statusBarColor needs API 21, hence the version check around the status bar
            // colouring.
            if (Build.VERSION.SDK_INT >= 21) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = color
            }
        }

        // finishes the authentication once the password connection succeeded
        pwdModel.connecting.observe(this, object: Observer<Boolean> {
            // Acts only when connecting becomes true while ConnectionViewModel.isShown() is false.
            // The password model's login hint becomes the remembered login before the extra
            // process starts.
            override fun onChanged(bool: Boolean?) {
                if (bool!! && !ConnectionViewModel.isShown()) {
                    this@WassupActivity.model.rememberedLogin = this@WassupActivity.pwdModel.loginHint
                    this@WassupActivity.startExtraProcess()
                }
            }
        })

        // Mirrors the start-destination rules. On the input ID screen with accounts and no
        // configured login, the listener returns early and leaves the existing label unchanged.
        navController.addOnDestinationChangedListener(NavController.OnDestinationChangedListener { _, destination, _ ->
            val title = when(destination.id){
                R.id.sRsInputIdFragment ->
                    if(model.hasNoAccounts() || !model.config.login.isNullOrEmpty()) getFormTitle() else return@OnDestinationChangedListener
                R.id.firstTitledDestination -> getString(R.string.firstDestinationTitle)
                R.id.secondTitledDestination -> getString(R.string.secondDestinationTitle)
                else -> getFormTitle()
            }
            destination.label = title
        })

        // Each new accounts value re-runs setupNavigation with the same inflated graph; the cast
        // requires the value to be a list.
        this@WassupActivity.model.accounts.observe(this, object: Observer<Any?> {
            override fun onChanged(o2: Any?){
                o2 as List<*>
                setupNavigation(graph)
            }
        })
    }

    /**
     * Home on a flow-exit screen records the cancellation and finishes. super is called in every
     * case, so other items keep their default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (android.R.id.home == item.itemId) {
            if (isBackNavigable()) {
                cancelAuthentication(false)
                finishAuthentication(false)
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Falls back to the default Up handling when the controller cannot navigate up.
     */
    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    /**
     * The result goes through the handler, so the warning dialog is shown on the handler's thread
     * rather than the thread that reported the failure.
     */
    override fun onExtraProcessFail(messageFailExtraProcess: String?) {
        dismissDialog(
                "extra_process_tag"
        )

        val message = handler.obtainMessage()
        message.what = 1
        message.obj = messageFailExtraProcess
        handler.sendMessage(message)
    }

    /**
     * Posts code 2, so finishAuthentication(true) runs on the handler's thread rather than the
     * reporting thread.
     */
    override fun onExtraProcessSuccess() {
        dismissDialog(
            "extra_process_tag"
        )

        val message = handler.obtainMessage()
        message.what = 2
        message.obj = null
        handler.sendMessage(message)
    }

}
