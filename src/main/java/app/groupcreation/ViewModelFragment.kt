package app.groupcreation

import androidx.fragment.app.activityViewModels
import app.install.InstallStepFragment

/**
 * Base for group creation steps; subclasses read and write the activity-scoped view model.
 */
abstract class ViewModelFragment : InstallStepFragment() {

    // Shared with the hosting activity so every creation step sees the same state
    val viewModel: GroupCreationViewModel by activityViewModels()
}
