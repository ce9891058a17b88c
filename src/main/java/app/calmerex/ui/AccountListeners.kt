package app.calmerex.ui

import androidx.recyclerview.widget.DiffUtil
import app.account.Account

/** What a tap in the account list asks of its screen. */
interface SsoAccountClickListener {
    fun onAccountSelected(account: Account)
    fun showDisconnectDialog(login: String, position: Int)
}

/** What the buttons of the account management list ask of their screen. */
interface SsoManageAccountClickListener {
    fun showEraseDialog(login: String, position: Int)
    fun showDisconnectDialog(login: String, position: Int)
}

/** Accounts are the same row when their logins match. */
class AccountDiffCallback : DiffUtil.ItemCallback<Account>() {
    override fun areItemsTheSame(oldItem: Account, newItem: Account): Boolean = oldItem.login == newItem.login

    override fun areContentsTheSame(oldItem: Account, newItem: Account): Boolean = oldItem == newItem
}
