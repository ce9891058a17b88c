/*
 * Lists the user's third-party accounts and follows the LiveData state held by
 * ThirdPartyAccountsViewModel. onCreate fills the adapter with the connectors the view model
 * already holds, then starts observing. Each onResume calls showLoading. When a LOADING state is
 * observed, the observer itself calls loadConnectors and shows the progress bar. A loaded state
 * refreshes the adapter and shows the account list, and an error or empty result shows the
 * no-account view instead. The helpers only toggle progressBar, linearLayout and linearLayout2.
 */
package com.orange.labs.smartfamily.home.settings.thirdpartyaccounts

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.analytics.ScreenTag
import app.databinding.ThirdPartyAccountChoiceBinding
import app.devtool.BaseActivity
import settings.thirdparty.ThirdPartyAccountAdapter
import settings.thirdparty.ThirdPartyAccountsViewModel

class ThirdPartyAccountChoiceActivity : BaseActivity() {
    companion object

    val viewModel: ThirdPartyAccountsViewModel by viewModels()

    private val adapter = ThirdPartyAccountAdapter(this)

    override val screen: ScreenTag
        get() = ScreenTag.THIRD_PARTY_ACCOUNT_LIST

    lateinit var binding: ThirdPartyAccountChoiceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ThirdPartyAccountChoiceBinding.inflate(layoutInflater)
        // Seeds the list before any load, so the list can show connectors the view model already
        // holds.
        adapter.addItems(viewModel.getConnectors())
        binding.recyclerView.adapter = adapter
        setContentView(binding.root)
        observeState()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not just the first one.
        viewModel.showLoading()
    }

    private fun observeState() {
        viewModel.getState().observe(this) { state -> onStateChanged(state) }
    }

    private fun onStateChanged(state: ThirdPartyLoadState?) {
        when(state) {
            ThirdPartyLoadState.LOADING -> {
                // The fetch starts from the observer, so it begins only when a LOADING state
                // reaches this activity.
                viewModel.loadConnectors()
                showLoader()
                hideThirdPartyView()
                hideNoAccountView()
            }
            ThirdPartyLoadState.THIRD_PARTY_ACCOUNTS_LOADED -> {
                // The no-account view is left alone here because the LOADING branch already hid
                // it.
                adapter.setConnectors(viewModel.getConnectors())
                hideLoader()
                showThirdPartyView()
            }
            ThirdPartyLoadState.ERROR_WHEN_LOADING_THIRD_PARTY_ACCOUNT,
            ThirdPartyLoadState.NO_THIRD_PARTY_ACCOUNT -> {
                // Errors and empty results look the same to the user, and linearLayout2 stays
                // hidden from the LOADING step.
                hideLoader()
                showNoAccountView()
            }
            null -> {}
        }
    }

    private fun showLoader() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideLoader() {
        binding.progressBar.visibility = View.GONE
    }

    private fun showNoAccountView() {
        binding.linearLayout.visibility = View.VISIBLE
    }

    private fun hideNoAccountView() {
        binding.linearLayout.visibility = View.GONE
    }

    private fun showThirdPartyView() {
        binding.linearLayout2.visibility = View.VISIBLE
    }

    private fun hideThirdPartyView() {
        binding.linearLayout2.visibility = View.GONE
    }
}
