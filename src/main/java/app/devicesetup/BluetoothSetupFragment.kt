/*
 * Drives the Bluetooth activation step of device installation: each onResume re-reads the
 * permission, Bluetooth and location state into a PermissionsViewModel that the bound layout
 * observes. When permissions or location are missing, a dialog either launches the runtime
 * permission request or opens the system location settings. Coming back from those screens runs
 * onResume again, which repeats the checks. The enable button switches the adapter on directly,
 * while cancel only calls goNext.
 */
package app.devicesetup

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.analytics.ScreenName
import app.analytics.ScreenTagWithParams
import app.analytics.UiEvent
import app.databinding.TuyaBluetoothActivationBinding
import app.install.InstallStepFragment
import logging.Logger2
import app.ui.util2.ErrorSnackbarHelper
import com.orange.maison.connectee.R

class BluetoothSetupFragment : InstallStepFragment() {

    override val flow: ScreenName
        get() = ScreenName.DEVICE_INSTALLATION_BLUETOOTH

    lateinit var binding: TuyaBluetoothActivationBinding

    /**
     * Null when the system service is not a BluetoothManager or the device has no adapter, and the
     * enable button treats null as unsupported. Because it is lazy, the first use must happen
     * while the fragment is attached.
     */
    private val bluetoothAdapter by lazy {
        (requireContext().applicationContext.getSystemService(Context.BLUETOOTH_SERVICE)
                as? BluetoothManager)?.adapter
    }

    private val locationManager by lazy {
        (requireContext().applicationContext.getSystemService(Context.LOCATION_SERVICE)
                as? LocationManager)
    }

    private val viewModel: PermissionsViewModel by viewModels()

    /**
     * Registered during construction because result launchers must exist before the fragment is
     * started. Authorized only if every requested permission came back granted, and an empty
     * result map also counts as granted, since all() over no values is true.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { grantResults ->
        viewModel.setAuthorized(grantResults.values.all { it })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TuyaBluetoothActivationBinding.inflate(inflater, container, false)
        binding.setActivationState(viewModel)
        // Lets LiveData in the bound view model update the layout while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.cancelButton.setOnClickListener {
            goNext()
        }
        binding.enableButton.setOnClickListener {
            reportingManager.onElementClick(
                UiEvent.TUYA_BY_ORANGE_INSTALL_ACTIVATE_BLUETOOTH,
                ScreenTagWithParams(flow, getFamilyId())
            )

            if (bluetoothAdapter == null) {
                ErrorSnackbarHelper.show(
                    requireContext(), binding.root, R.string.bluetooth_not_supported
                )
            } else {
                bluetoothAdapter?.enable()
                // Marks Bluetooth as on right after the request, without waiting for the adapter,
                // and the next onResume replaces this with the real isEnabled value.
                viewModel.setBluetoothActivated(true)
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Each check may show its own dialog, so a user missing both permissions and location gets
        // two dialogs at once.
        viewModel.setAuthorized(hasRequiredPermissions())
        viewModel.setBluetoothActivated(bluetoothAdapter?.isEnabled == true)
        viewModel.setLocationActivated(hasLocationActivated())
    }

    private fun hasRequiredPermissions(): Boolean {
        // Every entry of PERMISSIONS must be granted, and a single refusal shows the dialog and
        // returns false.
        val hasPermissions = PERMISSIONS.all { hasPermission(it) }
        Logger2.log("hasRequiredPermissions : $hasPermissions")

        if (!hasPermissions) {
            showPermissionDialog()
        }

        return hasPermissions
    }

    private fun hasPermission(permission: String) =
        ContextCompat.checkSelfPermission(requireContext(), permission) ==
                PackageManager.PERMISSION_GRANTED

    private fun hasLocationActivated(): Boolean {
        val locationIsActivated = isLocationEnabled()
        Logger2.log("hasLocationActivated : $locationIsActivated")

        if (!isLocationEnabled()) {
            showLocationDialog()
        }

        return locationIsActivated
    }

    private fun isLocationEnabled(): Boolean {
        // Both the GPS and network providers must be on, so either one off, or no LocationManager,
        // yields false.
        return (locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true
                && locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) == true)
    }

    private fun showLocationDialog() {
        AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
            .setTitle(getString(R.string.authorized_location))
            .setPositiveButton(R.string.action_activate) { dialog, _ ->
                dialog.dismiss()
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .create()
            .show()
    }

    private fun showPermissionDialog() {
        AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
            .setTitle(getString(R.string.authorize_bluetooth_title))
            .setPositiveButton(R.string.action_authorize) { dialog, _ ->
                dialog.dismiss()
                // Asks for all four permissions in one request, and the answer reaches viewModel
                // through permissionLauncher.
                permissionLauncher.launch(PERMISSIONS)
            }
            .setNegativeButton(R.string.action_refuse) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    companion object {
        private val PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN
        )
    }
}
