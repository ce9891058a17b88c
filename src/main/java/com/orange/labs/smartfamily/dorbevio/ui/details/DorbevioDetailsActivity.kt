/*
 * Shows one catalog entry, named by an intent extra that the view model factory receives, by
 * observing the view model's LiveData: brand colour, icon, description texts, a grid of device
 * types marked eligible or not, the add button's state and device-loading errors. The add button
 * starts the tunnel configuration screen. When that screen returns RESULT_OK, the recap screen is
 * launched with the config id taken from the result. The recap's result code then becomes this
 * activity's result and the activity finishes. The continue button opens a store URL chosen by the
 * user's operator.
 */
package com.orange.labs.smartfamily.dorbevio.ui.details

import app.analytics.DeviceEvent
import app.analytics.ScreenTag
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Space
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.gridlayout.widget.GridLayout
import app.devtool.BaseActivity
import app.automation.rules.DeviceType2
import app.automation.rules.DorbevioCatalogEntry
import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.labs.smartfamily.error.ErrorCause
import com.orange.labs.smartfamily.dorbevio.ui.recap.DorbevioRecapActivity
import com.orange.labs.smartfamily.dorbevio.ui.tunnel.DorbevioTunnelConfigurationActivity
import com.orange.maison.connectee.R
import app.core.requireStringExtra
import app.core.IconResolver
import app.databinding.DorbevioDetailsActivityBinding
import app.databinding.ViewDeviceTypeInfoBinding
import app.devices.DeviceTypeStyle
import app.devices.EligibleDeviceType
import app.errors.showErrorSnackbar
import logging.Logger2
import app.home.notifications.HomeSessionManager
import app.ui.util2.UrlOpener
import app.ui.util2.toSpanned
import app.tunnel.DorbevioViewModel
import app.tunnel.DorbevioViewModelFactory

internal class DorbevioDetailsActivity : BaseActivity() {
    override val screen: ScreenTag = ScreenTag.DORBEVIO_DETAILS

    /**
     * The factory, and so requireStringExtra on the catalog entry name, runs only on the first
     * access to viewModel, which here is the first observe call in onCreate.
     */
    private val viewModel: DorbevioViewModel by viewModels {
        DorbevioViewModelFactory(
                requireStringExtra(INTENT_PARAMETER__CATALOG_ENTRY)
        )
    }

    lateinit var binding: DorbevioDetailsActivityBinding

    /**
     * Both launchers are registered as field initialisers, because registerForActivityResult must
     * be called before the activity reaches STARTED. recapResultLauncher is declared below but
     * only used inside the callback, after construction. A result other than RESULT_OK is ignored
     * and this screen stays open.
     */
    private val dorbevioDetailsForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Configuration done: show the result in the recap screen
        if (it.resultCode == Activity.RESULT_OK) {
            val intent = it.data

            // The config id is read from the returned result's data, not from this activity's own
            // intent.
            recapResultLauncher.launch(DorbevioRecapActivity.createIntent(
                    this, requireStringExtra(intent, INTENT_PARAMETER__DORBEVIO_USER_CONFIG_ID), true))
        }
    }

    /**
     * Any recap result code, including a cancel, is passed through unchanged and ends this screen.
     */
    private val recapResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Propagate the recap screen result to the caller
        setResult(it.resultCode)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DorbevioDetailsActivityBinding.inflate(layoutInflater)
        setContentView(binding.coordinator)

        setupViews()
        observeViewModel()
    }

    private fun setupViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.continueButton.setOnClickListener {
            reportingManager.clickWithParamsOnScreen(DeviceEvent.DORBEVIO_DETAILS_GO_TO_ORANGE_STORE,
                               viewModel.entryName, screen)
            // When the map has no entry for the operator the lookup yields null, and the click
            // does nothing beyond the analytics event.
            val storeUriForOperator = appConfig.orangeStoreUrlByZone[HomeSessionManager.userOperator] as String?

            storeUriForOperator?.let { UrlOpener.openUrl(this, it) }
        }
        binding.addButton.setOnClickListener {
            reportingManager.clickWithParamsOnScreen(DeviceEvent.DORBEVIO_CONFIGURE_DORBEVIO, viewModel.entryName, screen)
            dorbevioDetailsForResult.launch(
                    DorbevioTunnelConfigurationActivity.newIntent(this, viewModel.entryName))
        }
    }

    private fun observeViewModel() {
        viewModel.catalogEntry.observe(this) { bindCatalogEntry(it) }
        viewModel.devices.observe(this) { showCompatibleDevices(it) }
        viewModel.buttonEnabled.observe(this) { setAddButtonEnabled(it) }
        viewModel.errorMessage.observe(this) { showDevicesError(it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun bindCatalogEntry(entry: DorbevioCatalogEntry) {

        // Color.parseColor throws IllegalArgumentException if the asset colour string cannot be
        // parsed.
        val brandColor = Color.parseColor(entry.assets.color)
        binding.collapsingToolbar.setContentScrimColor(brandColor)
        binding.icon.setBackgroundColor(brandColor)

        supportActionBar?.apply {
            val drawable = ContextCompat.getDrawable(this@DorbevioDetailsActivity, R.drawable.ic_back)?.apply {
                // The back arrow is tinted for contrast with the brand colour. A colour with
                // luminance below 0.5, such as pure black at 0, gets a white arrow; lighter
                // colours get a black one.
                val colorId = if (ColorUtils.calculateLuminance(brandColor) < 0.5) R.color.brand_white else R.color.brand_black
                setTint(ContextCompat.getColor(this@DorbevioDetailsActivity, colorId))
            }
            setHomeAsUpIndicator(drawable)
        }

        entry.assets.imageDetail?.let {
            val iconId = IconResolver.resolve(this, it)
            binding.icon.setImageResource(iconId)
        }

        with(entry.description) {
            binding.locationText.text = title
            binding.summaryText.text = longDescription.toSpanned()
            // The options group is hidden when information is null, and the name text is only set
            // when information is present.
            binding.optionsGroup.visibility = if (information != null) View.VISIBLE else View.GONE
            information?. let { binding.nameText.text = it }
        }

    }

    private fun setAddButtonEnabled(enabled: Boolean) {
        binding.addButton.isEnabled = enabled
    }

    private fun showDevicesError(message: String) {
        Logger2.error("Error loading devices : $message")
        // Every error emission logs, reports an analytics error and shows a snackbar, so repeated
        // emissions repeat all three.
        reportingManager.onError(ErrorCategory.DORBEVIO, ErrorCause.DORBEVIO_GET_DEVICE_LIST_FAILED)
        showErrorSnackbar(binding.coordinator, R.string.dorbevio_tunnel_get_devices_error)
    }

    private fun showCompatibleDevices(devices: List<EligibleDeviceType>) {
        with(binding.detailsGrid) {
            // Clearing first makes each new device list replace the grid's contents instead of
            // appending to it.
            removeAllViews()
            devices.forEach {
                addView(createDeviceTypeView(it.deviceType, it.eligible))
            }
            // Pad the grid with empty cells
            val columnCount = columnCount
            // Spacers fill the rest of the last row so the weighted cells keep equal widths. With
            // 3 columns and 4 devices, 4 % 3 = 1, so position starts at 2 and 2 spacers are added.
            // With 3 or 0 devices the remainder is 0, position starts at 4 and none are added.
            var position = 1 + (devices.size % columnCount).let { if (it == 0) columnCount else it }
            while (position <= columnCount) {
                addView(Space(this@DorbevioDetailsActivity).apply {
                    layoutParams = createCellLayoutParams()
                })
                position++
            }
        }
    }

    /**
     * The icon and label come from the style looked up for the type. Disabling both views is how
     * an ineligible type is shown.
     */
    private fun createDeviceTypeView(deviceType: DeviceType2, enabled: Boolean): View {
        return ViewDeviceTypeInfoBinding.inflate(layoutInflater, binding.detailsGrid, false).apply {
            with (DeviceTypeStyle.find(deviceType)) {
                icon.apply {
                    setImageResource(drawableRes)
                    isEnabled = enabled
                }
                nameText.apply {
                    text = getString(textRes)
                    isEnabled = enabled
                }
            }
            rootLayout.layoutParams = createCellLayoutParams()
        }.root
    }

    private fun createCellLayoutParams(): GridLayout.LayoutParams {
        return GridLayout.LayoutParams().apply {
            // Integer.MIN_VALUE is GridLayout.UNDEFINED, so the cell takes the next free column. A
            // weight of 1 with width 0 makes every column share the row width equally.
            columnSpec = GridLayout.spec(Integer.MIN_VALUE, GridLayout.FILL, 1f)
            width = 0
        }
    }

    companion object {
        private const val INTENT_PARAMETER__CATALOG_ENTRY = "catalog-entry"
        /**
         * This key reads the config id from the tunnel screen's result data, not from this
         * activity's launch intent.
         */
        private const val INTENT_PARAMETER__DORBEVIO_USER_CONFIG_ID = "dorbevio-userconfig-id"

        /**
         * dorbevioName is stored as the catalog entry extra read by the view model factory.
         */
        fun createIntent(context: Context?, dorbevioName: String): Intent {
            return Intent(context, DorbevioDetailsActivity::class.java).apply {
                putExtra(INTENT_PARAMETER__CATALOG_ENTRY, dorbevioName)
            }
        }
    }
}
