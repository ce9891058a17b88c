/*
 * Shows the detail screen for one shutter and turns button taps, slider drags and accessibility
 * seek bar changes into commands on ShutterDetailsViewModel. onCreate inflates the binding, wires
 * every control to a view model command, and shows an error snackbar when the view model reports a
 * failed command. refreshContent redraws the screen from device. It first hands the device to the
 * view model, then shows either a level slider (for IO shutters with a known level) or open, close
 * and stop buttons. showUnknownDevice hides the content behind a waiting indicator until device
 * data arrives.
 */
package com.orange.labs.smartfamily.devices.lorvivik.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.accessibility.AccessibilityManager
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.activity.viewModels
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.Shutter
import app.databinding.ShutterDetailsBinding3
import device.details.DeviceBaseActivity
import app.ui.util2.ErrorSnackbarHelper
import awning.ui.ShutterDetailsViewModel

class ShutterDetailsActivity : DeviceBaseActivity<Shutter>() {

    companion object {
        /**
         * Opens this screen for one device, using the intent built by createIntent.
         */
        fun start(context: Context, deviceId: String) {
            context.startActivity(createIntent(context, deviceId))
        }

        /**
         * The device id is stored under the "DEVICE_ID_EXTRA" key.
         */
        fun createIntent(context: Context, deviceId: String): Intent {
            return Intent(context, ShutterDetailsActivity::class.java)
                .putExtra("DEVICE_ID_EXTRA", deviceId)
        }
    }

    lateinit var binding: ShutterDetailsBinding3

    private val shutterViewModel: ShutterDetailsViewModel by viewModels()

    /**
     * Touch exploration is on while a screen reader such as TalkBack is running, so the seek bar
     * is only wired and shown in that case.
     */
    private fun isAccessibilityEnabled(): Boolean {
        val accessibilityManager = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        return accessibilityManager.isTouchExplorationEnabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // binding is set before super.onCreate runs, so overrides that read the lateinit binding,
        // such as errorPlacerHolder, find it set.
        binding = ShutterDetailsBinding3.inflate(layoutInflater).apply {
            lifecycleOwner = this@ShutterDetailsActivity
            // Gives the layout's data binding expressions the base activity's view model.
            baseViewModel = this@ShutterDetailsActivity.viewModel
            bottomBanner.setButtonClickListener {
                openDorbevioDetails()
            }
            topBanner.setButtonClickListener {
                openDorbevioCatalog()
            }
            openButton.setOnClickListener {
                shutterViewModel.sendOpenCommand()
            }
            closeButton.setOnClickListener {
                shutterViewModel.sendCloseCommand()
            }
            stopButton.setOnClickListener {
                shutterViewModel.sendStopCommand()
            }
            myPositionButton.setOnClickListener {
                shutterViewModel.sendMyCommand()
            }
            // The slider calls back only when the finger lifts, so a drag sends one level command.
            shutterSlider.setOnShutterLevelListener {
                shutterViewModel.sendLevelCommand(it)
            }
            if (isAccessibilityEnabled()) {
                shutterAccessibilitySeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

                    // This runs for every progress change, including progress set from code in
                    // refreshContent. Each time, it moves the visual slider and sends a level
                    // command. Only changes made by the user update the slider's spoken
                    // description.
                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                        shutterSlider.currentLevel = seekBar.progress
                        shutterViewModel.sendLevelCommand(seekBar.progress)
                        if (fromUser) {
                            shutterSlider.contentDescription = shutterViewModel.getSliderDescriptionForLevel(this@ShutterDetailsActivity, seekBar.progress)
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {}

                    override fun onStopTrackingTouch(seekBar: SeekBar) {}
                })
            }
        }
        setContentView(binding.root)
        // A non-null error shows a generic error snackbar, and null values are ignored.
        shutterViewModel.commandFailedLiveData.observe(this) { error ->
            error?.let {
                ErrorSnackbarHelper.show(this, binding.root, R.string.error)
            }
        }
        super.onCreate(savedInstanceState)
    }

    override val errorPlacerHolder: LinearLayout
        get() = binding.errorPlaceholder

    /**
     * Rebinds deviceState and flushes the bindings at once, so the layout matches device before
     * the visibility changes below run.
     */
    override fun refreshContent() {
        binding.apply {
            // Removes earlier banners, so repeated refreshes of a disconnected device show one
            // banner, not several.
            errorPlacerHolder.removeAllViews()
            deviceState = device
            executePendingBindings()

            waitingIndicator.visibility = GONE
            contentContainer.visibility = VISIBLE
            // While the device is disconnected, every control is hidden.
            controlPanel.visibility = if (device.isConnected) VISIBLE else GONE

            // Set before isIoProtocol and currentLevel are read below.
            shutterViewModel.setShutter(device)
            // Hidden by default. Only the IO branch below, with accessibility on, can show it
            // again.
            shutterAccessibilitySeekBar.visibility = GONE
            if (!device.isConnected) {
                binding.errorPlaceholder.addView(
                    deviceDisconnectedBanner(R.string.shutter_disconnected_title, R.string.shutter_disconnected_message)
                )
            }
            // For example, an IO shutter at level 40 with a screen reader on shows the slider and
            // seek bar at 40 and hides the three buttons. A shutter with no known level falls back
            // to the buttons. myPositionButton is never shown or hidden here.
            if (shutterViewModel.isIoProtocol && shutterViewModel.currentLevel != null) {
                shutterSlider.visibility = if (device.isConnected) VISIBLE else GONE
                shutterSlider.currentLevel = shutterViewModel.currentLevel!!
                shutterSlider.contentDescription = shutterViewModel.getSliderDescription(this@ShutterDetailsActivity)
                stopButton.visibility = GONE
                openButton.visibility = GONE
                closeButton.visibility = GONE
                if (isAccessibilityEnabled()) {
                    shutterAccessibilitySeekBar.visibility = if (device.isConnected) VISIBLE else GONE
                    shutterAccessibilitySeekBar.progress = shutterViewModel.currentLevel!!
                    shutterAccessibilitySeekBar.contentDescription = shutterViewModel.getSeekbarDescription(this@ShutterDetailsActivity)
                } else {
                    binding.shutterAccessibilitySeekBar.visibility = GONE
                }
            } else {
                shutterSlider.visibility = GONE
                shutterAccessibilitySeekBar.visibility = GONE
                stopButton.visibility = VISIBLE
                openButton.visibility = VISIBLE
                closeButton.visibility = VISIBLE
            }
        }
    }

    /**
     * Swaps the content for the waiting indicator.
     */
    override fun showUnknownDevice() {
        binding.apply {
            waitingIndicator.visibility = VISIBLE
            contentContainer.visibility = GONE
        }
    }

}
