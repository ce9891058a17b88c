/*
 * Runs the install step where the user names a newly added device and picks its location, then
 * sends both to the backend to finalize the installation. The device observed from deviceViewModel
 * fills the name field (nameInput) and the location field (errorText), and SensorUiResolver
 * supplies per-type texts and the visible button. Location picks and keyboard submits write into
 * the device and pass it to deviceViewModel.saveDevice. The cancelButton path validates the
 * fields, shows the progress bar and calls finalizeDeviceInstallation: success moves on through
 * goNext, and failure opens ErrorActivity, whose result either retries or closes the activity.
 * binding must be inflated in onCreateView before any other method touches the views.
 */
package app.install

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import app.ServiceLocator
import app.analytics.ScreenName
import app.core.hideKeyboard
import app.databinding.DeviceInstallConfigureBinding
import app.device.DeviceKind
import app.device.type.DeviceType2
import app.device.usage.toUsageIcon
import app.device3.DeviceItem
import app.location.DeviceLocation
import app.ui.util2.ErrorSnackbarHelper
import api.client.ApiError
import logging.Logger2
import com.orange.labs.smartfamily.devices.common.location.SelectLocationActivity
import com.orange.labs.smartfamily.error.ErrorActivity
import com.orange.labs.smartfamily.error.ErrorCause
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.ColoredLightBulb
import com.orange.smartlife.client.device.DeviceKey
import com.orange.smartlife.client.device.DeviceType
import com.orange.smartlife.client.device.DoorSensor
import com.orange.smartlife.client.device.FinalizeDeviceInstallationParams
import com.orange.smartlife.client.device.MotionSensor
import com.orange.smartlife.client.device.Smartplug
import com.orange.smartlife.client.device.PelteTix
import com.orange.smartlife.client.device.WaterLeakSensor
import lightcolor.BulbType

class ConfigureDeviceFragment : DeviceTestFragment() {

	/**
	 * Set in onCreateView; every other method reads views through it, so none of them may run
	 * before the view is created.
	 */
	lateinit var binding: DeviceInstallConfigureBinding

    override val flow: ScreenName = ScreenName.DEVICE_INSTALLATION_SELECT_NAME_AND_LOCATION

    /**
     * Registered as a property initializer, so it exists before the fragment starts, as the
     * Activity Result API requires. A result with no data Intent is dropped, whatever its code.
     */
    private val locationLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        result.data?.let { onLocationSelected(result.resultCode, it) }
    }
    /**
     * Receives the ErrorActivity outcome; only the result code is used.
     */
    private val errorLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onErrorResponse(result.resultCode) }

    // region Navigation

    override fun goNext() {
        // validateInputs returns false only when both fields are filled, so the device is updated
        // and navigation continues only then. Otherwise a warning has already been shown and
        // nothing else happens.
        if (!validateInputs()) {
            (deviceViewModel.device.value)?.also {
                // The name goes into installationPin and the shown location text into
                // installationCode, the same pairing saveDevice uses.
                it.installationPin = binding.nameInput.text.toString()
                it.installationCode = binding.errorText.text.toString()
            }
            super.goNext()
        }
    }

	override fun goBack() {
        // Back is ignored while the progress bar is visible, which is from saveDevice until
        // onUpdateFailed hides it.
        if (binding.progressBar.visibility != View.VISIBLE) {
            hideKeyboard()
		    super.goBack()
        }
	}

	// endregion

	// region Configuration

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
	): View {
		// attachToParent is false because the fragment manager adds the returned root to the
		// container itself.
		binding = DeviceInstallConfigureBinding.inflate(layoutInflater, container, false)

		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Listeners are set before observing. The observer is tied to viewLifecycleOwner, so each
		// new device value rebinds the fields only while the view exists; a null value leaves the
		// fields as they are.
		setupListeners()
		deviceViewModel.device.observe(viewLifecycleOwner) { device ->
            device?.also {
				bindDevice(it)
			}
		}
	}

	private fun bindDevice(device: DeviceItem) {
		// Types the resolver does not map return null and keep the layout's texts and buttons.
		// descriptionText takes the title resource and titleText takes the instruction resource.
		SensorUiResolver.forDeviceType(device.deviceType)?.also {
			binding.descriptionText.setText(it.title)
			binding.titleText.setText(it.instruction)

			// Only one button is made visible here, and the other keeps the layout's visibility.
			// FINISH shows cancelButton, which saves through onSaveClick; CONTINUE shows
			// nextButton, which calls goNext.
			when (it.visibleButton) {
				SensorUiResolver.VisibleButton.FINISH -> binding.cancelButton.visibility =
					View.VISIBLE
				SensorUiResolver.VisibleButton.CONTINUE -> binding.nextButton.visibility =
					View.VISIBLE
			}

			it.usageContentDescription?.also { resId ->
				binding.iconView.contentDescription = getString(resId)
			}
		}

        // Branches are checked in order against the concrete device class, and a device matching
        // none of them keeps the texts already in the fields. For types with a usage, a null usage
        // leaves the icon unchanged; otherwise the usage is parsed into a usage icon.
        if (device is Smartplug) {
            device.usage?.run { DeviceType2.parse(this).toUsageIcon() }
                ?.also { itemIcon -> binding.iconView.setImageResource(itemIcon.iconRes) }
            binding.nameInput.setText(device.name)
            binding.errorText.setText(device.location)
        } else if (device is MotionSensor) {
            binding.iconView.setImageResource(R.drawable.ic_device_usage_motion_sensor)
            (device.name ?: "").also {
                // A null or empty name falls back to the default; for example, a name of "" shows
                // R.string.default_motion_sensor_name.
                if (it.isEmpty()) binding.nameInput
                    .setText(getString(R.string.default_motion_sensor_name)) else binding.nameInput.setText(
                    it
                )
            }
            // Only a null location uses the default. An empty string stays empty and later fails
            // validateInputs.
            binding.errorText.setText(
                device.location ?: getString(
                    R.string.default_motion_sensor_location
                )
            )
        } else if (device is WaterLeakSensor) {
            binding.iconView.setImageResource(R.drawable.ic_device_usage_water_leak_sensor)
            (device.name ?: "").also {
                // Same fallback as the motion sensor: a null or empty name shows the water leak
                // default.
                if (it.isEmpty()) binding.nameInput
                    .setText(getString(R.string.default_water_leak_sensor_name)) else binding.nameInput.setText(
                    it
                )
            }
            binding.errorText.setText(
                device.location ?: getString(
                    R.string.default_water_leak_sensor_location
                )
            )
        } else if (device is ColoredLightBulb) {
            device.usage?.run { BulbType.fromName(this).toUsageIcon() }
                ?.also { itemIcon -> binding.iconView.setImageResource(itemIcon.iconRes) }
            binding.nameInput.setText(device.name)
            binding.errorText.setText(device.location)
        } else if (device is DoorSensor) {
            device.usage?.run { DeviceLocation.fromName(this).toUsageIcon() }
                ?.also { itemIcon -> binding.iconView.setImageResource(itemIcon.iconRes) }
            binding.nameInput.setText(device.name)
            binding.errorText.setText(device.location)
        } else if (device is PelteTix) {
			binding.iconView.setImageResource(R.drawable.ic_device_wall_switch)
			(device.name ?: "").also {
				if (it.isEmpty()) binding.nameInput
					.setText(getString(R.string.default_wall_switch_name)) else binding.nameInput.setText(
					it
				)
			}
			binding.errorText.setText(
				device.location ?: getString(
					R.string.default_wall_switch_location
				)
			)
		}
	}

	private fun setupListeners() {
		// Tapping the location row opens the picker and passes it the current location text.
		binding.contentLayout.setOnClickListener { openLocationPicker() }

		binding.nextButton.setOnClickListener { goNext() }

		// cancelButton saves rather than cancels: it runs onSaveClick, which validates the fields
		// and then finalizes.
		binding.cancelButton.setOnClickListener { onSaveClick() }

        // Any editor action, whatever its id, saves the typed name through the view model and
        // hides the keyboard. Returning true consumes the event.
        binding.nameInput.setOnEditorActionListener { _, _, _ ->
            saveNameAndExit()
            true
        }
	}

	// endregion

    private fun TextView.isEmptyText() = this.text.toString().isEmpty()

	/**
	 * Returns true when a warning was shown and false when both fields are filled. The name is
	 * checked first, so with both fields empty only the no-name warning appears. For example, name
	 * "Lamp" with location "" shows the no-location warning and returns true.
	 */
	private fun validateInputs(): Boolean {
		if (binding.nameInput.isEmptyText()) {
			showWarning(R.string.configuration_device_warning_no_name)
		} else if (binding.errorText.isEmptyText()) {
            showWarning(R.string.configuration_device_warning_no_location)
        } else {
            return false
        }
        return true
	}

	// region Keyboard

	private fun hideKeyboard() {
        binding.nameInput.clearFocus()
        activity?.hideKeyboard(binding.nameInput)
	}

	// endregion

	// region Save API callbacks

	private fun onUpdateSucceeded() {
		Logger2.info("[OK] device updated")
		// goNext runs validateInputs again and copies the fields into the device again before the
		// parent navigation. The progress bar is not hidden here.
		goNext()
	}

	private fun onUpdateFailed(error: ApiError) {
		Logger2.error(error.error, "[FAIL] device update: %s", error.error.message)
		// Restores the controls that saveDevice changed, so a retry or a back press can happen.
		binding.progressBar.visibility = View.GONE
		binding.cancelButton.isEnabled = true
		// The ErrorActivity result comes back through errorLauncher to onErrorResponse.
		errorLauncher.launch(
            ErrorActivity.newIntent(
                requireContext(),
                getInstallConfig().getInstallError(),
                ErrorCause.SAVE_ERROR,
                true
            )
        )
	}

	private fun onErrorResponse(resultCode: Int) {
        // A cancelled result validates and finalizes the current fields again; any other code ends
        // the whole activity.
        if (resultCode == Activity.RESULT_CANCELED) { // Retry
            onSaveClick()
        } else { // Abort setup
            activity?.finish()
        }
	}

	// endregion

	// region Location

	private fun onLocationSelected(resultCode: Int, data: Intent) {
        // Any result other than RESULT_OK leaves the device and the fields untouched. The extra
        // may be absent, in which case installationCode is set to null.
        if (resultCode == Activity.RESULT_OK) {

			val selectedLocation =
                data.getStringExtra("location")

            // The typed name is taken first, as saveNameAndExit does: saving rebinds the fields
            // from the device.
            (deviceViewModel.device.value)?.also {
                it.installationPin = binding.nameInput.text.toString()
                it.installationCode = selectedLocation
                deviceViewModel.saveDevice(it)
            }
		}
	}

	private fun saveNameAndExit() {
        (deviceViewModel.device.value)?.also {
            // Only the name is written, so the location already on the device is kept. This calls
            // the view model's saveDevice, not the fragment's, so no finalize request is made and
            // no progress bar is shown.
            it.installationPin = binding.nameInput.text.toString()
            deviceViewModel.saveDevice(it)
        }
        hideKeyboard()
	}

	private fun openLocationPicker() {
		// The install config family is cast with as, which throws if it is not a DeviceKind.
		locationLauncher.launch(
            SelectLocationActivity.createIntent(
                requireContext(),
                getInstallConfig().family as DeviceKind,
                binding.errorText.text.toString()
            )
        )
	}

	// endregion

	// region Save

	private fun saveDevice(name: String, location: String) {
		// Progress is shown and cancelButton is disabled before the request so a second tap cannot
		// start another request; onUpdateFailed undoes both.
		binding.progressBar.visibility = View.VISIBLE
		binding.cancelButton.isEnabled = false

        (deviceViewModel.device.value)?.also {
            it.installationPin = name
            it.installationCode = location
            // The request is keyed by the device's deviceKey, with params built after the name and
            // location are written into the device.
            updateDevice(it.deviceKey, it.buildInstallationParams())
        }
	}

    private fun updateDevice(key: DeviceKey, params: FinalizeDeviceInstallationParams) {
        // The callback routes a success to onUpdateSucceeded and an error to onUpdateFailed.
        ServiceLocator.getValueOrThrow().getStorageRepo().finalizeDeviceInstallation(key, params) { result ->
            result.onSuccess { onUpdateSucceeded() }
            result.onError { onUpdateFailed(it) }
        }

    }

	// endregion

	// region Error handling

	private fun showWarning(resId: Int) {
        // Without an attached context the warning is not shown, but validateInputs still returns
        // true.
        context?.also {
            ErrorSnackbarHelper.show(it, binding.root, resId)
        }
	}

	private fun onSaveClick() {
        // Same check as goNext: the save runs only when validateInputs returns false.
        if (!validateInputs()) {
            saveDevice(binding.nameInput.text.toString(), binding.errorText.text.toString())
        }
    }

	// endregion

	// region Sensor UI per device



	companion object SensorUiResolver {

		/**
		 * Selects which of the two buttons bindDevice makes visible.
		 */
		private enum class VisibleButton {
			CONTINUE,
			FINISH
		}

		/**
		 * Resource ids for one device type. visibleButton defaults to FINISH, so only WALL_SWITCH,
		 * which passes CONTINUE, shows nextButton.
		 */
		private data class LocalUIRes(
			val title: Int,
			val instruction: Int,
			val usageContentDescription: Int?,
			val visibleButton: VisibleButton = VisibleButton.FINISH
		)

		/**
		 * Maps the DeviceType enum to its resources. Any type not listed returns null, so
		 * bindDevice skips the text and button setup. Motion, water leak and door sensors share
		 * one content description.
		 */
		private fun forDeviceType(device: DeviceType): LocalUIRes? = when (device) {
			DeviceType.SMARTPLUG -> LocalUIRes(R.string.configuration_smartplug,
				R.string.configuration_smartplug_instruction,
				R.string.configuration_smartplug_usage_icon_content_description)
			DeviceType.MOTION_SENSOR -> LocalUIRes(R.string.configuration_motion_sensor,
                R.string.configuration_motion_sensor_instruction,
                R.string.configuration_sensor_usage_icon_content_description)
            DeviceType.WALL_SWITCH -> LocalUIRes(R.string.configuration_wall_switch,
                R.string.configuration_wall_switch_instruction,
                R.string.configuration_wall_switch_unused,
                VisibleButton.CONTINUE)
			DeviceType.WATER_LEAK_SENSOR -> LocalUIRes(R.string.configuration_water_leak_sensor,
                R.string.configuration_water_leak_sensor_instruction,
                R.string.configuration_sensor_usage_icon_content_description)
            DeviceType.DOOR_WINDOW_SENSOR -> LocalUIRes(R.string.configuration_door_sensor,
                R.string.configuration_door_sensor_instruction,
                R.string.configuration_sensor_usage_icon_content_description)
            DeviceType.COLORED_LIGHT_BULB -> LocalUIRes(R.string.configuration_colored_light_bulb,
				R.string.configuration_colored_light_bulb_instruction,
				R.string.configuration_colored_light_bulb_usage_icon_content_description)
			else -> null
		}
	}

	// endregion
}
