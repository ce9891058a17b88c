/*
 * Shows a shutter group's details and sends open, close, stop and "my" position commands for it
 * through GroupViewModel. The view model is keyed by the group id that createIntent puts in the
 * launching intent. Its groupAndShutters stream supplies both the bound group and the enabled
 * flag. Each button first records an analytics click, then asks the view model to act, passing a
 * callback that shows an error snackbar. Editing opens GroupDetailsEditActivity through a result
 * launcher, and this screen closes itself when the edit screen reports that the group was deleted.
 */
package com.orange.labs.smartfamily.groups.details.shutter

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
import com.orange.labs.smartfamily.groups.edit.GroupDetailsEditActivity
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.DeviceType
import com.orange.smartlife.client.group.Group
import app.core.getBooleanExtra
import app.core.requireStringExtra
import app.databinding.ActivityShutterGroupDetailsBinding
import app.databinding.DisconnectedObjectMessageBinding
import app.devtool.BaseActivity
import app.groupview.GroupViewModel
import app.groupview.GroupViewModelFactory
import devicegroup2.groupTag
import app.ui.util2.ErrorSnackbarHelper

class ShutterGroupDetailsActivity : BaseActivity() {

    lateinit var binding: ActivityShutterGroupDetailsBinding

    /**
     * Created lazily on first access, which happens in onCreate, so the group id extra must
     * already be in the intent; the factory builds the view model for that id.
     */
    private val viewModel by viewModels<GroupViewModel> {
        val groupId = requireStringExtra(GROUP_ID_EXTRA)
        GroupViewModelFactory(groupId)
    }

    private fun onActivityResult(result: ActivityResult) {
        // Only an OK result whose data carries GROUP_DELETED as true closes the screen; a
        // cancelled edit, or a false or absent flag, keeps it open.
        if (result.resultCode == Activity.RESULT_OK && getBooleanExtra(result.data, GroupDetailsEditActivity.GROUP_DELETED) == true) {
            finish()
        }
    }

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onActivityResult(it)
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

        // Falls through to the superclass for every item, including the two handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityShutterGroupDetailsBinding.inflate(layoutInflater)
        binding.myButton.setOnClickListener(::handleMyClick)
        binding.stopButton.setOnClickListener(::handleStopClick)
        binding.openButton.setOnClickListener(::handleOpenClick)
        binding.closeButton.setOnClickListener(::handleCloseClick)

        setContentView(binding.root)

        // Observation is tied to this activity's lifecycle, so updates stop once it is destroyed.
        viewModel.groupAndShutters.observe(this) { onGroupStateChanged(it) }
    }

    private fun handleMyClick(view: View) {
        onMyClicked()
    }

    private fun handleStopClick(view: View) {
        onStopClicked()
    }

    private fun handleOpenClick(view: View) {
        onOpenClicked()
    }

    private fun handleCloseClick(view: View) {
        onCloseClicked()
    }

    private fun inflateDisconnectedMessage(): DisconnectedObjectMessageBinding {
        // Attaching to errorPlaceholder adds the message view immediately; the caller does not use
        // the returned binding.
        val viewBinding = DisconnectedObjectMessageBinding.inflate(layoutInflater, binding.errorPlaceholder, true)
        viewBinding.setTitle(getString(R.string.group_shutter_disconnected_title))
        viewBinding.setMessage(getString(R.string.group_shutter_disconnected_message))
        return viewBinding
    }

    private fun onGroupStateChanged(groupAndActivatedState: Pair<Group, Boolean>) {
        val (group, enabled) = groupAndActivatedState
        binding.group = group
        binding.setSelected(enabled)

        // Clearing first means each emission leaves at most one disconnected message. Two
        // enabled=false emissions in a row still show a single view, and enabled=true removes it.
        binding.errorPlaceholder.removeAllViews()
        if (!enabled) {
            inflateDisconnectedMessage()
        }
    }

    private fun showErrorDialog() {
        ErrorSnackbarHelper.show(this, binding.root, R.string.error)
    }

    private fun onOpenClicked() {
        reportingManager.onElementClick(UiEvent.GROUP_ACTION_OPEN, screenTagWithParams)
        viewModel.open { showErrorDialog() }
    }

    private fun onCloseClicked() {
        reportingManager.onElementClick(UiEvent.GROUP_ACTION_CLOSE, screenTagWithParams)
        viewModel.close { showErrorDialog() }
    }

    private fun onStopClicked() {
        reportingManager.onElementClick(UiEvent.GROUP_ACTION_STOP, screenTagWithParams)
        viewModel.stop { showErrorDialog() }
    }

    private fun onMyClicked() {
        reportingManager.onElementClick(UiEvent.GROUP_ACTION_MY, screenTagWithParams)
        viewModel.moveToMyPosition { showErrorDialog() }
    }

    override val screenTagWithParams: ScreenTagWithParams
        get() = ScreenTagWithParams(
            ScreenName.GROUP_DETAILS_PAGE,
            DeviceType.SHUTTER.groupTag
        )

    private fun onEditClicked() {
        val type = DeviceType.SHUTTER
        reportingManager.clickWithParamsOnScreen(
            DeviceEvent.GROUP_DETAILS_EDIT,
            type.groupTag,
            ScreenTag.GROUP_DETAILS
        )
        // binding.group is set only by onGroupStateChanged, so before the first emission an edit
        // tap is reported but opens nothing.
        binding.group?.let {
            val intent = GroupDetailsEditActivity.createIntent(this, it.groupId, type, it.name, it.devices)
            resultLauncher.launch(intent)
        }
    }

    companion object {
        private const val GROUP_ID_EXTRA = "GROUP_ID_EXTRA"

        /**
         * Pairs with the GROUP_ID_EXTRA read in the view model factory; callers should use this
         * rather than building the intent themselves.
         */
        fun createIntent(context: Context, groupId:String): Intent {
            return Intent(context, ShutterGroupDetailsActivity::class.java)
                .putExtra(GROUP_ID_EXTRA, groupId)
        }
    }
}
