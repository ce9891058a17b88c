/*
 * Shows and controls a group of colored light bulbs, identified by a group id passed in the
 * launching intent. The activity observes the group's state from GroupLightViewModel and redraws
 * the title, the power switch, and either the bulb settings panel or a disconnected message. It is
 * the listener for the settings panel, so each power, color, brightness, tab or ambiance action is
 * reported to analytics and then forwarded to the view model. While resumed, it takes
 * device-change events from EventBus and hands their DeviceUpdate payloads to DeviceRepository.
 * The edit screen opens through an activity-result launcher, and this screen closes when that
 * result says the group was deleted.
 */
package com.orange.labs.smartfamily.groups.details.coloredlightbulb

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.analytics.DeviceEvent
import app.analytics.ScreenName
import app.analytics.ScreenTag
import app.analytics.ScreenTagWithParams
import app.analytics.UiEvent
import app.bulb.Ambiance
import app.bulb.BulbSettingsListener
import app.bulb.toBulbMode
import app.core.Throttler
import app.core.getBooleanExtra
import app.core.requireStringExtra
import app.databinding.ColoredLightbulbGroupDetailsBinding
import app.databinding.DisconnectedObjectMessageBinding
import app.device3.DeviceUpdate
import app.devicegroup.DeviceRepository
import app.devicegroup.SwitchableDeviceItem
import devicegroup2.groupTag
import app.devtool.AppEvent
import app.devtool.BaseActivity
import app.devtool.EventBus
import app.group.GroupLightViewModel
import app.group.GroupLightViewModelFactory
import app.help.HelpUrl
import lightcolor.LightColor
import com.orange.labs.smartfamily.HomeEvent
import com.orange.labs.smartfamily.devices.coloredlightbulb.common.TabIndex
import com.orange.labs.smartfamily.groups.edit.GroupDetailsEditActivity
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.DeviceType

class ColoredLightBulbGroupDetailsActivity : BaseActivity(), BulbSettingsListener {

    /**
     * The view model is created lazily on first access, which happens in onCreate's observe call.
     * Its factory reads GROUP_ID_EXTRA, so the activity must be started with that extra, as
     * newIntent does.
     */
    private val viewModel by viewModels<GroupLightViewModel> {
        GroupLightViewModelFactory(requireStringExtra(GROUP_ID_EXTRA))
    }

    /**
     * Used only for color-mode changes, so a burst of color picks from the panel is not sent to
     * the view model one by one.
     */
    private val throttler = Throttler(1000)

    /**
     * This is registered as a field initializer, so it exists before the activity starts. The
     * screen finishes only when the result is RESULT_OK and GROUP_DELETED is true; a null or false
     * extra keeps it open.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK && getBooleanExtra(it.data, "GROUP_DELETED") == true) finish()
    }

    lateinit var binding: ColoredLightbulbGroupDetailsBinding

    override val screenTagWithParams: ScreenTagWithParams
        get() = ScreenTagWithParams(
            ScreenName.GROUP_DETAILS_PAGE,
            DeviceType.COLORED_LIGHT_BULB.groupTag)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ColoredLightbulbGroupDetailsBinding.inflate(layoutInflater)
        // The panel starts from the default hue/saturation and a dimmer level of 100 until group
        // state arrives. Setting the listener routes the panel's callbacks to the overrides below.
        binding.bulbSettings.apply {
            setTabs(listOf(TabIndex.COLOR_TAB, TabIndex.WHITE_TAB, TabIndex.AMBIANCE_TAB))
            colorMode = LightColor.defaultHueSaturation
            dimmerLevel = 100
            listener = this@ColoredLightBulbGroupDetailsActivity
        }
        binding.powerSwitch.setOnClickListener { onPowerButtonClicked(it) }
        setContentView(binding.root)

        // Every emission from histogram redraws the screen through applyViewState.
        viewModel.histogram.observe(this, ::applyViewState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit_group, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.modify_group_button -> openGroupEdit()
        }
        // Both handled items still fall through to super, and its result is what gets returned.
        return super.onOptionsItemSelected(item)
    }

    private fun openGroupEdit() {
        reportingManager.clickWithParamsOnScreen(DeviceEvent.GROUP_DETAILS_EDIT,
            DeviceType.COLORED_LIGHT_BULB.groupTag,
            ScreenTag.GROUP_DETAILS)
        // If the group has not loaded yet, the click is still reported but no edit screen opens.
        val group = viewModel.group.value ?: return
        launcher.launch(GroupDetailsEditActivity.createIntent(this,
            group.groupId,
            DeviceType.COLORED_LIGHT_BULB,
            group.name,
            group.devices,
        ))
    }

    /**
     * For a disabled group, the settings panel is removed, and the separators become invisible so
     * they still keep their space. The placeholder then shows the disconnected message, which is
     * rebuilt on every disabled state.
     */
    private fun applyViewState(group: SwitchableDeviceItem) {
        with(binding) {
            val enabled = group.enabled
            icon.isEnabled = enabled
            warningIcon.visibility = if (!enabled) View.VISIBLE else View.GONE
            bulbSettings.visibility = if (enabled) View.VISIBLE else View.GONE
            separatorHeader.visibility = if (enabled) View.VISIBLE else View.INVISIBLE
            separatorFooter.visibility = if (enabled) View.VISIBLE else View.INVISIBLE
            errorPlaceholder.visibility = if (!enabled) View.VISIBLE else View.GONE
            if (!enabled) showDisconnectedMessage()
            title.text = group.group.name
            powerSwitch.updateState(group.group, enabled, group.state)
        }
    }

    private fun togglePower() {
        with(binding) {
            // The switch is flipped before the request is sent, so the UI responds at once.
            // Selected means on, so a selected switch sends turnOff.
            if (powerSwitch.isSelected) {
                powerSwitch.isSelected = false
                reportingManager.clickWithParams(DeviceEvent.GROUP_ACTION_ON_OFF,
                    "off",
                    screenTagWithParams)
                // Callback puts the switch back to its previous state
                viewModel.turnOff {
                    powerSwitch.post { powerSwitch.isSelected = true }
                }
            } else {
                powerSwitch.isSelected = true
                reportingManager.clickWithParams(DeviceEvent.GROUP_ACTION_ON_OFF,
                    "on",
                    screenTagWithParams)
                // This mirrors the off branch. The callback restores the unselected state, and
                // post queues that change on the view's UI thread.
                viewModel.turnOn {
                    powerSwitch.post { powerSwitch.isSelected = false }
                }
            }
        }
    }

    override fun onColorModeChanged(colorMode: LightColor) {
        when (colorMode) {
            is LightColor.HueSaturation -> reportingManager.onElementClick(UiEvent.SELECT_BULBS_GROUP_COLOR, screenTagWithParams)
            else -> reportingManager.onElementClick(UiEvent.SELECT_BULBS_GROUP_WHITE_TEMPERATURE, screenTagWithParams)
        }
        // Analytics fire on every change, but only the view-model update goes through the
        // throttler.
        throttler.runThrottled { viewModel.setColorMode(colorMode) }
    }

    /**
     * The same value is sent as a string parameter to analytics and as the brightness to the view
     * model.
     */
    override fun onTemperatureChanged(value: Int) {
        reportingManager.clickWithParams(DeviceEvent.SELECT_BULBS_GROUP_LUMINOSITY,
            value.toString(),
            screenTagWithParams)
        viewModel.setBrightness(value)
    }

    override fun onTabSelected(tabIndex: TabIndex) {
        reportingManager.onElementClick(mapTabToBulbsTab(tabIndex), screenTagWithParams)
        // The selected tab is converted to a bulb mode with toBulbMode and applied to the whole
        // group.
        viewModel.setMode(tabIndex.toBulbMode())
    }

    /**
     * An ambiance applies three settings in order: mode, then color, then brightness. None of them
     * is throttled.
     */
    override fun onAmbianceSelected(ambiance: Ambiance) {
        reportingManager.clickWithParams(DeviceEvent.SELECT_BULBS_GROUP_AMBIANCE,
            getString(ambiance.label),
            screenTagWithParams)
        viewModel.setMode(ambiance.toBulbMode())
        viewModel.setColorMode(ambiance.colorMode)
        viewModel.setBrightness(ambiance.luminosity)
    }

    /**
     * Unsubscribing here pairs with subscribing in onResume, so device changes are only handled
     * while the screen is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        EventBus.unsubscribe(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.subscribe(this, HomeEvent.DEVICE_CHANGE)
    }

    /**
     * This when covers every TabIndex value, so adding a tab forces a new analytics mapping.
     */
    private fun mapTabToBulbsTab(tab: TabIndex) = when (tab) {
        TabIndex.COLOR_TAB -> UiEvent.SHOW_BULBS_GROUP_COLOR_TAB
        TabIndex.WHITE_TAB -> UiEvent.SHOW_BULBS_GROUP_TEMPERATURE_TAB
        TabIndex.AMBIANCE_TAB -> UiEvent.SHOW_BULBS_GROUP_AMBIANCE_TAB
    }

    override fun onEvent(event: AppEvent) {
        super.onEvent(event)

        // Payloads that are not a DeviceUpdate are ignored.
        if (event.type == HomeEvent.DEVICE_CHANGE) {
            (event.payload as? DeviceUpdate)?.let { update ->
                DeviceRepository.applyDeviceEvent(update)
            }
        }
    }

    private fun onPowerButtonClicked(it: View) {
        togglePower()
    }

    private fun showDisconnectedMessage(): DisconnectedObjectMessageBinding {
        // Clearing the placeholder first stops messages from stacking when several disabled states
        // arrive in a row.
        binding.errorPlaceholder.removeAllViews()
        val disconnectedViewBinding = DisconnectedObjectMessageBinding.inflate(layoutInflater,
            binding.errorPlaceholder,
            true)

        disconnectedViewBinding.setTitle(getString(R.string.group_disconnected_title))
        disconnectedViewBinding.setMessage(getString(R.string.group_bulbs_disconnected_message))

        val helpUrl = HelpUrl.ERROR_BULBS_GROUP_DISCONNECTED
        with(disconnectedViewBinding.retryButton) {
            // The help button is shown only when the help URL is valid. A click is reported before
            // the URL opens.
            visibility = if (helpUrl.isUrlValid) View.VISIBLE else View.GONE
            setOnClickListener {
                reportingManager.onElementClick(UiEvent.DISCONNECTED_GROUP_HELP, screenTagWithParams)
                helpUrl.open(this@ColoredLightBulbGroupDetailsActivity)
            }
        }

        return disconnectedViewBinding
    }

    companion object {
        private const val GROUP_ID_EXTRA = "GROUP_ID_EXTRA"

        /**
         * This is the intended way to start the screen, because it sets the group id that the view
         * model factory requires.
         */
        fun newIntent(context: Context, groupId: String): Intent {
            return Intent(context, ColoredLightBulbGroupDetailsActivity::class.java)
                .putExtra(GROUP_ID_EXTRA, groupId)
        }
    }
}
