/*
 * Lets the user name a new device group and starts its creation through the view model. Once the
 * view exists, it observes groupType to show the icon and a default name, and it observes
 * creationState to drive the progress indicator, navigation and errors. Saving validates the
 * input, stores it as groupName and calls createGroup. Moving to the next step waits for
 * creationState to report DONE.
 */
package app.groupcreation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import app.analytics.ScreenName
import app.analytics.ScreenTagWithParams
import app.analytics.UiEvent
import app.core.hideKeyboard
import app.databinding.GroupNameConfigureFragmentBinding
import app.ui.util2.ErrorSnackbarHelper
import app.ui.util2.groupIconRes
import com.orange.labs.smartfamily.groups.creation.CreationStatus
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.DeviceType
import devicegroup2.groupTag

class GroupNameFragment : ViewModelFragment() {

    lateinit var binding: GroupNameConfigureFragmentBinding

    private fun startGroupCreation() {
        // The callback only sets the activity result under GROUP_ID_EXTRA and GROUP_TYPE_EXTRA;
        // with no attached activity nothing is set, and navigation is left to the DONE state.
        viewModel.createGroup { groupId, groupType ->
            activity?.setResult(Activity.RESULT_OK, Intent().putExtra("GROUP_ID_EXTRA", groupId)
                    .putExtra("GROUP_TYPE_EXTRA", groupType))
        }
    }

    private fun handleCreationState(status: CreationStatus?) {
        when (status) {
            // Progress disables the next button so no second save starts while one is pending;
            // DONE and ERROR both re-enable it, and null or any other status leaves the screen as
            // is.
            CreationStatus.CREATING -> {
                showProgress()
            }
            CreationStatus.DONE -> {
                hideProgress()
                goNext()
            }
            CreationStatus.ERROR -> {
                hideProgress()
                showGenericError()
            }
            else -> Unit
        }
    }

    @StringRes
    private fun getDefaultGroupName(type: DeviceType): Int = when (type) {
        DeviceType.COLORED_LIGHT_BULB -> R.string.group_bulbs_default_name
        DeviceType.SMARTPLUG -> R.string.group_smartplugs_default_name
        DeviceType.SHUTTER -> R.string.group_shutters_default_name
        else -> throw IllegalArgumentException("Not yet supported group type : ${type.name}")
    }

    private fun hideKeyboard() {
        binding.nameInput.clearFocus()
        activity?.hideKeyboard(binding.nameInput)
    }

    private fun hideProgress() {
        binding.progress.visibility = View.GONE
        binding.nextButton.isEnabled = true
    }

    /**
     * Only zero-length text counts as empty, so a name made of spaces passes.
     */
    private fun isNameEmpty(view: TextView): Boolean = view.text.toString().isEmpty()

    private fun saveGroup() {
        // Logged before validation, so saves rejected for an empty name are reported too.
        reportingManager.onElementClick(UiEvent.GROUP_SAVING, ScreenTagWithParams(flow, getFamilyId()))

        if (isNameEmpty(binding.nameInput)) {
            showEmptyNameError()
        } else {
            viewModel.groupName = binding.nameInput.text.toString()
            startGroupCreation()
        }
    }

    private fun onEditorDone() {
        hideKeyboard()
    }

    /**
     * Requires groupType to hold a value; before a type is chosen, the !! throws.
     */
    override fun getFamilyId(): String = viewModel.groupType.value!!.groupTag

    override val flow: ScreenName = ScreenName.GROUP_CREATION_NAME_INPUT

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GroupNameConfigureFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {

            viewModel.groupType.observe(viewLifecycleOwner, Observer { type ->
                icon.setImageResource(type.groupIconRes())
                // Every emission, including the one LiveData replays to a recreated view, resets
                // the field to the default name and drops text typed earlier.
                nameInput.setText(getDefaultGroupName(type))
            })
            // Observed once for the view, so a retried save neither adds an observer nor replays
            // the last error.
            viewModel.creationState.observe(viewLifecycleOwner, Observer { handleCreationState(it) })

            nextButton.setOnClickListener {
                saveGroup()
            }

            nameInput.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    // Done only hides the keyboard and consumes the action; it does not save.
                    // Other actions return false so their default handling still runs.
                    EditorInfo.IME_ACTION_DONE -> {
                        onEditorDone()
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
        }
    }

    private fun showEmptyNameError() {
        showError(R.string.group_creation_configure_name_empty_error)
    }

    private fun showError(@StringRes messageRes: Int) {
        val root = binding.root
        // If the fragment is detached, the error is silently dropped.
        ErrorSnackbarHelper.show(context ?: return, root, messageRes)
    }

    private fun showGenericError() {
        showError(R.string.error)
    }

    private fun showProgress() {
        binding.progress.visibility = View.VISIBLE
        binding.nextButton.isEnabled = false
    }

}
