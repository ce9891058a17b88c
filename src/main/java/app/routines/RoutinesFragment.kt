/*
 * Shows routines as a grid of RoutineView tiles, filled from the activity-scoped
 * RoutineListViewModel through the adapter, and handles tile taps as its ConfigureListener.
 * Tapping a configured routine starts its tile animation, reports the tap and sends the config id
 * to the alarm provider. On error it stops the animation, then logs, reports and shows a snackbar.
 * Tapping an unconfigured routine opens the details screen, whose result is ignored. On pause
 * every tile is set back to not running.
 */
package app.routines

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.activityViewModels
import app.ServiceLocator
import app.analytics.DeviceEvent
import app.analytics.ScreenTag
import app.databinding.RoutinesTileBinding
import app.devtool.BaseFragment
import app.errors.mapDorbevioError
import logging.Logger2
import app.ui.util2.ErrorSnackbarHelper
import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.labs.smartfamily.dorbevio.ui.details.DorbevioDetailsActivity
import com.orange.maison.connectee.R
import com.orange.smartlife.client.dorbevio.DorbevioApiError
import api.client.ApiErrorWithBody

class RoutinesFragment : BaseFragment(), RoutineAdapter.ConfigureListener {

    // Binding
    lateinit var binding: RoutinesTileBinding

    // Adapter
    private val adapter: RoutineAdapter = RoutineAdapter(this)

    // ViewModel
    private val viewModel: RoutineListViewModel by activityViewModels()

    // Launcher
    private val configureLauncher = registerForActivityResult(StartActivityForResult()) {
        // Nothing as view model live data updated
    }

    // Lifecycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RoutinesTileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        // Reset RoutineView running states
        val bind = binding
        // The index runs up to count inclusive. getChildAt returns null past the last child, and
        // the safe cast below skips it.
        var i = 0
        val count = adapter.count
        while (i <= count) {
            val child = bind.tilesGrid.getChildAt(i)
            (child as? RoutineView)?.running = false
            i++
        }
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup adapter
        setupRecyclerView()
        // Setup ViewModel
        observeRoutines()
    }

    // Adapter
    override fun onConfigure(view: RoutineView, routine: ConfigurableRoutine) {
        // Whether a config exists decides between running the routine and opening its
        // configuration.
        if (routine.isConfigured()) {
            // The animation starts before the result arrives. On success it is left to finish on
            // its own and reset the tile through its end listener.
            view.running = true
            reportingManager.clickWithParamsOnScreen(DeviceEvent.DASHBOARD_EXECUTE_ROUTINE, routine.catalogEntry.name, ScreenTag.HOME_DASHBOARD)
            // The !! holds because isConfigured has just checked userConfig for null.
            ServiceLocator.getValueOrThrow().getAlarmProvider().removeConfig(routine.userConfig!!.id) { r ->
                r.onSuccess { onRoutineRunSucceeded(routine) }
                // Setting running to false cancels the animation and shows the right icon again.
                r.onError { error ->
                    view.running = false
                    onRoutineRunFailed(routine, error)
                }
            }
        } else {
            reportingManager.clickWithParamsOnScreen(DeviceEvent.DASHBOARD_CONFIGURE_ROUTINE, routine.catalogEntry.name, ScreenTag.HOME_DASHBOARD)
            configureLauncher.launch(DorbevioDetailsActivity.createIntent(context, routine.catalogEntry.name))
        }
    }

    private fun onRoutineRunSucceeded(configurableRoutine: ConfigurableRoutine) {
        // do nothing
    }

    private fun onRoutineRunFailed(routine: ConfigurableRoutine, error: ApiErrorWithBody<DorbevioApiError>) {
        // The mapped cause goes to the error report, and both parts go to the log.
        val (errorCause, errorMessage) = mapDorbevioError(error)
        Logger2.error("Failed to run routine (${routine.catalogEntry.name}), error is: $error => cause : $errorCause, message : $errorMessage")
        reportingManager.onError(ErrorCategory.ROUTINE, errorCause)
        // requireContext throws if the fragment is no longer attached when this error callback
        // runs.
        ErrorSnackbarHelper.show(requireContext(), binding.tilesGrid, R.string.dashboard_routine_execution_failed)
    }

    // Setup
    private fun setupRecyclerView() {
        binding.tilesGrid.adapter = adapter
    }

    private fun observeRoutines() {
        // The observer is tied to the view lifecycle. The column count equals the list size, so
        // all tiles sit in a single row.
        viewModel.routines.observe(viewLifecycleOwner) { list ->
            binding.tilesGrid.setNumColumns(list.size)
            adapter.setRoutines(list)
        }
    }
}
