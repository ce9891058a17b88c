/*
 * Shows the stored accounts so the user can pick one to sign in with, and shares the
 * activity-scoped RalviRexViewModel with ManageFragment. Tapping a row connects that account
 * inside online, and the row's disconnect action opens a confirmation dialog. The options menu
 * leads to account management, and the main action leads to the login screen. Screen-shown and
 * screen-left analytics events are sent from onResume and onStop.
 */
package com.orange.authentication.manager.ui.fragment

import com.orange.maison.connectee.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.auth3.BackNavigationFragment
import app.auth3.DisconnectDialogFragment
import app.account.Account
import app.theme.ButtonStyles
import app.ui.databinding.ListScreenBinding
import app.ui.ext.chevron
import app.ui.ext.event
import app.ui.ext.navigateSafe
import app.ui.ext.showDialog
import app.ui.ext.online
import app.calmerex.ui.BrandViews
import app.calmerex.ui.SsoAccountClickListener
import app.calmerex.ui.SsoAccountsAdapter
import auth.viewmodel.RalviRexViewModel
import auth.viewmodel.RalviRexViewModelFactory
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiAnalyticsEvent.EventName
import com.orange.authentication.manager.highLevelApi.client.impl.ClientAuthenticationApiImplTwoScreen

class SsoAccountListFragment : BackNavigationFragment(), SsoAccountClickListener {
    private var savedViews: HashMap<Any, Any>? = null
    lateinit var binding: ListScreenBinding
    lateinit var model: RalviRexViewModel
    /**
     * These are lateinit and assigned only inside the context check of onCreateView.
     */
    lateinit var adapter: SsoAccountsAdapter

    override fun onAccountSelected(account: Account) {
        // Connect runs only inside online. It asks for an active session and offers auto-open.
        online {
            // The selected account's login is passed with both usage and stayConnected set to
            // true.
            model.connect(value = account.login, usage = true, stayConnected = true)
        }
    }

    /**
     * Logs the disconnect tap and asks for confirmation. Confirming calls connectAccount for the
     * captured login and position and logs the confirmation, while cancelling only logs.
     */
    override fun showDisconnectDialog(login: String, position: Int) {
        event(EventName.was_a0_deconnecter)
        val newInstance = DisconnectDialogFragment.newInstance(login, model.config)
        newInstance.onConfirm = {
            model.connectAccount(login, position)
            event(EventName.was_appuilong_deconnecter_ok)
        }
        newInstance.onCancel = {
            event(EventName.was_appuilong_deconnecter_non)
        }
        showDialog(newInstance, "SsoDisconnectDialogFragment")
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // This is invoked only because setHasOptionsMenu(true) is called in onCreateView.
        inflater.inflate(R.menu.manageMenu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ListScreenBinding.inflate(inflater, container, false)
        if (context != null) {
            val hostActivity = activity ?: throw Exception("Invalid Activity")
            // Activity-scoped, so this screen and ManageFragment share one RalviRexViewModel.
            model = ViewModelProvider(hostActivity, RalviRexViewModelFactory(
                requireActivity(),
                ClientAuthenticationApiImplTwoScreen.getConfiguration(), requireActivity()
            )).get(RalviRexViewModel::class.java)
            binding = ListScreenBinding.inflate(inflater, container, false)
            // The title text is set through BrandViews.setFormattedText, not assigned directly.
            BrandViews.setFormattedText(binding.title, getString(R.string.wass_sso_list_title))
            adapter = SsoAccountsAdapter(this)
            binding.list.adapter = adapter
            // Unlike ManageFragment, only accounts and connectedIndex are observed here, so
            // removals and loginEnabled changes are not handled on this screen.
            model.accounts.observe(viewLifecycleOwner, adapter::submitList)
            model.connectedIndex.observe(viewLifecycleOwner) {
                adapter.setConnectedIndex(it as Int)
            }
            model.resetEvents()
            binding.avatar.setImageResource(ButtonStyles.DeviceState.defaultAvatar())
            binding.setClickListener {
                // The main action goes to the login destination.
                findNavController().navigateSafe(R.id.login)
            }
            binding.icon.chevron()
        }
        // Called outside the context check, so the options menu is requested even when nothing
        // else was wired.
        setHasOptionsMenu(true)
        return binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the manage-account item is handled: it logs the event and navigates. Whatever the
        // item, the method returns the superclass result.
        if (item.itemId == R.id.manageAccount) {
            event(EventName.was_a0_gerer_compte)
            findNavController().navigateSafe(R.id.manageAccountDest)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        event(EventName.was_a0)
        // The empty block means online runs its own checks on every resume without triggering a
        // connection.
        online { }
    }

    override fun onStop() {
        super.onStop()
        event(EventName.was_leave_a0)
    }

    override fun clearCache() {
        // The null-aware call leaves this doing nothing while savedViews is null.
        savedViews?.clear()
    }
}
