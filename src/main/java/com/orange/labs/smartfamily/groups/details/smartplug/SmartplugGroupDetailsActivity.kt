/*
 * Shows a group of smart plugs with a single power switch and turns the whole group on or off
 * through GroupViewModel, keyed by the group id from the launching intent. The view model's
 * summary stream sets the name, the switch state and whether controls are enabled. It also
 * inflates a disconnected message the first time the group is reported as not enabled. While the
 * activity is resumed, it listens on EventBus for device changes and forwards them to
 * DeviceRepository. A switch tap updates the switch at once and hands the view model a callback
 * that restores the previous state.
 */
package com.orange.labs.smartfamily.groups.details.smartplug

import app.analytics.UiEvent
import app.analytics.DeviceEvent
import app.analytics.ScreenName
import app.analytics.ScreenTag
import app.analytics.ScreenTagWithParams
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.orange.labs.smartfamily.HomeEvent
import com.orange.labs.smartfamily.groups.edit.GroupDetailsEditActivity
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.DeviceType
import com.orange.smartlife.client.group.Group
import app.core.getBooleanExtra
import app.core.requireStringExtra
import app.databinding.DisconnectedObjectMessageBinding
import app.databinding.SmartPlugsGroupBindingBase
import app.device3.DeviceUpdate
import app.devicegroup.DeviceRepository
import app.devicegroup.SwitchableDeviceItem
import app.devtool.AppEvent
import app.devtool.BaseActivity
import app.devtool.EventBus
import app.help.HelpUrl
import devicegroup2.groupTag
import app.group2.GroupViewModel
import app.group2.GroupViewModelFactory

/**
 * Displays the detail of a Smartplug [Group].
 */
class SmartplugGroupDetailsActivity : BaseActivity() {

    lateinit var binding: SmartPlugsGroupBindingBase

    /**
     * Kept after the first inflation, so the message is added to errorPlaceholder only once; later
     * disconnections only make the placeholder visible again.
     */
    private var disconnectedMessage: DisconnectedObjectMessageBinding? = null

    private val viewModel by viewModels<GroupViewModel> {
        val groupId = requireStringExtra(GROUP_ID_EXTRA)
        GroupViewModelFactory(groupId)
    }

    private fun onActivityResult(result: ActivityResult) {
        // Closes only when the edit screen returns OK and flags GROUP_DELETED as true.
        if (result.resultCode == Activity.RESULT_OK && getBooleanExtra(result.data, GroupDetailsEditActivity.GROUP_DELETED) == true) {
            finish()
        }
    }

    /**
     * Registered at construction, before the activity is started, as the result API requires; each
     * result goes to onActivityResult.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onActivityResult(it)
    }

    override fun onEvent(event: AppEvent) {
        super.onEvent(event)
        when (event.type) {
            HomeEvent.DEVICE_CHANGE -> {
                // Safe cast: a DEVICE_CHANGE event whose payload is null or is not a DeviceUpdate
                // is ignored.
                val deviceUpdate = event.payload as? DeviceUpdate
                deviceUpdate?.apply {
                    DeviceRepository.applyDeviceEvent(deviceUpdate)
                }
            }
            else -> {}
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit_group, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.modify_group_button -> onEditClicked()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SmartPlugsGroupBindingBase.inflate(layoutInflater)
        binding.powerSwitch.setOnClickListener(::onToggleClick)

        setContentView(binding.root)

        viewModel.summary.observe(this) { onStateChanged(it) }
    }

    private fun onToggleClick(view: View) {
        toggleSwitch()
    }

    private fun inflateDisconnectedMessage(): DisconnectedObjectMessageBinding {
        val viewBinding = DisconnectedObjectMessageBinding.inflate(layoutInflater, binding.errorPlaceholder, true)
        viewBinding.setTitle(getString(R.string.group_disconnected_title))
        viewBinding.setMessage(getString(R.string.group_smartplugs_disconnected_message))
        val faqId = HelpUrl.ERROR_SMARTPLUGS_GROUP_DISCONNECTED
        // The retry button serves as a help link and is hidden when the help URL is not valid, so
        // the listener set below only fires for a valid URL.
        viewBinding.retryButton.visibility = if (faqId.isUrlValid) View.VISIBLE else View.GONE
        viewBinding.retryButton.setOnClickListener { onDisconnectedHelpClick(faqId, it) }
        return viewBinding
    }

    private fun onDisconnectedHelpClick(faqId: HelpUrl, view: View) {
        reportingManager.onElementClick(UiEvent.DISCONNECTED_GROUP_HELP, screenTagWithParams)
        faqId.open(this)
    }

    /**
     * Called for every summary emission. enabled drives both the controls and the disconnected
     * message.
     */
    private fun onStateChanged(summary: SwitchableDeviceItem) {
        val configured = summary.enabled

        // enable the control and show/hide the warning
        binding.controlButton.isEnabled = configured
        binding.warningIcon.visibility = if (configured) View.GONE else View.VISIBLE
        binding.separatorHeader.visibility = if (configured) View.VISIBLE else View.INVISIBLE
        binding.errorPlaceholder.visibility = if (configured) View.GONE else View.VISIBLE

        // show/hide disconnected text
        if (!configured && disconnectedMessage == null) {
            // Example: the emissions enabled false, then true, then false inflate the message
            // once. The true emission hides errorPlaceholder without removing the message, and the
            // second false shows it again.
            disconnectedMessage = inflateDisconnectedMessage()
        }

        binding.nameText.text = summary.group.name
        // Each summary emission passes the group's enabled flag and state to the switch, after any
        // optimistic change made in toggleSwitch.
        binding.powerSwitch.updateState(summary.group, summary.enabled, summary.state)
    }


    private fun onEditClicked() {
        val type = DeviceType.SMARTPLUG
        reportingManager.clickWithParamsOnScreen(
            DeviceEvent.GROUP_DETAILS_EDIT,
            type.groupTag,
            ScreenTag.GROUP_DETAILS
        )
        // group.value is null until the view model has the group, in which case an edit tap is
        // reported but nothing opens.
        viewModel.group.value?.let {
            val intent = GroupDetailsEditActivity.createIntent(this, it.groupId, type, it.name, it.devices)
            resultLauncher.launch(intent)
        }
    }

    private fun toggleSwitch() {
        // Optimistic toggle: the switch flips before the command is sent. Example: selected true
        // becomes false, "off" is reported and turnOff is called, and its callback posts a reset
        // to true, restoring the previous look.
        if (binding.powerSwitch.isSelected) {
            binding.powerSwitch.isSelected = false
            reportingManager.clickWithParams(DeviceEvent.GROUP_ACTION_ON_OFF, "off", screenTagWithParams)
            // post queues the revert on the view's message queue, so it is applied on the UI
            // thread whichever thread runs the callback.
            viewModel.turnOff { binding.powerSwitch.post { binding.powerSwitch.isSelected = true } }
        } else {
            binding.powerSwitch.isSelected = true
            reportingManager.clickWithParams(DeviceEvent.GROUP_ACTION_ON_OFF, "on", screenTagWithParams)
            viewModel.turnOn { binding.powerSwitch.post { binding.powerSwitch.isSelected = false } }
        }
    }

    override fun onResume() {
        super.onResume()
        // Subscribing only while resumed and unsubscribing in onPause means device changes that
        // arrive while the screen is in the background do not reach onEvent.
        EventBus.subscribe(this, HomeEvent.DEVICE_CHANGE)
    }

    override fun onPause() {
        super.onPause()
        EventBus.unsubscribe(this)
    }

    override val screenTagWithParams: ScreenTagWithParams
        get() = ScreenTagWithParams(
            ScreenName.GROUP_DETAILS_PAGE,
            DeviceType.SMARTPLUG.groupTag
        )

    companion object {
        private const val GROUP_ID_EXTRA = "GROUP_ID_EXTRA"

        /** Creates a new intent to [SmartplugGroupDetailsActivity] */
        fun createIntent(context: Context, groupId : String) =
            Intent(context, SmartplugGroupDetailsActivity::class.java).putExtra(GROUP_ID_EXTRA, groupId)
    }
}
