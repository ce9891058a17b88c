/*
 * Adds a recent-events section to the device details screen. It shows at most five events from the
 * view model and switches between the event list and an empty placeholder. A see-more button
 * appears when more than five events exist. While the device is disconnected, refreshContent
 * disables event rows and shows a banner. Subclasses supply prepareEvents and refreshEvents, and
 * the layout must contain every view id looked up in initialize.
 */
package device.details

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.analytics.UiEvent
import app.device3.DeviceItem
import app.help.HelpUrl
import com.orange.maison.connectee.R
import devices.alarm.events.DeviceAlarmEventAdapter
import kotlin.math.min

abstract class DeviceEventsActivity<T: DeviceItem> : DeviceBaseActivity<T>() {

    private var eventsAdapter: DeviceAlarmEventAdapter = DeviceAlarmEventAdapter()
    protected lateinit var eventList: RecyclerView
    protected lateinit var seeMoreButton: Button
    /**
     * Passed to the disconnected banner; leaving it null hides the banner's retry button.
     */
    protected open val faqId: HelpUrl? = null
    protected open val warningTag: UiEvent? = null
    /**
     * Replaces the base getter, which throws, with a field assigned in initialize.
     */
    override lateinit var errorPlacerHolder: ViewGroup
    private lateinit var eventsLayout: LinearLayout
    private lateinit var emptyEventsLayout: LinearLayout

    protected abstract fun prepareEvents()
    protected abstract fun refreshEvents()
    private fun updateEventsVisibility(hasEvents: Boolean, hasMore: Boolean) {
        eventsLayout.isVisible = hasEvents
        emptyEventsLayout.isVisible = !hasEvents
        seeMoreButton.isVisible = hasMore
    }

    override fun initialize() {
        // The observers registered here dispatch only once the activity is started, by which time
        // the views below have been assigned.
        super.initialize()
        seeMoreButton = findViewById(R.id.events_see_more_button)
        eventsLayout = findViewById(R.id.events_holder)
        emptyEventsLayout = findViewById(R.id.events_empty_holder)
        eventList = findViewById(R.id.event_list)
        errorPlacerHolder = findViewById(R.id.error_placeholder)
        updateEventsVisibility(false, false)
        eventList.adapter = eventsAdapter
        eventList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        viewModel.getDeviceEvents().observe(this) { list ->
            prepareEvents()
            // For example, 3 events give a list of 3 with the down part skipped and no see-more
            // button, while 8 events give the first 5, keep the down part and show see-more.
            eventsAdapter.setShouldSkipDownPart(list.size <= 5)
            eventsAdapter.submitList(list.subList(0, min(5, list.size)))
            updateEventsVisibility(list.isNotEmpty(), list.count() > 5)
        }
        (eventList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    override fun refreshContent() {
        // Cleared first so repeated refreshes never stack banners.
        errorPlacerHolder.removeAllViews()
        eventsAdapter.setItemDisabled(!device.isConnected)
        if (!device.isConnected) {
            errorPlacerHolder.addView(deviceDisconnectedBanner(R.string.motionsensor_disconnected_title, R.string.motionsensor_disconnected_message, faqId, warningTag))
        }
    }

    override fun onResume() {
        super.onResume()
        refreshEvents()
        // Forces the list visible on every resume until the next events emission recalculates
        // visibility.
        eventsLayout.visibility = View.VISIBLE
        emptyEventsLayout.visibility = View.GONE
        viewModel.reloadDevice(deviceId)
    }
}
