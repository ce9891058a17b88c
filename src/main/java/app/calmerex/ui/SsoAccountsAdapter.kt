/*
 * Shows the accounts to choose from, where a long press on a connected account swaps its chevron
 * for a trash badge. The long-press handler flips the Account's isExpanded flag and redraws the
 * row. SsoAccountViewHolder.bind then picks showTrashState or showChevron from that flag. A plain
 * click means disconnect for an expanded row and selection otherwise, and both are sent to the
 * listener.
 */
package app.calmerex.ui

import com.orange.maison.connectee.R
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.databinding.ItemDetailBinding
import app.ui.ext.chevron
import app.ui.ext.isHidden
import app.ui.ext.tint
import app.ui.ext.update
import app.account.Account
import app.theme.ButtonStyles
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiAnalyticsEvent
import com.orange.authentication.manager.ui.AnalyticsEvent

class SsoAccountsAdapter(private val ssoAccountClickListener: SsoAccountClickListener) : ListAdapter<Account, SsoAccountsAdapter.SsoAccountViewHolder>(AccountDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SsoAccountViewHolder {
        val binding = ItemDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SsoAccountViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SsoAccountViewHolder, position: Int) {
        val account = getItem(position)

        holder.bind(account)

        // Long presses on disconnected accounts do nothing, but returning true still consumes
        // them, so no click follows.
        holder.itemView.setOnLongClickListener {
            if (account.isConnected) {
                it.context?.let {
                    AnalyticsEvent.sendEvent(ClientAuthenticationApiAnalyticsEvent.EventName.was_appuilong_compte, it)
                }

                account.isExpanded = !account.isExpanded
                notifyItemChanged(position)
            }

            return@setOnLongClickListener true
        }

        // For example, a connected account long-pressed once is expanded, so the next tap opens
        // the disconnect dialog instead of selecting it.
        holder.itemView.setOnClickListener {
            if (account.isExpanded) {
                ssoAccountClickListener.showDisconnectDialog(account.login, position)
            } else {
                ssoAccountClickListener.onAccountSelected(account)
            }
        }
    }

    /** Redraws the row of an account whose connection changed. */
    fun setConnectedIndex(index: Int) {
        notifyItemChanged(index)
    }

    inner class SsoAccountViewHolder(val accountBinding: ItemDetailBinding) : RecyclerView.ViewHolder(accountBinding.root) {

        /**
         * Tints the row background and hides the chevron with INVISIBLE, so it keeps its space
         * while the badge replaces it.
         */
        fun showTrashState() {
            accountBinding.root.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.trashBackground))
            accountBinding.icon.visibility = View.INVISIBLE
            accountBinding.badge.visibility = View.VISIBLE
        }

        /**
         * Reverses the icon swap: the chevron is visible and the badge is hidden but still takes
         * space.
         */
        fun showChevron() {
            accountBinding.icon.visibility = View.VISIBLE
            accountBinding.badge.visibility = View.INVISIBLE
        }

        fun bind(account: Account) {
            accountBinding.setModel(account)

            ButtonStyles.DeviceState.apply {
                accountBinding.apply {

                    accountBinding.icon.chevron()

                    accountBinding.badge.setImageResource(trashIcon())

                    accountBinding.avatar.setImageResource(defaultAvatar())

                    // Inactive colour by default, replaced by the connected colour for connected
                    // accounts; it is used for the avatar tint.
                    var color = inactiveColor()

                    if (account.isConnected) {
                        color = R.color.connected
                    }

                    accountBinding.subtitle.text = account.info

                    accountBinding.subtitle.isHidden = TextUtils.isEmpty(account.info)

                    // caption is nullable in the binding, so the safe calls skip it in layouts
                    // that lack that view.
                    accountBinding.caption?.update(false, stateColor())

                    accountBinding.avatar.tint(false, color)

                    accountBinding.caption?.isHidden = account.isConnected

                    if (account.isExpanded) {
                        showTrashState()
                    } else {
                        showChevron()
                    }
                }
            }
        }
    }
}
