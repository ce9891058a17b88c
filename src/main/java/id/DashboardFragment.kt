/*
 * Hosts the home dashboard screen: onViewCreated places five child fragments into their
 * containers, sets up pull-to-refresh and subscribes to view model LiveData tied to the view
 * lifecycle. Each onResume reloads connectors, reports the screen and usage, then asks the shared
 * view model to refresh home status, devices and the user configurations. The refresh spinner is
 * recomputed whenever the device list or the user configurations emit, staying on while either is
 * loading. A one-shot observer opens the install activity when the view model flags a found
 * connector, and two event handlers show error or warning snackbars.
 */
package id

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.analytics.ScreenTag
import app.analytics.UiEvent
import app.catalog.CallbackLoadingLiveData
import app.core.Resource
import app.databinding.DashboardTabBinding
import app.dashboard.ui.LorvivikSectionFragment
import app.device3.DeviceList
import app.devices.ui.DevicesFragment
import app.devtool.BaseFragment
import app.routines.RoutinesFragment
import app.ui.util2.ErrorSnackbarHelper
import app.ui.util2.WarningSnackbarHelper
import analytics.DashboardEvent
import org.greenrobot.eventbus.Subscribe
import logging.Logger2
import com.orange.labs.smartfamily.devices.lorvivik.install.LorvivikInstallActivity
import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.labs.smartfamily.error.ErrorCause
import com.orange.maison.connectee.R
import com.orange.maison.connectee.R.id as ViewIds
import com.orange.smartlife.client.dorbevio.DorbevioUserConfig
import homeactions.GroupsFragment

class DashboardFragment : BaseFragment() {
    lateinit var binding: DashboardTabBinding

    /**
     * Scoped to the activity's ViewModelStore, so the same instance is shared with other fragments
     * of that activity; it is created lazily on first access through viewModel.
     */
    private val viewModelDelegate = createViewModelLazy(HomeViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelProviderFactory })
    /**
     * These three are assigned only in observeViewModel; isLoading reads deviceList and
     * userConfigsQuery, so calling it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var deviceList: LiveData<Resource<DeviceList>>
    private lateinit var userConfigsQuery: CallbackLoadingLiveData<List<DorbevioUserConfig>>
    private lateinit var shouldRedirectToLorvivikInstallation: LiveData<Boolean>
    private val viewModel get() = viewModelDelegate.value

    private fun resetViewModel() {
        viewModel.loadConnectors()

    }

    private fun showDevicesFragment() {
        // commitNow runs the transaction synchronously, and replace drops whatever fragment
        // already sits in the container, so a recreated view does not stack duplicates.
        childFragmentManager.beginTransaction().replace(ViewIds.devices_fragment, DevicesFragment()).commitNow()
    }

    private fun showFooterFragment() {
        // The footer uses the DevicesFragment from app.devices2, a different class from the one
        // shown in devices_fragment.
        childFragmentManager.beginTransaction().replace(ViewIds.footer_fragment, app.devices2.DevicesFragment()).commitNow()
    }

    private fun showGroupsFragment() {
        childFragmentManager.beginTransaction().replace(ViewIds.groups_fragment, GroupsFragment()).commitNow()
    }

    private fun showRoutinesFragment() {
        childFragmentManager.beginTransaction().replace(ViewIds.routines_fragment, RoutinesFragment()).commitNow()
    }

    private fun showLorvivikFragment() {
        childFragmentManager.beginTransaction().replace(ViewIds.lorvivik_fragment, LorvivikSectionFragment()).commitNow()
    }


    private fun setupSwipeRefresh() {
        binding.refreshLayout.setColorSchemeResources(R.color.brand_orange_with_white)
        binding.refreshLayout.setOnRefreshListener {
            onPullToRefresh()
        }
    }

    private fun onPullToRefresh() {
        reportingManager.onElementClickOnScreen(UiEvent.PULL_TO_REFRESH, ScreenTag.HOME_DASHBOARD)
        loadData()
    }

    private fun isLoading(): Boolean {
        // True if either source is loading; a source that has not emitted yet has a null value and
        // counts as not loading. Example: devices SUCCESS and configs LOADING gives true.
        return hasLoadingState(deviceList) || hasLoadingState(userConfigsQuery)
    }

    private fun <T> hasLoadingState(data: LiveData<Resource<T>>): Boolean {
        return data.value?.status == Resource.Status.LOADING
    }

    private fun loadData() {
        // The three refreshes are fired back to back without waiting; completion is seen only
        // through the observed LiveData.
        viewModel.refreshHomeStatus()
        viewModel.refreshDevices()
        viewModel.refreshDorbevio()
    }

    private fun observeViewModel() {
        deviceList = viewModel.filteredDeviceResults
        shouldRedirectToLorvivikInstallation = viewModel.overkizConnectorFound1
        deviceList.observe(viewLifecycleOwner) {
            onDevicesChanged(it)
        }
        // One-shot redirect: the observer removes itself on the first positive value
        shouldRedirectToLorvivikInstallation.observe(viewLifecycleOwner,object  : Observer<Boolean>{
            override fun onChanged(value: Boolean?) {
                // False or null values are ignored and keep the observer attached.
                if(value == true){
                    // The observer detaches before launching, so a later true value on this view
                    // does not start a second install activity.
                    shouldRedirectToLorvivikInstallation.removeObserver(this)
                    viewModel.resetOverkizFound()
                    reportingManager.onElementClickOnScreen(UiEvent.GO_TO_LORVIVIK_INSTALL_FROM_DEEP_LINK, ScreenTag.HOME_DASHBOARD)
                    requireActivity().startActivity(Intent(context, LorvivikInstallActivity::class.java))
                }
            }

        })
        userConfigsQuery = viewModel.dorbevioUserConfigs
        userConfigsQuery.observe(viewLifecycleOwner) {
            onUserConfigsChanged(it)
        }
    }

    private fun onDevicesChanged(resource: Resource<DeviceList>) {
        // The payload is unused; the spinner depends only on the current loading state of both
        // sources.
        updateRefreshing()
    }

    private fun onUserConfigsChanged(loadable: Resource<List<DorbevioUserConfig>>) {
        updateRefreshing()
    }

    private fun updateRefreshing() {
        binding.refreshLayout.setRefreshing(isLoading())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DashboardTabBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so each return to the dashboard reloads connectors and data.
        resetViewModel()
        reportingManager.onScreen(ScreenTag.HOME_DASHBOARD)

        viewModel.reportUsage()
        loadData()
    }

    @Subscribe
    fun onShowErrorAsSnackbar(event: DashboardEvent.LorvivikDashboardOpened) {
        Logger2.error("error during list refresh %s", event)
        // Shown on a LorvivikDashboardOpened event, with the device-list failure message.
        ErrorSnackbarHelper.show(requireActivity(), view, R.string.list_devices_failed)
    }

    @Subscribe
    fun onShowErrorDlinkCloudActivationError(event: DashboardEvent.LorvivikDashboardClosed) {
        Logger2.error("error during cloud recording activation %s", event)
        reportingManager.onError(ErrorCategory.DLINK_INSTALLATION, ErrorCause.CLOUD_RECORDING_ACTIVATION_ERROR)
        // Relies on binding, so it is valid only after onCreateView has run.
        WarningSnackbarHelper.show(requireActivity(), binding.root, R.string.dlink_cloud_activation_waiting_result_in_failure)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Containers exist only once the binding is inflated; observeViewModel comes last because
        // its callbacks touch binding.refreshLayout.
        showRoutinesFragment()
        showLorvivikFragment()
        showGroupsFragment()
        showDevicesFragment()
        setupSwipeRefresh()
        showFooterFragment()
        observeViewModel()
    }
}
