/*
 * Shows the dashboard's group list and reacts to taps and failed commands. Once the view exists,
 * it observes the shared HomeViewModel: hasUserConfigs shows or hides the whole section, and
 * homeDevices replaces the adapter's items. A row tap reports an analytics click and opens the
 * group's details screen. A DashboardLoading event from the event bus shows an error snackbar.
 */
package homeactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.analytics.DeviceEvent
import app.analytics.ScreenTag
import org.greenrobot.eventbus.Subscribe
import app.databinding.FragmentDashboardGroupsBinding
import app.devicegroup.GroupDeviceEntry
import app.devtool.BaseFragment
import analytics.DashboardEvent
import devicegroup2.detailsIntentFactory
import devicegroup2.groupTag
import app.ui.util2.ErrorSnackbarHelper
import logging.Logger2
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.DeviceType
import com.orange.smartlife.client.group.Group
import id.HomeViewModel

/** Fragment to show list of groups in main dashboard */
class GroupsFragment : BaseFragment(), GroupAdapter.OnGroupClickListener {

    lateinit var binding: FragmentDashboardGroupsBinding

    private val viewModel by activityViewModels<HomeViewModel>()

    /**
     * Lazy, so requireContext runs only after the fragment is attached; the view model also serves
     * as the handler for on and off commands.
     */
    private val adapter by lazy { GroupAdapter(requireContext(), viewModel, this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDashboardGroupsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers below use viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again on the next onViewCreated.
        binding.groupsList.adapter = adapter

        // Show or hide group section
        viewModel.hasUserConfigs.observe(viewLifecycleOwner) { updateGroupSectionVisibility(binding, it) }

        // Show group list depending on device list data
        viewModel.homeDevices.observe(viewLifecycleOwner) { onGroupsChanged(it) }
    }

    @Subscribe
    fun failedCommand(event: DashboardEvent.DashboardLoading) {
        // runOnUiThread shows the snackbar on the UI thread whatever thread delivers the event;
        // with no activity attached, nothing is shown.
        activity?.runOnUiThread { showCommandFailed() }
    }

    private fun updateGroupSectionVisibility(binding: FragmentDashboardGroupsBinding, isAllowed: Boolean) {
        // GONE rather than INVISIBLE, so a hidden section takes no space in the dashboard.
        binding.groupsContainer.visibility = if (isAllowed) View.VISIBLE else View.GONE
    }

    private fun onGroupsChanged(groups: List<GroupDeviceEntry>) {
        submitGroups(groups)
    }

    private fun showCommandFailed() {
        Logger2.info("failedCommand()")
        ErrorSnackbarHelper.show(requireActivity(), view,
            R.string.group_command_failed)
    }

    private fun submitGroups(groups: List<GroupDeviceEntry>) {
        adapter.replaceItems(groups)
    }

    override fun onGroupClick(group: Group, groupType: DeviceType) {
        reportingManager.clickWithParamsOnScreen(DeviceEvent.GROUP_DETAILS,
            groupType.groupTag, ScreenTag.HOME_DASHBOARD)
        // The device type supplies a factory that builds the details intent from the context and
        // the group id, and that intent is then started.
        groupType.detailsIntentFactory()(requireContext(), group.groupId).let(::startActivity)
    }
}
