/*
 * Collects Wi-Fi credentials for device installation and keeps two text fields and a checkbox in
 * sync with the activity-scoped WifiSetupViewModel in both directions. Typing pushes values into
 * the view model, and its wifiCredentials LiveData writes them back into the fields. On view
 * creation it asks the view model to connect using the phone's current SSID and the InstallType's
 * error type. The connecting and wifiChanged LiveData then show or hide the form and the band
 * info. A network name ending in _5GHz gets a warning, any other an info note.
 */
package app.devicesetup

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import app.analytics.ScreenName
import app.analytics.ScreenTagWithParams
import app.analytics.UiEvent
import app.core.requireIntArgument
import app.databinding.TuyaWifiCredentialsBinding
import app.help.HelpUrl
import app.install.InstallStepFragment
import com.orange.labs.smartfamily.devices.tuyable.install.InstallType
import com.orange.maison.connectee.R

class WifiFragment : InstallStepFragment() {
    companion object {
        /**
         * Value WifiManager reports when the connected SSID cannot be read; currentSsid maps it to
         * null.
         */
        private val UNKNOWN_SSID = "<unknown ssid>"
        /**
         * Matches names that end exactly in _5GHz and is case-sensitive: Home_5GHz matches, while
         * Home_5G and Home_5GHz2 do not.
         */
        private val WIFI_5GHZ_PATTERN = ".*_5GHz$".toRegex()

    }

    lateinit var binding: TuyaWifiCredentialsBinding

    private val installResources: InstallType by lazy {
        InstallType.values()[requireIntArgument("tuya_install_resources")]
    }

    private val wifiManager: WifiManager by lazy {
        requireContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }

    /**
     * Scoped to the host activity, so other fragments of that activity get the same instance.
     */
    private val viewModel: WifiSetupViewModel by activityViewModels()

    /**
     * Runs on return from the system Wi-Fi picker whatever the result code. It writes the SSID
     * connected at that moment into passwordInput, whose text listener then updates the view
     * model.
     */
    private val wifiPickerLauncher = registerForActivityResult(StartActivityForResult()) {
        currentSsid?.let { binding.passwordInput.setText(it) }
    }

    override val flow: ScreenName
        get() = ScreenName.DEVICE_INSTALLATION_WIFI

    /**
     * Connected network name with surrounding double quotes removed, so a quoted Home becomes
     * Home; null when WifiManager reports the unknown value.
     */
    private val currentSsid: String?
        get() {
            val name = wifiManager.connectionInfo.ssid
            return (if (name == UNKNOWN_SSID) null else name)?.removeSurrounding("\"")
        }

    /**
     * Sets only the icon and message; whether they are visible is controlled separately by
     * setInfoVisible.
     */
    fun showInfo(@DrawableRes iconResId: Int, @StringRes messageResId: Int) {
        binding.logoView.setImageResource(iconResId)
        binding.descriptionView.text = getString(messageResId)
    }

    private fun setInfoVisible(visible: Boolean) {
        binding.logoView.visibility = if (visible) View.VISIBLE else View.GONE
        binding.descriptionView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Rechecked on every text change against the full current name, so the note switches as soon
     * as the suffix is typed or removed.
     */
    private fun updateSsidWarning(s: String) {
        if (s.matches(WIFI_5GHZ_PATTERN)) {
            showInfo(R.drawable.ic_list_warning, R.string.tuya_device_install_wifi_5ghz_warning)
        } else {
            showInfo(R.drawable.ic_info_blue, R.string.tuya_device_install_wifi_24ghz_info)
        }
    }

    // TextWatcher with no-op defaults, leaving only afterTextChanged to implement
    abstract class EmptyTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    }

    /**
     * Delivers the whole text after each edit; setText calls from the LiveData observers fire it
     * too.
     */
    private fun EditText.addTextListener(callback: (String) -> Unit) {
        addTextChangedListener(object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                callback(s.toString())
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TuyaWifiCredentialsBinding.inflate(inflater, container, false)

        with(binding) {
            // Data binding needs the view model and viewLifecycleOwner so that layout expressions
            // observe LiveData against the view's lifecycle.
            setViewModel(viewModel)
            lifecycleOwner = viewLifecycleOwner

            passwordLayout.setEndIconOnClickListener {
                wifiPickerLauncher.launch(Intent(WifiManager.ACTION_PICK_WIFI_NETWORK))
            }

            // passwordInput's text goes to setNetwork and the 5 GHz check, while ssidInput's text
            // goes to setPassword, matching how the wifiCredentials observer fills the two fields.
            passwordInput.addTextListener {
                viewModel.setNetwork(it)
                updateSsidWarning(it)
            }

            ssidInput.addTextListener {
                viewModel.setPassword(it)
            }

            // The initial state is set before the listener is attached, so it does not echo back
            // into setConnected.
            rememberCheckBox.isChecked = viewModel.isConnected()
            rememberCheckBox.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setConnected(isChecked)
            }

            titleView.setOnClickListener {
                reportingManager.onElementClick(UiEvent.TUYA_BY_ORANGE_INSTALL_FIND_WIFI_PASSWORD, ScreenTagWithParams(flow, getFamilyId()))
                HelpUrl.TUYA_FIND_WIFI_PASSWORD.open(requireContext())
            }

            connectButton.setOnClickListener { goNext() }
            nextButton.setOnClickListener {
                reportingManager.onElementClick(UiEvent.TUYA_BY_ORANGE_INSTALL_HELP_WIFI, ScreenTagWithParams(flow, getFamilyId()))
                HelpUrl.TUYA_WIFI_CONFIGURE.open(requireContext())
            }

            // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed
            // and added again on the next onCreateView.
            viewModel.connecting.observe(viewLifecycleOwner) {
                binding.formLayout.visibility = if (it) View.VISIBLE else View.GONE
            }

            viewModel.wifiCredentials.observe(viewLifecycleOwner) {
                binding.passwordInput.setText(it.ssid)
                binding.ssidInput.setText(it.passphrase)
            }

            // Called on every view creation, with a null SSID when the current one cannot be read.
            viewModel.connectToWifi(currentSsid, installResources.errorType)

            // The icon and message are shown only while wifiChanged is true.
            viewModel.wifiChanged.observe(viewLifecycleOwner) {
                setInfoVisible(it)
            }
        }
        return binding.root
    }
}
