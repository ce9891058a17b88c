/*
 * Shows one Lorvivik account's detail screen, and its menu action leads to a confirmation dialog
 * before the account is deleted through the activity-scoped view model. Deletion progress comes
 * back only through the view model's state, which onCreate observes. That state drives the loader,
 * the error message or the close of the screen. The dialog callbacks only start the delete, and
 * every outcome is handled in onDeleteStateChanged.
 */
package com.orange.labs.smartfamily.home.settings.thirdpartyaccounts.lorvivik.details

import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import app.analytics.DeviceEvent
import app.analytics.ScreenTag
import app.connector.OverkizConnector
import app.devtool.BaseActivity
import logging.Logger2
import app.apps.lorvivik
import app.databinding.ThirdPartyAccountDetailBinding
import app.ui.util2.DelegatingClickListener
import app.ui.util2.ErrorSnackbarHelper
import com.orange.labs.smartfamily.home.settings.thirdpartyaccounts.DeleteState
import com.orange.labs.smartfamily.home.settings.thirdpartyaccounts.ThirdPartyAccountType
import com.orange.maison.connectee.R

/**
 * Shows a Lorvivik third-party account and offers a menu action to dissociate it. The screen closes
 * itself once the view model reports the account deleted.
 */
class LorvivikAccountDetailActivity : BaseActivity() {

    /**
     * Created lazily by viewModels() and scoped to this activity, so a delete already under way
     * and its state are kept when the activity is recreated.
     */
    val viewModel: OverkizConnector by viewModels()
    private var errorHandler = ErrorSnackbarHelper

    lateinit var binding: ThirdPartyAccountDetailBinding

    /**
     * The tag is fixed for this screen and is also passed as the screen in the dissociate
     * analytics event.
     */
    override var screen: ScreenTag = ScreenTag.LORVIVIK_ACCOUNT_DETAILS
        private set


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ThirdPartyAccountDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered after binding is assigned, because every state handler touches the lateinit
        // binding and would fail if a value arrived first.
        viewModel.getState().observe(this) { onDeleteStateChanged(it) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_delete, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.delete_button -> showDeleteDialog()
        }
        // Even for the delete item, the result comes from super, so other items such as navigation
        // keep their default handling.
        return super.onOptionsItemSelected(item)
    }

    private fun showDeleteDialog() {
        val positiveListener = DelegatingClickListener.create(this::onDissociateConfirmed)
        val negativeListener = DelegatingClickListener.create(this::onDeleteCancelled)


        val dialog = AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setTitle(R.string.third_party_account_details_delete_popup_title)
            .setMessage(R.string.third_party_account_details_delete_popup_body)
            .setPositiveButton(R.string.action_dissociate, positiveListener)
            .setNegativeButton(R.string.action_cancel, negativeListener).create()
        // Attaching needs the dialog instance, so it can only happen after create(), and both
        // calls must come before show().
        positiveListener.attachToDialog(dialog)
        negativeListener.attachToDialog(dialog)
        dialog.show()
    }

    private fun onDissociateConfirmed(dialog: DialogInterface, which: Int) {
        reportingManager.clickWithParamsOnScreen(DeviceEvent.THIRD_PARTY_ACCOUNT_DISSOCIATE, ThirdPartyAccountType.LORVIVIK.name, screen)
        // Only starts the delete, and the loader appears only once the view model reports
        // DELETE_IN_PROGRESS.
        viewModel::deleteAccount.invoke()
    }

    private fun onDeleteCancelled(dialog: DialogInterface, which: Int) {
        Logger2.log("delete cancelled")
    }

    /**
     * A null value or any state not listed falls to the empty branch and leaves the screen as it
     * is.
     */
    private fun onDeleteStateChanged(state: DeleteState?) {
        when (state) {
            DeleteState.DELETE_IN_PROGRESS -> showDeleteProgress()
            DeleteState.DELETED -> onDeleteSucceeded()
            DeleteState.DELETE_ERROR -> onDeleteFailed()
            else -> {}
        }
    }

    private fun showDeleteProgress() {
        Logger2.log("delete in progress")
        binding.progressLoader.visibility = View.VISIBLE
    }

    private fun onDeleteSucceeded() {
        Logger2.log("delete succeeded")
        // Hidden before finish() so the loader is not left showing while the activity closes.
        binding.progressLoader.visibility = View.INVISIBLE
        // The local Lorvivik entry is removed only after the view model reports DELETED, then the
        // screen closes.
        lorvivik.clearDeclined(appPreferences)
        finish()
    }

    private fun onDeleteFailed() {
        Logger2.log("delete failed")
        binding.progressLoader.visibility = View.INVISIBLE
        // After a failure the screen stays open with the loader hidden, so the user can open the
        // menu and try the delete again.
        showErrorMessage(R.string.device_delete_failed)
    }

    private fun showErrorMessage(@StringRes messageRes: Int) {
        errorHandler.show(this,binding.root, messageRes)
    }

    companion object

}
