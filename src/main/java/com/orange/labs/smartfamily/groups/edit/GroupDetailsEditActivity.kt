/*
 * Screen for editing a device group's name and member devices, or deleting the group. onCreate
 * reads the group id, type, name and device keys from the extras that createIntent writes, and
 * hands them to GroupEditViewModel. It then renders only by observing the view model's
 * filteredDevices and state LiveData. User actions go to the view model: name edits, the device
 * picker's result, save and delete. Each state value maps to one handler that sets the progress
 * bar, save button, error snackbar and name field. A successful update just finishes, while a
 * deletion finishes with RESULT_OK and GROUP_DELETED set.
 */
package com.orange.labs.smartfamily.groups.edit

import app.analytics.DeviceEvent
import app.analytics.ScreenName
import app.analytics.ScreenTag
import app.analytics.ScreenTagWithParams
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.devtool.BaseActivity
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.DeviceKey
import com.orange.smartlife.client.device.DeviceType
import app.core.hideKeyboard
import app.core.requireSerializableExtra
import app.core.requireStringExtra
import app.databinding.GroupDetailsEditBinding
import devicegroups.GroupEditViewModel
import devicelist.DeviceListAdapter
import java.io.Serializable
import logging.Logger2
import devicegroup2.groupTag
import app.ui.util2.DelegatingClickListener
import app.ui.util2.ErrorSnackbarHelper
import app.ui.util2.groupIconRes

class GroupDetailsEditActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any listener or observer is attached, so every handler below can
     * use it, but touching it before onCreate throws.
     */
    lateinit var binding: GroupDetailsEditBinding

    private val viewModel by viewModels<GroupEditViewModel>()

    /**
     * All error snackbars go through this helper object, via showErrorMessage.
     */
    private var uiState: ErrorSnackbarHelper = ErrorSnackbarHelper

    /**
     * Read through deviceType, so it depends on the GROUP_TYPE_EXTRA extra being present and of
     * the right type.
     */
    override val screenTagWithParams: ScreenTagWithParams get()
            = ScreenTagWithParams(ScreenName.GROUP_UPDATE_PAGE, deviceType.groupTag)

    private val adapter by lazy { DeviceListAdapter(this) }

    /**
     * The cast throws if the extra holds anything other than a DeviceType.
     */
    private val deviceType by lazy {
        requireSerializableExtra("GROUP_TYPE_EXTRA") as DeviceType
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These extra keys must match the ones written by createIntent in the companion object.
        val groupId = requireStringExtra("GROUP_ID_EXTRA")
        val groupName = requireStringExtra("GROUP_NAME")
        @Suppress("UNCHECKED_CAST")
        val devicesKeys = requireSerializableExtra("GROUP_DEVICES_KEYS") as List<DeviceKey>
        // The view model is initialised before the binding exists, so its first emissions arrive
        // only once the observers below attach.
        viewModel.initialize(groupId, deviceType, groupName, devicesKeys)

        binding = GroupDetailsEditBinding.inflate(layoutInflater)

        // Tapping an item in the members list opens the same device picker as tapping the
        // container.
        adapter.setClickListener { openDeviceSelection() }
        binding.membersList.adapter = adapter

        binding.icon.setImageResource(deviceType.groupIconRes())

        binding.saveButton.setOnClickListener { submitChanges() }
        // Only the IME Done action commits the name; returning true consumes it, and false lets
        // other actions fall through to default handling.
        binding.nameEditText.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                saveName(v.text.toString())
                true
            } else {
                false
            }
        }
        binding.container.setOnClickListener { openDeviceSelection() }

        setContentView(binding.root)

        viewModel.filteredDevices.observe(this) { this.adapter.replaceItems(it) }
        // Each state is routed to exactly one handler below; a state can re-enable or disable
        // saving and rewrite the name field.
        viewModel.state.observe(this) {
            when (it) {
                GroupEditState.LOADING -> showLoading()
                GroupEditState.UPDATE_IN_PROGRESS -> showUpdateInProgress()
                GroupEditState.UPDATED -> onUpdated()
                GroupEditState.UPDATE_ERROR -> showUpdateFailed()
                GroupEditState.DELETE_IN_PROGRESS -> showDeleteInProgress()
                GroupEditState.DELETED -> onDeleted()
                GroupEditState.DELETE_ERROR -> showDeleteFailed()
                GroupEditState.DATA_MODIFIED -> showDataModified()
                GroupEditState.READY -> showDataUnmodified()
                GroupEditState.DATA_MODIFIED_TOO_LONG_ERROR -> showNameTooLongError()
                GroupEditState.DATA_MODIFIED_EMPTY_ERROR -> showEmptyNameError()
            }
        }
    }

    /**
     * Registered as a field initialiser so it exists before the activity starts, as the Activity
     * Result API requires. A cancelled result or a missing key list leaves the selection
     * unchanged.
     */
    private val deviceSelectLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            val devicesKeys = it.data?.extras?.getSerializable("GROUP_DEVICES_KEYS")
            if (devicesKeys != null) {
                @Suppress("UNCHECKED_CAST")
                viewModel.setSelectedKeys(devicesKeys as List<DeviceKey>)
            }
        }
    }


    private fun submitChanges() {
        // The analytics event is logged before the save, whether or not the save later succeeds.
        reportingManager.clickWithParamsOnScreen(DeviceEvent.GROUP_DETAILS_EDIT_VALIDATE, deviceType.groupTag, ScreenTag.GROUP_DETAILS_EDIT)

        viewModel.saveGroup()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_delete, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.delete_button -> showDeleteConfirmation()
            // The Home arrow finishes without saving, so pending name or device changes are
            // dropped.
            android.R.id.home -> finish()
        }
        // The super result is returned even when the delete or home item was handled here.
        return super.onOptionsItemSelected(item)
    }

    private fun showLoading() {
        Logger2.info("loading")
    }

    private fun showUpdateInProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.saveButton.isEnabled = false
    }

    private fun showDeleteInProgress() {
        Logger2.debug("delete in progress")
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * Rewrites the text field from viewModel.groupName, so the field always shows the name the
     * view model holds.
     */
    private fun showDataModified() {
        restoreName()
        binding.saveButton.isEnabled = true
    }

    private fun showDataUnmodified() {
        restoreName()
        binding.saveButton.isEnabled = false
    }

    /**
     * A too-long name disables Save, while the empty-name case below leaves the button's state as
     * it was.
     */
    private fun showNameTooLongError() {
        binding.saveButton.isEnabled = false
        showErrorMessage(R.string.group_name_too_long_error)
        restoreName()
    }

    private fun showEmptyNameError() {
        showErrorMessage(R.string.group_name_empty_error)
        restoreName()
    }

    /**
     * Save is re-enabled so the user can retry after a failed update.
     */
    private fun showUpdateFailed() {
        showErrorMessage(R.string.device_update_failed)
        binding.progressBar.visibility = View.INVISIBLE
        binding.saveButton.isEnabled = true
    }

    /**
     * Unlike a failed update, a failed delete does not change the save button.
     */
    private fun showDeleteFailed() {
        Logger2.debug("delete failed")
        binding.progressBar.visibility = View.INVISIBLE
        showErrorMessage(R.string.device_delete_failed)
    }

    private fun showErrorMessage(errorMessage: Int) {
        uiState.show(this, binding.root, errorMessage)
    }

    private fun onUpdated() {
        binding.progressBar.visibility = View.INVISIBLE
        // No result is set here, so the caller receives RESULT_CANCELED and can tell an update
        // apart from a deletion.
        finish()
    }

    private fun onDeleted() {
        Logger2.debug("delete succeeded")
        binding.progressBar.visibility = View.INVISIBLE
        // Lets the caller know the group no longer exists, for example so it can close its own
        // details screen.
        val intent = Intent().putExtra(GROUP_DELETED, true)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Pushes the typed name into the view model before leaving. State handlers rewrite the field
     * from viewModel.groupName, so unsaved text would otherwise be lost on return.
     */
    private fun openDeviceSelection() {
        saveName(binding.nameEditText.text.toString())

        reportingManager.clickWithParamsOnScreen(DeviceEvent.GROUP_DETAILS_UPDATE_DEVICES, deviceType.groupTag, ScreenTag.GROUP_DETAILS_EDIT)

        // The current selection is passed in so the picker starts from it; the chosen keys come
        // back through deviceSelectLauncher.
        deviceSelectLauncher.launch(GroupDetailsEditSelectDevicesActivity.createIntent(this, deviceType, viewModel.selectedDeviceKeys))
    }

    private fun showDeleteConfirmation() {
        // Confirming starts the deletion through the view model; its progress and outcome arrive
        // through the state observer.
        val confirmListener = DelegatingClickListener.create { dialog, _ ->
            deleteGroup()
            dialog.dismiss()
        }
        val cancelListener = DelegatingClickListener.create { dialog, _ ->
            Logger2.debug("delete cancelled")
            dialog.dismiss()
        }

        val alertDialog = AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setTitle(R.string.group_details_delete_popup_title)
            .setMessage(R.string.group_details_delete_popup_body)
            .setPositiveButton(R.string.group_details_delete_popup_confirm, confirmListener)
            .setNegativeButton(R.string.group_details_delete_popup_cancel, cancelListener)
            .create()
        alertDialog.show()
    }

    private fun deleteGroup() {
        reportingManager.clickWithParamsOnScreen(DeviceEvent.GROUP_DETAILS_EDIT_DELETE, deviceType.groupTag, ScreenTag.GROUP_DETAILS_EDIT)
        viewModel.deleteGroup()
    }

    /**
     * Sending the name to the view model can trigger a new state, and that state's handler then
     * rewrites the text field.
     */
    private fun saveName(name: String) {
        viewModel.setName(name)
        dismissKeyboard()
    }

    private fun restoreName() {
        binding.nameEditText.setText(viewModel.groupName)
    }

    private fun dismissKeyboard() {
        // Focus is cleared before the keyboard is hidden, so the field no longer shows an active
        // cursor.
        binding.nameEditText.clearFocus()
        hideKeyboard(binding.nameEditText)
    }

    companion object {
        const val GROUP_DELETED = "GROUP_DELETED"

        /**
         * Builds the launch intent; the key list is stored as a Serializable and read back by
         * onCreate with an unchecked cast to List<DeviceKey>.
         */
        fun createIntent(context: Context, groupId: String, deviceType: DeviceType, name: String, deviceKeys: List<DeviceKey>): Intent {
            return Intent(context, GroupDetailsEditActivity::class.java)
                .putExtra("GROUP_ID_EXTRA", groupId)
                .putExtra("GROUP_TYPE_EXTRA", deviceType)
                .putExtra("GROUP_NAME", name)
                .putExtra("GROUP_DEVICES_KEYS", deviceKeys as Serializable)
        }
    }
}
