/*
 * Shows the detail screen for a Tuya-based third-party account, where the intent's connector type
 * picks a profile for the view model. The activity reads from the view model the window title,
 * header text, logo, its description and the analytics screen tag. Deletion follows the same steps
 * as the Lorvivik screen. A confirmed dialog calls deleteAccount, and the observed delete state
 * then shows the loader, an error or closes the screen.
 */
package com.orange.labs.smartfamily.home.settings.thirdpartyaccounts.tuya.details

import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import app.analytics.DeviceEvent
import app.analytics.ScreenTag
import app.core.requireSerializableExtra
import app.devtool.BaseActivity
import logging.Logger2
import app.tuya.TuyaAppProfile
import app.databinding.ThirdPartyTuyaAccountDetailBinding
import app.ui.util2.DelegatingClickListener
import app.ui.util2.ErrorSnackbarHelper
import com.orange.labs.smartfamily.home.settings.thirdpartyaccounts.DeleteState
import com.orange.labs.smartfamily.home.settings.thirdpartyaccounts.ThirdPartyAccountType
import com.orange.maison.connectee.R
import tuya.thirdparty.TuyaThirdPartyItem
import tuya.thirdparty.TuyaThirdPartyViewModelFactory

/**
 * Runs the same dissociate flow as the Lorvivik screen. Here the title, header text, logo and
 * analytics screen tag come from a view model built for the connector type passed in the intent.
 */
class TuyaAccountDetailActivity : BaseActivity() {

    /**
     * The factory lambda runs on first access to viewModel, which is the setTitle call in
     * onCreate, so the "connector_type" extra is read then and must already be in the launching
     * intent.
     */
    val viewModel: TuyaThirdPartyItem  by viewModels {
        TuyaThirdPartyViewModelFactory(TuyaAppProfile.forConnectorType(requireSerializableExtra("connector_type")))
    }

    private var errorHandler = ErrorSnackbarHelper

    lateinit var binding: ThirdPartyTuyaAccountDetailBinding

    /**
     * The starting value applies only until onCreate replaces it with the view model's tag, so
     * analytics sent later use the connector-specific tag.
     */
    override var screen: ScreenTag = ScreenTag.SMARTLIFE_ACCOUNT_DETAILS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come after super.onCreate, because the view model is built on this first access and
        // needs the activity's intent and lifecycle ready.
        setTitle(viewModel.getAppName())

        binding = ThirdPartyTuyaAccountDetailBinding.inflate(layoutInflater)
        val title: TextView = binding.configureHeaderTitle
        title.setText(viewModel.getAccountDetailTitle(this))
        val logo: ImageView = binding.logoThirdParty
        // getAccountState supplies the drawable resource id for the logo. Its content description
        // is set next so the icon keeps a readable label.
        logo.setImageResource(viewModel.getAccountState())
        logo.contentDescription = viewModel.getIconContentDescription(this)
        setContentView(binding.root)
        // Set after the views are configured and before any dissociate event can be sent, because
        // onDissociateConfirmed reads screen.
        screen = viewModel.getThirdPartyInfo()
        // Observed last, once binding exists, because the state handlers update
        // binding.progressLoader.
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
        // The delete item is handled and then passed on to super like any other item, so the
        // method returns whatever super returns.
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
        positiveListener.attachToDialog(dialog)
        negativeListener.attachToDialog(dialog)
        dialog.show()
    }

    private fun onDissociateConfirmed(dialog: DialogInterface, which: Int) {
        // The account type sent is always the SMARTLIFE constant, and only the screen tag varies
        // with the connector type.
        reportingManager.clickWithParamsOnScreen(DeviceEvent.THIRD_PARTY_ACCOUNT_DISSOCIATE, ThirdPartyAccountType.SMARTLIFE.name, screen)
        viewModel::deleteAccount.invoke()
    }

    private fun onDeleteCancelled(dialog: DialogInterface, which: Int) {
        Logger2.log("delete cancelled")
    }

    /**
     * The same mapping as the Lorvivik screen, and null or unlisted states change nothing.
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

    /**
     * Unlike the Lorvivik screen, success only hides the loader and closes the screen. Nothing is
     * removed locally here.
     */
    private fun onDeleteSucceeded() {
        Logger2.log("delete succeeded")
        binding.progressLoader.visibility = View.INVISIBLE
        finish()
    }

    private fun onDeleteFailed() {
        Logger2.log("delete failed")
        // The loader is hidden and the screen stays open so the delete can be tried again from the
        // menu.
        binding.progressLoader.visibility = View.INVISIBLE
        showErrorMessage(R.string.device_delete_failed)
    }

    private fun showErrorMessage(@StringRes messageRes: Int) {
        errorHandler.show(this,binding.root, messageRes)
    }

    companion object
}
