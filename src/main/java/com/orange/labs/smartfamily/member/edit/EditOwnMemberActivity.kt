/*
 * Shows the signed-in member's login and lets them sign out behind a confirmation dialog. Tapping
 * the button reports an analytics event and then opens the dialog; only its positive button goes
 * on to reset the cached flag and restart the app. The session is fetched lazily from the service
 * locator and shared by the login display and the sign-out step.
 */
package com.orange.labs.smartfamily.member.edit

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.ServiceLocator
import app.analytics.ScreenTag
import app.analytics.UiEvent
import app.databinding.EditOwnMemberBinding
import app.devtool.BaseActivity
import com.orange.maison.connectee.R

class EditOwnMemberActivity : BaseActivity() {

    /**
     * First used by displayLogin during onCreate, which is when it is fetched from the service
     * locator.
     */
    private val session by lazy { ServiceLocator.getValueOrThrow() }

    lateinit var binding: EditOwnMemberBinding

    init {
        ServiceLocator.getValueOrThrow()
    }

    override val screen: ScreenTag = ScreenTag.EDIT_MEMBER

    private fun onLogoutClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // The click is reported before the dialog opens, so it is counted even when the user then
        // cancels.
        reportingManager.onElementClickOnScreen(UiEvent.EDIT_MEMBER_LOGOUT, screen)
        confirmSignOut()
    }

    /**
     * Runs only from the dialog's positive button; the cache flag is reset before the restart is
     * requested.
     */
    private fun signOut() {
        session.getCache().resetMockFlag()
        restartApp()
    }

    private fun confirmSignOut() {
        AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setTitle(R.string.edit_member_signout_confirmation_title)
            .setMessage(R.string.edit_member_signout_confirmation_description)
            .setPositiveButton(R.string.edit_member_signout) { dialog, which -> onSignOutConfirmed(dialog, which) }
            .setNegativeButton(R.string.edit_member_signout_confirmation_cancel) { dialog, which ->
                onSignOutCancelled(
                    dialog, which
                )
            }
            .create().show()
    }

    private fun onSignOutConfirmed(@Suppress("UNUSED_PARAMETER") dialog: DialogInterface, @Suppress("UNUSED_PARAMETER") which: Int) {
        signOut()
    }

    private fun onSignOutCancelled(@Suppress("UNUSED_PARAMETER") dialog: DialogInterface, @Suppress("UNUSED_PARAMETER") which: Int) {
        // Nothing to do
    }

    private fun displayLogin() {
        // Falls back to an empty string when the cache holds no wassupId.
        binding.nameText.text = session.getCache().wassupId ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditOwnMemberBinding.inflate(layoutInflater)
        // The button named saveButton is the one that starts the sign-out flow.
        binding.saveButton.setOnClickListener(::onLogoutClicked)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        displayLogin()
    }

    companion object Navigator {

        fun newIntent(context: Context): Intent {
            return Intent(context, EditOwnMemberActivity::class.java)
        }
    }
}
