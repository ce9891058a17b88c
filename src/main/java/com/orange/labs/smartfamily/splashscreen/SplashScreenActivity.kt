/*
 * Runs the launch check that decides where the app opens. Each resume asks the view model for
 * version info. The versionLiveData result then shows an update dialog, opens the maintenance
 * screen, or routes on. Routing opens onboarding directly, through a slideshow, or through the
 * destination emitted by splashStateLiveData. Every exit goes through launchThenFinish, so the
 * splash activity closes after handing off.
 */
package com.orange.labs.smartfamily.splashscreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.ServiceLocator
import app.analytics.ScreenName
import app.analytics.ScreenTag
import app.analytics.ScreenTagWithParams
import app.analytics.UiEvent
import app.core.Resource
import app.core.getBooleanExtra
import app.core.hideSystemBars
import app.databinding.ActivitySplashscreenBinding
import app.devtool.BaseActivity
import app.devtool.TestArgumentsHandler
import app.slideshow.SlideshowStep
import app.splash.SplashViewModel
import app.splash.VersionUpdateDialogs
import app.versioncheck.UpdateType
import app.versioncheck.VersionStatus
import com.orange.labs.smartfamily.onboarding.ui.OnboardingActivity
import com.orange.labs.smartfamily.splashscreen.slideshow.SlideshowActivity
import locale.LocaleWrapper

class SplashScreenActivity : BaseActivity() {

    companion object {
        /**
         * A null flag writes no extra. onCreate compares the read value with true, so a missing
         * extra leaves slideshowShown false.
         */
        fun createIntent(
            context: Context,
            comeFromDeactivationOrReset: Boolean? = null
        ) = Intent(context, SplashScreenActivity::class.java)
            .apply {
                comeFromDeactivationOrReset?.let {
                    putExtra("comeFromDeactivationOrReset", it)
                }
            }
    }

    lateinit var binding: ActivitySplashscreenBinding
    private val viewModel: SplashViewModel by viewModels()
    /**
     * Set to false while a test identity switch runs, so onResume skips loadData until the switch
     * callback sets it back to true.
     */
    private var shouldRefreshOnResume = true

    private var updateManager = VersionUpdateDialogs.getInstance()

    override val screen = ScreenTag.ONBOARDING_SPLASHSCREEN

    private fun loadData() {
        viewModel.loadVersionInfo()
    }

    private fun showMaintenance(message: String) {
        // This only prints the message. The user sees the text carried in the intent extra.
        print(message)
        launchThenFinish(MaintenanceActivity.createIntent(this, message))
    }

    private fun showNewsSlideshow() {
        val onBoardingIntent = OnboardingActivity.newIntent(this, intent.extras)
        val slideshowViewModel = viewModel.slideshow

        // Each news slide's image URL, title and text become a NewsSlide step. The onboarding
        // intent is passed along so the slideshow can continue to it.
        val slides: List<SlideshowStep>? = slideshowViewModel?.slides?.map { SlideshowStep.NewsSlide(it.imageURL, it.title, it.text) }
        launchThenFinish(SlideshowActivity.createIntentWithSteps(this, slides!!.toTypedArray(), onBoardingIntent)) {
            viewModel.saveSlideshowId()
        }
    }

    private fun showSlideshowFromIntent(intent: Intent) {
        // The slideshow is marked shown and what's new is loaded after the launch but before this
        // activity finishes.
        launchThenFinish(SlideshowActivity.createIntent(this, intent)) {
            viewModel.markSlideshowShown()
            viewModel.loadWhatsNewQuietly()
        }
    }

    private fun openScreen(intent: Intent) = launchThenFinish(intent)

    private fun observeDestination() {
        // The observer is attached before loadWhatsNew starts the load that feeds
        // splashStateLiveData.
        viewModel.splashStateLiveData.observe(this) { handleDestination(it) }
        viewModel.loadWhatsNew()
    }

    /**
     * A null destination matches else and does nothing.
     */
    private fun handleDestination(destination: SplashDestination?) =
        when (destination) {
            SplashDestination.SHOULD_DISPLAY_DASHBOARD -> openScreen(OnboardingActivity.newIntent(
                this,
                intent.extras
            ))
            SplashDestination.SHOULD_DISPLAY_NEWS_SLIDESHOW -> showNewsSlideshow()
            else -> Unit
        }

    private fun continueToNextScreen() = routeToNextScreen()

    /**
     * MANDATORY, RECOMMENDED and MAINTENANCE all need params. The two dialog cases do not navigate
     * from here, and any other type routes on.
     */
    private fun handleUpdate(versionStatus: VersionStatus) =
        when (versionStatus.type) {
            UpdateType.MANDATORY -> updateManager.showMandatoryUpdateDialog(this, versionStatus.params!!)
            UpdateType.RECOMMENDED -> updateManager.showOptionalUpdateDialog(this, versionStatus.params!!)
            UpdateType.MAINTENANCE -> showMaintenance(versionStatus.params!!.message)
            else -> routeToNextScreen()
        }

    private fun observeUpdates() {
        viewModel.versionLiveData.observe(this) { handleUpdateState(it) }
    }

    private fun handleUpdateState(state: Resource<VersionStatus>) {
        when (state.status) {
            // A SUCCESS result with null data does nothing, and other statuses such as loading are
            // ignored.
            Resource.Status.SUCCESS -> state.data?.let { handleUpdate(it) }
            // A failed version check still lets the user continue.
            Resource.Status.ERROR -> continueToNextScreen()
            else -> Unit
        }
    }

    /**
     * The target starts first, then the extra action runs, and finish comes last.
     */
    private fun launchThenFinish(intent: Intent, action: () -> Unit = {}) {
        startActivity(intent)
        action()
        finish()
    }

    fun routeToNextScreen() {
        when {
            // The skip preference is checked first and wins over shouldShowSlideshow.
            appPreferences.skipSlideshows.value -> {
                openScreen(OnboardingActivity.newIntent(this, intent.extras))
            }
            viewModel.shouldShowSlideshow() -> {
                showSlideshowFromIntent(OnboardingActivity.newIntent(this, intent.extras))
            }
            else -> {
                observeDestination()
            }
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // The locale wrapper is applied before the activity uses its context, so resources follow
        // it.
        super.attachBaseContext(LocaleWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.slideshowShown = getBooleanExtra(intent, "comeFromDeactivationOrReset") == true

        TestArgumentsHandler.applyLaunchArguments(intent.extras)

        binding = ActivitySplashscreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        hideSystemBars()
        // Observation starts here, while loading is triggered from onResume.
        observeUpdates()

        //region switch
        TestArgumentsHandler.getSwitchIdentity(intent.extras)?.let { identity ->
            shouldRefreshOnResume = false
            ServiceLocator.getValueOrThrow()
                .getCache()
                .switchWassupId(identity) {
                    shouldRefreshOnResume = true
                    // onResume is called directly so the version load runs once the identity
                    // switch is done.
                    onResume()
                }
        }

        // The preference records whether the launch came from this exact URI, and the launch event
        // is reported only in that case.
        appPreferences.comeFromLorvivikDeepLink.value = intent?.data?.toString() == "omc://redirectsomfy"
        if (intent?.data?.toString() == "omc://redirectsomfy")
            reportingManager.onElementClick(UiEvent.APP_LAUNCH_FROM_DEEP_LINK, ScreenTagWithParams(ScreenName.SPLASHSCREEN, "lorvivik"))
        //endregion
    }

    override fun onResume() {
        super.onResume()

        // The version label is refreshed on every resume.
        binding.title.text = viewModel.versionName

        viewModel.refreshRemoteConfig()

        if (shouldRefreshOnResume) {
            loadData()
        }
    }

}
