/*
 * Shows one awning with its controls, on top of DeviceBaseActivity, which supplies device and
 * viewModel. onCreate wires the buttons, the level slider and, when touch exploration is on, an
 * accessibility seek bar to AwningDetailsViewModel commands. refreshContent pushes the current
 * device into the binding and the awning view model, then picks a layout: a level slider for
 * IO-protocol awnings with a known level, or open, close and stop buttons otherwise. Failed
 * commands show an error snackbar. The device id travels in the DEVICE_ID_EXTRA extra set by
 * createIntent.
 */
package com.orange.labs.smartfamily.devices.lorvivik.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.databinding.AwningDetailsBinding
import app.ui.util2.ErrorSnackbarHelper
import awning.ui.AwningDetailsViewModel
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.Awning
import device.details.DeviceBaseActivity

class AwningDetailsActivity : DeviceBaseActivity<Awning>() {

    lateinit var binding: AwningDetailsBinding

    private val awningViewModel by viewModels<AwningDetailsViewModel>()

    public override fun onCreate(savedInstanceState: Bundle?) {
        // setup screen banner
        binding = AwningDetailsBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@AwningDetailsActivity
            // This is the base class's viewModel, bound to the layout; commands go through
            // awningViewModel instead.
            viewModel = this@AwningDetailsActivity.viewModel
            bottomBanner.setButtonClickListener { openDorbevioDetails() }
            topBanner.setButtonClickListener { openDorbevioCatalog() }

            openButton.setOnClickListener { awningViewModel.open() }
            closeButton.setOnClickListener { awningViewModel.close() }
            stopButton.setOnClickListener { awningViewModel.stop() }
            myPositionButton.setOnClickListener { awningViewModel.sendMyPosition() }

            shutterSlider.setOnShutterLevelListener { awningViewModel.setLevel(it) }
            // Checked once at creation, so if touch exploration is turned on later, the seek bar
            // has no listener until the activity is created again.
            if (isTouchExplorationOn()) {
                shutterAccessibilitySeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                        // Any progress change moves the visual slider and sends the level. Only
                        // changes made by the user rewrite the slider's spoken description.
                        shutterSlider.currentLevel = seekBar.progress
                        awningViewModel.setLevel(seekBar.progress)

                        if (fromUser) {
                            shutterSlider.contentDescription = awningViewModel.getSliderDescriptionForLevel(this@AwningDetailsActivity, seekBar.progress)
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {}
                    override fun onStopTrackingTouch(seekBar: SeekBar) {}
                })
            }
        }
        setContentView(binding.root)

        // Any non-null commandFailed value shows the generic error snackbar.
        awningViewModel.commandFailed.observe(this, Observer {
            if (it != null) {
                ErrorSnackbarHelper.show(this, binding.root, R.string.error)
            }
        })
        // Runs last, after binding is assigned; errorPlacerHolder and refreshContent read the
        // lateinit binding and would throw if reached before it is set.
        super.onCreate(savedInstanceState)
    }

    override val errorPlacerHolder: LinearLayout
        get() = binding.errorPlaceholder

    override fun refreshContent() {
        // Clears any error views left by a previous failure before content is shown.
        errorPlacerHolder.removeAllViews()

        binding.awning = device
        binding.executePendingBindings()
        binding.waitingIndicator.visibility = View.GONE
        binding.contentContainer.visibility = View.VISIBLE
        // A disconnected awning keeps its details visible but loses every control.
        binding.controlPanel.visibility = if (device.isConnected) View.VISIBLE else View.GONE

        // Must run before isIoProtocol() and getCurrentLevel() are read below.
        awningViewModel.setAwning(device)

        // Hidden by default; only the slider branch can show it again, and only when touch
        // exploration is on and the device is connected.
        binding.shutterAccessibilitySeekBar.visibility = View.GONE
        // Example: an IO awning at level 30 gets the slider set to 30 with the three buttons
        // hidden. The same awning with a null level falls through to the buttons.
        if (awningViewModel.isIoProtocol() && awningViewModel.getCurrentLevel() != null) {
            binding.shutterSlider.visibility = if (device.isConnected) View.VISIBLE else View.GONE
            // The condition above already checked that the current level is non-null.
            binding.shutterSlider.currentLevel = awningViewModel.getCurrentLevel()!!
            binding.shutterSlider.contentDescription = awningViewModel.getSliderDescription(this)
            binding.stopButton.visibility = View.GONE
            binding.openButton.visibility = View.GONE
            binding.closeButton.visibility = View.GONE

            val seekBar = binding.shutterAccessibilitySeekBar
            if (isTouchExplorationOn()) {
                seekBar.visibility = if (device.isConnected) View.VISIBLE else View.GONE
                // Setting progress can trigger the listener from onCreate with fromUser false,
                // which also sends setLevel.
                seekBar.progress = awningViewModel.getCurrentLevel()!!
                seekBar.contentDescription = awningViewModel.getSeekbarDescription(this)
            } else {
                seekBar.visibility = View.GONE
            }
        } else {
            binding.shutterSlider.visibility = View.GONE
            binding.shutterAccessibilitySeekBar.visibility = View.GONE
            binding.stopButton.visibility = View.VISIBLE
            binding.openButton.visibility = View.VISIBLE
            binding.closeButton.visibility = View.VISIBLE
        }
    }

    private fun isTouchExplorationOn(): Boolean {
        // Queried on every call, so refreshContent follows the current accessibility setting.
        val am = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        return am.isTouchExplorationEnabled
    }

    override fun showUnknownDevice() {
        // Shows the waiting indicator in place of the content; refreshContent hides it again.
        binding.waitingIndicator.visibility = View.VISIBLE
        binding.contentContainer.visibility = View.GONE
    }

    companion object {

        fun createIntent(context: Context, deviceId: String): Intent {
            // The id is stored under the literal key DEVICE_ID_EXTRA, and this method does not
            // check its value.
            return Intent(context, AwningDetailsActivity::class.java).putExtra("DEVICE_ID_EXTRA", deviceId)
        }

        fun start(context: Context, deviceId: String) {
            context.startActivity(createIntent(context, deviceId))
        }
    }
}
