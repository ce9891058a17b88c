/*
 * Lists the stored accounts in management mode, where each row can be erased or disconnected after
 * a confirmation dialog, and logs an analytics event at each step. onCreateView gets the
 * activity-scoped RalviRexViewModel and binds its LiveData to ManageAccountsAdapter. It also wires
 * the add-account action. The adapter's row callbacks open the dialogs, and their confirm handlers
 * call the model. The list then changes only through the LiveData observers, not by editing the
 * adapter directly.
 */
package com.orange.authentication.manager.ui.fragment

import com.orange.maison.connectee.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.auth3.BackNavigationFragment
import app.auth3.DeleteDialogFragment
import app.auth3.DisconnectDialogFragment
import app.theme.ButtonStyles
import app.ui.databinding.ListScreenBinding
import app.ui.ext.chevron
import app.ui.ext.event
import app.ui.ext.navigateSafe
import app.ui.ext.showDialog
import app.calmerex.ui.ManageAccountsAdapter
import app.calmerex.ui.SsoManageAccountClickListener
import auth.viewmodel.RalviRexViewModel
import auth.viewmodel.RalviRexViewModelFactory
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiAnalyticsEvent.EventName
import com.orange.authentication.manager.highLevelApi.client.impl.ClientAuthenticationApiImplTwoScreen

/**
 * model and adapter are lateinit and are set only when onCreateView runs with a non-null context.
 * The dialog methods read model.config, so they depend on that setup having run.
 */
class ManageFragment : BackNavigationFragment(), SsoManageAccountClickListener {
    private var savedViews: HashMap<Any, Any>? = null
    lateinit var binding: ListScreenBinding
    lateinit var model: RalviRexViewModel
    lateinit var adapter: ManageAccountsAdapter
    override val eventName: EventName = EventName.was_a5_osback

    /**
     * Logs the erase tap and opens a delete confirmation. The lambdas capture login and position,
     * so confirming removes exactly that row and logs the confirmation, while cancelling only
     * logs.
     */
    override fun showEraseDialog(login: String, position: Int) {
        event(EventName.was_a5_supprimer)
        val fragment = DeleteDialogFragment.create(login, model.config)
        // Removal goes through the model. The row vanishes only when the model publishes
        // removedIndex, which the observer below passes to the adapter.
        fragment.onConfirm = {
            model.removeAccount(login, position)
            event(EventName.was_a5_supprimer_confirme)
        }
        fragment.onCancel = {
            event(EventName.was_a5_supprimer_annule)
        }
        showDialog(fragment, "SsoEraseFragment")
    }

    /**
     * Same flow as the erase dialog, but confirming calls model.connectAccount with the captured
     * login and position.
     */
    override fun showDisconnectDialog(login: String, position: Int) {
        event(EventName.was_a5_deconnecter)
        val newInstance = DisconnectDialogFragment.newInstance(login, model.config)
        newInstance.onConfirm = {
            model.connectAccount(login, position)
            event(EventName.was_a5_deconnecter_confirme)
        }
        newInstance.onCancel = {
            event(EventName.was_a5_deconnecter_annule)
        }
        showDialog(newInstance, "SsoDisconnectDialogFragment")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ListScreenBinding.inflate(inflater, container, false)
        // With no attached context nothing is wired, and the inflated but unbound layout is
        // returned.
        if (context != null) {
            val hostActivity = activity ?: throw Exception("Invalid Activity")
            // Scoped to the host activity, so other fragments in the same activity get the same
            // RalviRexViewModel and the same account list.
            model = ViewModelProvider(hostActivity, RalviRexViewModelFactory(
                requireActivity(),
                ClientAuthenticationApiImplTwoScreen.getConfiguration(), requireActivity()
            )).get(RalviRexViewModel::class.java)
            binding = ListScreenBinding.inflate(inflater, container, false)
            adapter = ManageAccountsAdapter(this)
            binding.list.adapter = adapter
            // Every observer uses viewLifecycleOwner, so it is dropped when the view is destroyed.
            // Recreating the view therefore does not stack duplicate observers on the shared
            // model.
            model.accounts.observe(viewLifecycleOwner, adapter::submitList)
            // Only a true value triggers loadAccounts, and false is ignored. The cast throws
            // ClassCastException if the LiveData ever holds a non-Boolean.
            model.loginEnabled.observe(viewLifecycleOwner) { isDisabled ->
                if (isDisabled as Boolean) {
                    model.loadAccounts()
                }
            }
            model.connectedIndex.observe(viewLifecycleOwner) {
                adapter.setConnectedIndex(it as Int)
            }
            // After a removal the adapter gets the index and refreshes, then selectedPosition is
            // reset to -1. For example, removing selected row 2 leaves no row selected, not a
            // stale index.
            model.removedIndex.observe(viewLifecycleOwner) {
                adapter.setRemovedIndex(it as Int)
                adapter.refresh()
                adapter.selectedPosition = -1
            }
            model.resetEvents()
            binding.avatar.setImageResource(ButtonStyles.DeviceState.defaultAvatar())
            binding.title.text = getString(R.string.ssoTitle)
            binding.subtitle.text = getString(R.string.inputAccount)
            // The screen's main action opens the add-account destination through navigateSafe.
            binding.setClickListener {
                findNavController().navigateSafe(R.id.addAccount)
            }
            binding.icon.chevron()
        }
        return binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clearCache runs after the superclass has torn the view down.
        clearCache()
    }

    /**
     * The screen-shown event is logged on every resume, including returns from a dialog or another
     * screen.
     */
    override fun onResume() {
        super.onResume()
        event(EventName.was_a5)
    }

    override fun onStop() {
        super.onStop()
        event(EventName.was_leave_a5)
    }

    override fun clearCache() {
        // The null-aware call makes this a no-op while savedViews is null.
        savedViews?.clear()
    }
}
