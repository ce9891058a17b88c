/*
 * Lets the user switch a smart plug on or off and returns that choice to the launching screen as
 * an activity result. The companion builds the launch intent with a title, the device and the
 * starting on/off value, and the view model is built from those extras. The data-bound layout
 * shows the view model's state, a checkbox writes into that state, and the action button returns
 * the device id together with the current value.
 */
package com.orange.labs.smartfamily.dorbevio.ui.devices.smartplug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.analytics.ScreenTag
import app.core.requireBooleanExtra
import app.core.requireSerializableExtra
import app.core.requireStringExtra
import app.dashboard.viewmodel.DeviceViewModel
import app.dashboard.viewmodel.DeviceViewModelFactory
import app.databinding.SmartPlugSettingsBinding
import app.device3.DeviceItem
import app.devtool.BaseActivity
import logging.Logger2
import com.orange.maison.connectee.R

class DorbevioSmartplugSettingsActivity : BaseActivity() {

    /**
     * Every extra key written here must match the key read back by the view model factory and
     * onCreate below.
     */
    companion object Launcher {

        fun createIntent(context: Context, device: DeviceItem, on: Boolean, title: String): Intent =
            Intent(context, DorbevioSmartplugSettingsActivity::class.java)
                .putExtra("TITLE_EXTRA", title)
                .putExtra("DEVICE_EXTRA", device)
                .putExtra("ON_EXTRA", on)
    }

    /**
     * Built lazily from the device and on/off launch extras the first time it is used in onCreate.
     */
    private val viewModel by viewModels<DeviceViewModel> {
        DeviceViewModelFactory(
            requireSerializableExtra("DEVICE_EXTRA"),
            requireBooleanExtra("ON_EXTRA")
        )
    }

    lateinit var binding: SmartPlugSettingsBinding

    override val screen: ScreenTag get() = ScreenTag.DORBEVIO_SMART_PLUG_SETTINGS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the activity is recreated it closes instead of rebuilding its screen, and because
        // no result is set the caller sees a cancelled result.
        if (savedInstanceState != null) {
            Logger2.warn("Leave device settings activity on restart, since editing context is lost")
            finish()
            return
        }

        title = requireStringExtra("TITLE_EXTRA")
        supportActionBar?.run {
            setHomeAsUpIndicator(R.drawable.ic_close)
            setDisplayHomeAsUpEnabled(true)
        }

        binding = SmartPlugSettingsBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@DorbevioSmartplugSettingsActivity
            setViewModel(this@DorbevioSmartplugSettingsActivity.viewModel)
            enabledCheckBox.setOnCheckedChangeListener { _, isChecked ->
                onPlugToggled(this, isChecked)
            }
            actionButton.setOnClickListener { onConfirmClick(it) }
        }
        setContentView(binding.root)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * The checked value goes straight into the view model's state, which is what finishWithResult
     * returns, and the accessibility text changes to match it.
     */
    private fun onPlugToggled(binding: SmartPlugSettingsBinding, isChecked: Boolean) {
        viewModel.state.value = isChecked
        binding.enabledCheckBox.contentDescription =
            if (isChecked) getString(R.string.dorbevio_routine_smartplug_on_cd) else getString(R.string.dorbevio_routine_smartplug_off_cd)
    }

    private fun onConfirmClick(view: View) {
        finishWithResult()
    }

    /**
     * The returned value is read from the view model's state under the same ON_EXTRA key used for
     * launching.
     */
    private fun finishWithResult() {
        val newDevice = Intent()
            .putExtra("DEVICE_ID_EXTRA", viewModel.device.deviceKey.id)
            .putExtra("ON_EXTRA", viewModel.state.value)
        setResult(RESULT_OK, newDevice)
        finish()
    }

}
