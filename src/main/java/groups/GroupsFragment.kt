/*
 * Shows the user's groups in a list fed by the activity-scoped GroupsViewModel and shows an
 * empty-state layout when the list is empty. Pull-to-refresh asks the view model to reload, then
 * stops the spinner and shows a snackbar if the reload reports an error. Tapping a row opens the
 * details screen for that group's type. Group creation runs as an activity for result, and on
 * success a details screen opens for three supported types. Screen views and clicks are reported
 * through reportingManager.
 */
package groups

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.DeviceEvent
import app.analytics.UiEvent
import app.analytics.ScreenTag
import app.core.requireSerializableExtra
import app.core.requireStringExtra
import app.databinding.GroupListBinding
import app.devtool.BaseFragment
import devicegroup2.detailsIntentFactory
import devicegroup2.groupTag
import app.ui.util2.ErrorSnackbarHelper
import com.orange.labs.smartfamily.groups.creation.GroupCreationActivity
import com.orange.labs.smartfamily.groups.details.coloredlightbulb.ColoredLightBulbGroupDetailsActivity
import com.orange.labs.smartfamily.groups.details.shutter.ShutterGroupDetailsActivity
import com.orange.labs.smartfamily.groups.details.smartplug.SmartplugGroupDetailsActivity
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.DeviceType
import com.orange.smartlife.client.group.Group

class GroupsFragment : BaseFragment(), GroupsAdapter.OnGroupClickListener {

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: GroupListBinding
    /**
     * Lazy because requireContext throws before attachment; first use is in onViewCreated.
     */
    private val adapter: GroupsAdapter by lazy { GroupsAdapter(requireContext(), this) }

    /**
     * Scoped to the host activity, so other fragments of that activity share this instance and its
     * loaded groups.
     */
    private val groupListViewModel: GroupsViewModel by activityViewModels()

    private fun openGroupCreation() {
        reportingManager.onElementClickOnScreen(UiEvent.GO_TO_GROUP_CREATION, ScreenTag.GROUPS)
        createGroupLauncher.launch(Intent(context, GroupCreationActivity::class.java))
    }

    private fun setupSwipeRefresh(): SwipeRefreshLayout {
        val layout = binding.swipeRefresh
        layout.setColorSchemeResources(R.color.brand_orange_with_white)
        layout.setOnRefreshListener {
            // The spinner is turned on explicitly when the refresh starts.
            layout.isRefreshing = true
            reportingManager.onElementClickOnScreen(UiEvent.PULL_TO_REFRESH, ScreenTag.GROUPS)
            groupListViewModel.loadGroups { error ->
                layout.post {
                    layout.isRefreshing = false
                    if (error != null) showErrorSnackBar()
                }
            }
        }
        return layout
    }

    private fun showErrorSnackBar() {
        ErrorSnackbarHelper.show(requireActivity(), view, R.string.error)
    }

    override fun onGroupSelected(group: Group, type: DeviceType) {
        reportingManager.clickWithParamsOnScreen(DeviceEvent.GROUP_DETAILS, type.groupTag, ScreenTag.GROUPS)
        // The type picks a factory that builds the details intent from a context and the group id.
        startActivity(type.detailsIntentFactory().invoke(requireContext(), group.groupId))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GroupListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        reportingManager.onScreen(ScreenTag.GROUPS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.groupList.adapter = adapter
        // Both the root layout and the add button lead to group creation.
        binding.rootLayout.setOnClickListener { openGroupCreation() }
        binding.addButton.setOnClickListener { openGroupCreation() }
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // updates never reach a binding that belongs to a dead view.
        groupListViewModel.groups.observe(viewLifecycleOwner) { list ->
            binding.emptyStateLayout.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            adapter.replaceItems(list)
        }
        setupSwipeRefresh()
    }

    /**
     * Registered in a field initializer, before the fragment is created, which the result API
     * requires.
     */
    private val createGroupLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Extras are read only on RESULT_OK; a cancelled creation leaves this screen
                // unchanged.
                val groupId = requireStringExtra(result.data, "GROUP_ID_EXTRA")
                // For example, SHUTTER opens ShutterGroupDetailsActivity with the new id, while
                // types not listed fall to else and open nothing.
                when (requireSerializableExtra<DeviceType>(result.data, "GROUP_TYPE_EXTRA")) {
                    DeviceType.COLORED_LIGHT_BULB -> startActivity(
                        ColoredLightBulbGroupDetailsActivity.newIntent(
                            requireContext(), groupId
                        )
                    )
                    DeviceType.SMARTPLUG -> startActivity(
                        SmartplugGroupDetailsActivity.createIntent(
                            requireContext(), groupId
                        )
                    )
                    DeviceType.SHUTTER -> startActivity(
                        ShutterGroupDetailsActivity.createIntent(
                            requireContext(), groupId
                        )
                    )
                    else -> Unit
                }
            }
        }
}
