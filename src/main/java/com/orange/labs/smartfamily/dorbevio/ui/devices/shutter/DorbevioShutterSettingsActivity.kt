/*
 * Lets the user choose an up, "my" or down position for a shutter or awning and returns that
 * choice to the launching screen as an activity result. A launch intent built by the companion
 * carries the title, device and starting position; the view model is built from those extras and
 * holds the currently chosen position as observable state. Button clicks write a new position into
 * the view model, the observer redraws the buttons from it, and the save button sends back the
 * device id and the chosen position.
 */
package com.orange.labs.smartfamily.dorbevio.ui.devices.shutter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.StringRes
import app.analytics.ScreenTag
import app.bulb.params.ShutterPosition2
import app.core.requireIntExtra
import app.core.requireSerializableExtra
import app.core.requireStringExtra
import app.databinding.ActivityDorbevioShutterSettingsBinding
import app.device3.DeviceItem
import app.devicestate.DeviceStateViewModel
import app.devicestate.DeviceStateViewModelFactory
import app.devtool.BaseActivity
import logging.Logger2
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.DeviceType

class DorbevioShutterSettingsActivity : BaseActivity() {

    /**
     * Every extra key written here must match the key read back below; the position travels as its
     * enum ordinal, so the reader turns it back into a value by indexing
     * ShutterPosition2.values().
     */
    companion object Launcher {

        fun createIntent(context: Context, device: DeviceItem, position: ShutterPosition2, title: String): Intent =
            Intent(context, DorbevioShutterSettingsActivity::class.java)
                .putExtra("TITLE_EXTRA", title)
                .putExtra("DEVICE_EXTRA", device)
                .putExtra("POSITION_EXTRA", position.ordinal)
    }

    /**
     * Built lazily from the launch extras on first access, which happens in onCreate only after
     * the restart check has passed.
     */
    private val viewModel by viewModels<DeviceStateViewModel> {
        DeviceStateViewModelFactory(
            requireSerializableExtra("DEVICE_EXTRA"),
            ShutterPosition2.values()[requireIntExtra("POSITION_EXTRA")]
        )
    }

    lateinit var binding: ActivityDorbevioShutterSettingsBinding

    override val screen: ScreenTag get() = ScreenTag.DORBEVIO_SHUTTER_SETTINGS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the activity is recreated it closes instead of rebuilding its screen, and since no
        // result is set the caller sees a cancelled result.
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

        binding = ActivityDorbevioShutterSettingsBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@DorbevioShutterSettingsActivity
            setShutterState(viewModel)
            upButton.setOnClickListener { onUpClick(it) }
            stopButton.setOnClickListener { onMyClick(it) }
            downButton.setOnClickListener { onDownClick(it) }
            saveButton.setOnClickListener { onConfirmClick(it) }
        }
        setContentView(binding.root)

        // Any device type other than SHUTTER gets the awning wording for the up and down buttons.
        val isShutter: Boolean = (requireSerializableExtra("DEVICE_EXTRA") as DeviceItem).deviceType == DeviceType.SHUTTER
        // Each state change redraws the buttons, including the changes made by the button clicks
        // below.
        viewModel.state.observe(this) { updateButtons(isShutter, it) }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * A button is activated only when the state equals its position, so a null state leaves all
     * three inactive. For example, a shutter in DOWN gets the closed text plus the selected suffix
     * on the down button, while up and stop keep their plain texts.
     */
    private fun updateButtons(isShutter: Boolean, state: ShutterPosition2?) {
        binding.upButton.run {
            isActivated = state == ShutterPosition2.UP
            contentDescription = buildDescription(getUpDescriptionRes(isShutter), isActivated)
        }
        binding.stopButton.run {
            isActivated = state == ShutterPosition2.MY
            contentDescription = buildDescription(R.string.dorbevio_shutter_my_description, isActivated)
        }
        binding.downButton.run {
            isActivated = state == ShutterPosition2.DOWN
            contentDescription = buildDescription(getDownDescriptionRes(isShutter), isActivated)
        }
    }

    private fun onUpClick(view: View) {
        sendPosition(ShutterPosition2.UP)
    }

    private fun onMyClick(view: View) {
        sendPosition(ShutterPosition2.MY)
    }

    private fun onDownClick(view: View) {
        sendPosition(ShutterPosition2.DOWN)
    }

    private fun onConfirmClick(view: View) {
        finishWithResult()
    }

    @StringRes
    private fun getUpDescriptionRes(isShutter: Boolean) =
        if (isShutter) R.string.dorbevio_shutter_opened_description else R.string.dorbevio_awning_folded_description

    @StringRes
    private fun getDownDescriptionRes(isShutter: Boolean) =
        if (isShutter) R.string.dorbevio_shutter_closed_description else R.string.dorbevio_awning_unfolded_description

    private fun buildDescription(@StringRes stringRes: Int, isActive: Boolean) =
        getString(stringRes) + (if (isActive) getString(R.string.dorbevio_shutter_position_selected_description) else "")

    /**
     * This only changes the view model's state; the position reaches the caller only when the save
     * button is pressed.
     */
    private fun sendPosition(position: ShutterPosition2) {
        viewModel.setState(position)
    }

    /**
     * The position is returned as an ordinal under the same key as the launch intent, so the
     * caller decodes both the same way.
     */
    private fun finishWithResult() {
        val newDevice = Intent()
            .putExtra("DEVICE_ID_EXTRA", viewModel.device.deviceKey.id)
            .putExtra("POSITION_EXTRA", viewModel.state.value!!.ordinal)
        setResult(RESULT_OK, newDevice)
        finish()
    }

}
