/*
 * Lets the user remove a linked third-party account of type DLINK. The delete menu item opens a
 * confirmation dialog. Confirming reports the dissociate event and calls deleteAccount on the
 * activity-scoped DLinkConnector. That object's state LiveData then drives the screen:
 * DELETE_IN_PROGRESS shows progressLoader, DELETE_ERROR hides it and shows a snackbar, and DELETED
 * hides it, calls clearDeclined and closes the activity.
 */
package com.orange.labs.smartfamily.home.settings.thirdpartyaccounts.dlink.details

import app.analytics.DeviceEvent
import app.analytics.ScreenTag
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import app.apps.dlink
import com.orange.labs.smartfamily.home.settings.thirdpartyaccounts.DeleteState
import com.orange.labs.smartfamily.home.settings.thirdpartyaccounts.ThirdPartyAccountType
import com.orange.maison.connectee.R
import app.databinding.ConfigureHeaderBindingBase
import app.devtool.BaseActivity
import app.connector.dlink.DLinkConnector
import logging.Logger2
import app.ui.util2.DelegatingClickListener
import app.ui.util2.ErrorSnackbarHelper

class DlinkAccountDetailActivity : BaseActivity() {

    lateinit var binding: ConfigureHeaderBindingBase
    /**
     * viewModels() resolves this lazily, scoped to the activity, so the same instance and its
     * delete state survive a configuration change.
     */
    val viewModel: DLinkConnector by viewModels()
    private var errorPresenter = ErrorSnackbarHelper

    override var screen: ScreenTag = ScreenTag.DLINK_ACCOUNT_DETAILS

    companion object {
        /**
         * The companion helpers take the activity as a parameter instead of capturing it. The
         * analytics event is sent before deleteAccount, so it is recorded whatever the later
         * outcome.
         */
        private fun onDeleteConfirmed(activity: DlinkAccountDetailActivity, dialog: DialogInterface, which: Int) {
            activity.reportingManager.clickWithParamsOnScreen(DeviceEvent.THIRD_PARTY_ACCOUNT_DISSOCIATE, ThirdPartyAccountType.DLINK.name, activity.screen)
            activity.viewModel.deleteAccount()
        }

        private fun onDeleteCancelled(dialog: DialogInterface, which: Int) {
            Logger2.log("delete cancelled")
        }

        /**
         * Null and any other DeleteState value fall into the empty branch and leave the screen
         * unchanged.
         */
        private fun handleDeleteState(activity: DlinkAccountDetailActivity, it: DeleteState?) {
            when (it) {
                DeleteState.DELETE_ERROR -> activity.onDeleteFailed()
                DeleteState.DELETE_IN_PROGRESS -> activity.showDeleteProgress()
                DeleteState.DELETED -> activity.onDeleteSucceeded()
                else -> {}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ConfigureHeaderBindingBase.inflate(layoutInflater)
        setContentView(binding.root)

        // LiveData redelivers its latest value to this observer after recreation, so a DELETED
        // state reached during a rotation still finishes the new instance.
        viewModel.getState().observe(this) { handleDeleteState(this, it) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_delete, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.delete_button) {
            showDeleteDialog()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showDeleteProgress() {
        Logger2.log("delete in progress")
        binding.progressLoader.visibility = View.VISIBLE
    }

    private fun showErrorMessage(resId: Int) {
        errorPresenter.show(this, binding.root, resId)
    }

    private fun showDeleteDialog() {
        val positiveCallback = DelegatingClickListener.create { dialog, which -> onDeleteConfirmed(this, dialog, which) }
        val negativeCallback = DelegatingClickListener.create { dialog, which -> onDeleteCancelled(dialog, which) }
        val dialog: Dialog = AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setTitle(R.string.third_party_account_details_delete_popup_title)
            .setMessage(R.string.third_party_account_details_delete_popup_body)
            .setPositiveButton(R.string.action_dissociate, positiveCallback)
            .setNegativeButton(R.string.action_cancel, negativeCallback)
            .create()
        // These calls come after create() because they take the built Dialog, which does not exist
        // when the listeners are handed to the builder.
        positiveCallback.attachToDialog(dialog)
        negativeCallback.attachToDialog(dialog)
        dialog.show()
    }

    private fun onDeleteFailed() {
        Logger2.log("delete failed")
        // INVISIBLE keeps the loader's layout space. The menu stays available, so the user can try
        // again after the snackbar.
        binding.progressLoader.visibility = View.INVISIBLE
        showErrorMessage(R.string.device_delete_failed)
    }

    private fun onDeleteSucceeded() {
        Logger2.log("delete succeeded")
        binding.progressLoader.visibility = View.INVISIBLE
        // This runs before finish(), so it completes before the screen closes.
        dlink.clearDeclined(appPreferences)
        finish()
    }

}
