/*
 * Base for the tunnel screens. When the view is created it casts the activity-scoped
 * `DeviceScreenRepository` entry at `screenIndex` to the screen model type and builds the
 * completion `LiveData`, then hands off to the subclass to set up observers and views. From
 * `onResume` to `onPause` it reports the screen type to the push service and passes completion
 * changes to the hosting activity. `onViewCreated` must run before `onResume`, because the resume
 * and pause hooks read the `lateinit` completion status.
 */
package com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.LiveData
import app.ServiceLocator
import app.analytics.ScreenTag
import app.bulb.params.HourMinute
import app.device.screens.DeviceScreenRepository
import app.screen.model.ScreenModel
import app.dorbevio.ScreenArgsFragment
import logging.Logger2
import com.orange.maison.connectee.R

abstract class BaseTunnelFragment<T : ScreenModel> : ScreenArgsFragment() {

    // Hosting activity, told whenever this screen's completion status changes
    private var host: OnSelectedChangeListener? = null

    /**
     * Set in `initScreenModel` through an unchecked cast to an erased type, so a model of another
     * type at this index fails only when subclass code uses its members.
     */
    protected lateinit var screenModel: T
    /**
     * Assigned in `onViewCreated` and read in `onResume` and `onPause`.
     */
    lateinit var completionStatus: LiveData<Boolean>

    private fun onCompletionChanged(status: Boolean) {
        Logger2.log("${this::class.java.simpleName} Completion status : $status")
        host?.onSelectedChanged(status)
    }

    /**
     * Resolved on the first read of `sharedModel`, which happens in `onResume`.
     */
    private val sharedModelLazy = lazy { ServiceLocator.getValueOrThrow().getPushService() }
    protected val sharedModel by sharedModelLazy

    // View model shared with the hosting activity
    private val viewModelLazy = createViewModelLazy(
        DeviceScreenRepository::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )
    protected val viewModel by viewModelLazy


    /**
     * By default the screen counts as complete whenever the repository marks this screen index as
     * enabled; subclasses may override this.
     */
    protected open fun createCompletionStatus(): LiveData<Boolean> = viewModel.observeScreenEnabled(screenIndex)

    protected abstract fun setupObservers()
    protected abstract fun setupViews(context: Context)

    protected open fun initScreenModel() {
        @Suppress("UNCHECKED_CAST")
        screenModel = viewModel.getScreen(screenIndex) as T
    }

    fun HourMinute.formatHour(): String = getString(R.string.dorbevio_hour_display, hour, minute)

    abstract fun getScreenType(): ScreenTag

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The `as?` cast leaves `host` null for an activity that does not implement the listener,
        // so completion changes are then only logged.
        host = context as? OnSelectedChangeListener
    }

    override fun onDetach() {
        host = null
        super.onDetach()
    }

    override fun onPause() {
        Logger2.log("* ${this::class.java.simpleName} - onPause")
        // Completion is observed only while the screen is resumed, so the host hears only from the
        // visible screen.
        completionStatus.removeObservers(this)
        super.onPause()
    }

    override fun onResume() {
        Logger2.log("* ${this::class.java.simpleName} - onResume")
        super.onResume()
        sharedModel.onScreen(getScreenType())
        // `LiveData` delivers its latest value to a newly active observer, so the host gets the
        // current status on every resume.
        completionStatus.observe(this, ::onCompletionChanged)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger2.log("* ${this::class.java.simpleName} - onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // The model comes first because subclasses read `screenModel` in `setupObservers` and
        // `setupViews`.
        initScreenModel()
        completionStatus = createCompletionStatus()
        setupObservers()
        setupViews(view.context)
    }
}
