package app.dorbevio

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import app.device3.DeviceItem
import app.screen.model.ScreenModel
import app.dorbevio.recap.DorbevioUserConfigViewModel
import app.dorbevio.recap.DorbevioViewModelFactory
import app.tunnel.RecapStatus
import com.orange.labs.smartfamily.dorbevio.ui.edit.DorbevioEditParameterActivity

/**
 * Base fragment for dorbevio screens. All screen parameters are defined in ScreenArgsFragment
 * the viewmodel DorbevioUserConfigViewModel is shared with the activity and configured with a Factory
 * to give it the userConfigId parameter
 *
 * recapState gives the tunnel configuration and its devices
 *
 *
 * override [onTunnelConfigLoaded] if the inheriting fragment wants information about the whole tunnel on loading
 *
 * override [bindScreenModel] to get loads concerning only the requested screen, defined by parameter S_INDEX
 */

abstract class ScreenFragment<T : ScreenModel> : ScreenArgsFragment() {
    /**
     * Scoped to the activity, so the screens of one tunnel share this view model. The factory
     * reads userConfigId, so the arguments must be set before first access.
     */
    protected val viewModel: DorbevioUserConfigViewModel by activityViewModels {
        DorbevioViewModelFactory(userConfigId)
    }
    /**
     * Registered as a field initializer, because result launchers must be registered before the
     * fragment is created.
     */
    protected val editLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            refreshScreen()
        }
    }

    protected open fun onTunnelConfigLoaded(tunnelConfig: RecapStatus, devices : List<DeviceItem>) {
        // screenIndex must be a valid index into screenModels. The cast to T is unchecked, so a
        // wrong model type fails later, where the subclass uses it.
        var screenModel = tunnelConfig.screenModels[screenIndex] as T
        bindScreenModel(screenModel)
    }

    open fun bindScreenModel(screenModel : T) {}

    open fun openEditParameter(title: String) {
        editLauncher.launch(DorbevioEditParameterActivity.createIntent(context, title, screenIndex ))
    }

    open fun refreshScreen(){
        bindScreenModel(viewModel.getScreen(screenIndex))
    }

    interface ScreenFragmentListener{
        fun <T : ScreenModel> onScreenAttached(screen: ScreenFragment<T>)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { activity ->
            viewModel.recapState.observe(viewLifecycleOwner) {
                onTunnelConfigLoaded(it.first, it.second)
            }
            // The activity is notified every time this fragment's view is created.
            if (activity is ScreenFragmentListener) {
                activity.onScreenAttached(this )
            }
        }
    }
}
