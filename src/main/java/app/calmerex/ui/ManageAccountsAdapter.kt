/*
 * Shows a list of accounts where tapping a row selects it and reveals its delete button, plus its
 * disconnect button when the account is connected. Click handlers flip the Account's isSelected
 * flag in place and call notifyItemChanged, so the rebind in ManageAccountViewHolder.bind redraws
 * the rows from that flag. selectedPosition remembers the last clicked row, so that selecting
 * another row clears the old one. Button clicks go to the listener with the row's current
 * position. setConnectedIndex, setRemovedIndex and refresh let the caller redraw rows afterwards.
 */
package app.calmerex.ui

import com.orange.maison.connectee.R
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.databinding.ManageItemFragmentBinding
import app.ui.ext.chevron
import app.ui.ext.isHidden
import app.ui.ext.tint
import app.ui.ext.update
import app.account.Account
import app.theme.ButtonStyles

class ManageAccountsAdapter(
    private val ssoManageAccountClickListener: SsoManageAccountClickListener
) : ListAdapter<Account, ManageAccountsAdapter.ManageAccountViewHolder>(AccountDiffCallback()) {

    /**
     * Index of the last clicked row, or NO_POSITION before any click; it is read only to clear the
     * previous selection.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManageAccountViewHolder {
        val binding = ManageItemFragmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ManageAccountViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ManageAccountViewHolder, position: Int) {
        val account = getItem(position)

        holder.bind(account)

        // The position is read when the row is clicked. Clicking the selected row again toggles it off,
        // but selectedPosition keeps that index.
        holder.itemView.setOnClickListener {
            // Read at click time because rows may have moved since binding; NO_POSITION means the
            // holder is no longer bound to a row.
            val clicked = holder.adapterPosition
            if (clicked == RecyclerView.NO_POSITION) return@setOnClickListener
            // toggle
            account.isSelected = !account.isSelected

            // only one account can be selected at a time
            if (selectedPosition != RecyclerView.NO_POSITION && clicked != selectedPosition) {
                getItem(selectedPosition).isSelected = false
                notifyItemChanged(selectedPosition)
            }

            selectedPosition = clicked

            notifyItemChanged(clicked)
        }

        holder.accountBinding.calmeRexLoginButtonDisconnect.setOnClickListener {
            val current = holder.adapterPosition
            if (current == RecyclerView.NO_POSITION) return@setOnClickListener
            // The listener gets the login and the current row index, not the Account itself.
            ssoManageAccountClickListener.showDisconnectDialog(account.login, current)
        }
        holder.accountBinding.calmeRexLoginButtonDelete.setOnClickListener {
            val current = holder.adapterPosition
            if (current == RecyclerView.NO_POSITION) return@setOnClickListener
            ssoManageAccountClickListener.showEraseDialog(account.login, current)
            notifyItemChanged(current)
        }
    }

    /** Redraws the row of an account whose connection changed. */
    fun setConnectedIndex(index: Int) {
        notifyItemChanged(index)
    }

    /** The account at this index was removed from the shown list. */
    fun setRemovedIndex(index: Int) {
        notifyItemRemoved(index)
    }

    /**
     * Rebinds every row without diffing.
     */
    fun refresh() {
        notifyDataSetChanged()
    }

    inner class ManageAccountViewHolder(val accountBinding: ManageItemFragmentBinding) : RecyclerView.ViewHolder(accountBinding.root) {

        fun bind(account: Account) {
            accountBinding.model = account

            ButtonStyles.DeviceState.apply {
                styleButton(accountBinding.calmeRexLoginButtonDelete, itemView.context)
                styleButton(accountBinding.calmeRexLoginButtonDisconnect, itemView.context)

                accountBinding.run {

                    calmeRexManageImage.chevron()

                    calmeRexManageAvatar.setImageResource(defaultAvatar())

                    // Connected accounts tint the avatar with the connected colour, and all others
                    // with the style's inactive colour.
                    val color = if (account.isConnected) R.color.connected else inactiveColor()

                    calmeRexManageImage.update(account.isSelected)

                    calmeRexManageAvatar.tint(false, color)

                    calmeRexManageLogin.text = account.login

                    calmeRexManageInfo.text = account.info
                    calmeRexManageInfo.isHidden = TextUtils.isEmpty(account.info)

                    calmeRexManageState.isHidden = account.isConnected

                    // Delete shows for any selected row, and disconnect only for a row that is
                    // both selected and connected; for example, a selected disconnected account
                    // shows only delete.
                    calmeRexLoginButtonDelete.isHidden = !account.isSelected
                    calmeRexLoginButtonDisconnect.isHidden = !account.isSelected || !account.isConnected

                }
            }
        }
    }
}
