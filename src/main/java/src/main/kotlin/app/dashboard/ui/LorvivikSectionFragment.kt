/*
 * Shows a dashboard row that opens the Lorvivik group screen, visible only while HomeViewModel's
 * hasOverkizDevices is true. The view model is obtained lazily from the host activity's store and
 * factory, so it is shared with the activity rather than scoped to this fragment, and it must not
 * be read before the fragment is attached.
 */
package app.dashboard.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.analytics.ScreenTag
import app.analytics.UiEvent
import app.databinding.LorvivikSectionBinding
import app.devtool.BaseFragment
import com.orange.labs.smartfamily.devices.lorvivik.LorvivikGroupActivity
import id.HomeViewModel

class LorvivikSectionFragment : BaseFragment() {

    private val viewModel: HomeViewModel by createViewModelLazy(
        HomeViewModel::class,
        LorvivikFragmentViewModelStoreOwner(this),
        LorvivikFragmentViewModelFactory(this),
    )

    lateinit var binding: LorvivikSectionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LorvivikSectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and a
     * recreated view registers a fresh one; false hides the row with GONE, removing its space.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // handles lorvivik row
        binding.lorvivikSection.setOnClickListener {
            openLorvivikDashboard()
        }

        // sets views
        viewModel.hasOverkizDevices.observe(viewLifecycleOwner) { hasOverkizDevices ->
            binding.lorvivikSection.visibility = if (hasOverkizDevices) View.VISIBLE else View.GONE
        }
    }

    private fun openLorvivikDashboard() {
        // The click is reported before the activity starts.
        reportingManager.onElementClickOnScreen(
            UiEvent.DASHBOARD_GO_TO_LORVIVIK_DASHBOARD,
            ScreenTag.HOME_DASHBOARD
        )

        LorvivikGroupActivity.start(requireContext())
    }


    /**
     * Implements the function type that createViewModelLazy expects; requireActivity runs only
     * when invoked, at the first access of viewModel.
     */
    private class LorvivikFragmentViewModelStoreOwner(private val fragment: Fragment) : () -> ViewModelStore {
        override fun invoke() = fragment.requireActivity().viewModelStore
    }

    private class LorvivikFragmentViewModelFactory(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
        override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
    }

}
