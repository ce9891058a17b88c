/*
 * Displays one camera device and lets the user switch it on or off, watch its live stream or
 * recorded clips, and turn cloud recording on or off. Device updates from the base class's
 * LiveData give the recording view model its device key, trigger a single initial records load and
 * set the privacy state. Stream, activation and record-list states from CloudRecordingViewModel
 * drive the video player, the recording switch and the event list. Choosing a clip sets a record
 * id and loads it, and the power button clears the id to go back to live. Whether a record id is
 * set (hasNoRecordId) decides which analytics events and error causes are reported.
 */
package com.orange.labs.smartfamily.devices.dlink.details

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.client.ApiResult
import app.ServiceLocator
import device.details.DeviceBaseActivity
import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.labs.smartfamily.error.ErrorCause
import com.orange.labs.smartfamily.video.MCLiveAndVideoPlayer.ControlListener
import com.orange.labs.smartfamily.video.MCLiveAndVideoPlayer.ControlListener.ControlAction
import com.orange.labs.smartfamily.video.MCLiveAndVideoPlayer.VideoProvider
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.Camera
import app.databinding.CameraDetailsBinding
import app.help.HelpUrl
import logging.Logger2
import app.recording.CloudRecordingViewModel
import app.recording.StreamState
import app.recording.VideoRecordAdapter
import app.recording.VideoRecordAdapter.OnVideoClickListener
import app.recording.VideoRecordsState
import app.device2.DeviceService
import app.analytics.DeviceEvent
import app.analytics.UiEvent
import app.ui.util2.DelegatingClickListener
import app.ui.util2.ErrorSnackbarHelper
import app.ui.util2.InfoSnackbarHelper
import app.ui.util2.WarningSnackbarHelper

/**
 * Acts as the video player's source and control listener, and as the click listener for recorded
 * clips.
 */
class CameraDetailsActivity : DeviceBaseActivity<Camera>(), VideoProvider, ControlListener, OnVideoClickListener {

    /**
     * Assigned in onCreate before any observer or listener is registered; every other method
     * dereferences it.
     */
    lateinit var binding: CameraDetailsBinding

    /**
     * Resolved from the ServiceLocator the first time a power command is sent, not at
     * construction.
     */
    private val cameraActions: DeviceService by lazy { ServiceLocator.getValueOrThrow().getStorageRepo() }

    private val recordingViewModel: CloudRecordingViewModel by viewModels()
    private var adapter = VideoRecordAdapter(this, this)
    /**
     * Becomes true once the recording switch has been seeded from the device, so later refreshes
     * don't overwrite what the user has toggled since.
     */
    private var toggleBound = false

    // records are loaded only once, on the first device update after creation
    private var pendingInitialLoad = true

    override fun initialize() {
        with(binding) {
            // The base initialisation runs before the listeners are attached here.
            super.initialize()
            powerSwitch.setOnClickListener { toggleCamera() }
            soundSwitch.setOnCheckedChangeListener { _, checked -> setCloudRecording(checked) }
        }
    }

    /**
     * A null cloudRecording leaves the switch as it is. executePendingBindings applies the new
     * camera to the layout at once, before the spinner is hidden and the content is shown.
     */
    override fun refreshContent() {
        with(device) {
            cloudRecording?.let {
                initRecordingSwitch(it)
            }

            with(binding) {
                camera = this@CameraDetailsActivity.device
                executePendingBindings()
                waitingIndicator.isVisible = false
                contentContainer.isVisible = true
            }
        }
    }

    /**
     * Shows the waiting indicator in place of the content while the device is not known.
     */
    override fun showUnknownDevice() {
        with(binding) {
            waitingIndicator.isVisible = true
            contentContainer.isVisible = false
        }
    }

    override fun requestRetry() {
        reloadStream()
    }

    /**
     * Online status here comes from the freshness of the current record, not from the device's
     * connection flag.
     */
    override fun isOnline(): Boolean = recordingViewModel.isCurrentRecordFresh()

    /**
     * The binding and all observers are set up before super.onCreate, which is called last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        pendingInitialLoad = true
        binding = CameraDetailsBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@CameraDetailsActivity
            // Registers the player as a lifecycle observer so it follows the activity's lifecycle
            // events.
            lifecycle.addObserver(videoPlayer)
            videoPlayer.setListeners(this@CameraDetailsActivity, this@CameraDetailsActivity)
        }
        setContentView(binding.root)

        viewModel.getDeviceLiveData().observe(this) {
            // Null emissions are ignored, so neither the device key nor the records are touched
            // until a device exists.
            if (it == null) return@observe
            recordingViewModel.setDeviceKey(it.deviceKey)
            if (pendingInitialLoad) {
                recordingViewModel.loadRecords()
                pendingInitialLoad = false
            }

            // A null privacy flag counts as off because of the == true comparison.
            when (it) {
                is Camera -> applyPrivacy(it.privacy == true)
                else -> Logger2.warn("Device is not a camera")
            }
        }

        recordingViewModel.getStreamState().observe(this) {
            when (it) {
                is StreamState.OK -> {
                    binding.videoPlayer.load(it.videoStream)
                }
                is StreamState.Error -> {
                    binding.videoPlayer.showLoadingError()
                    // With no record id the live stream was playing, so the failure is reported as
                    // LIVE_ABORTED; otherwise as VIDEO_PLAYBACK_ABORTED.
                    val cause = if (recordingViewModel.hasNoRecordId()) ErrorCause.LIVE_ABORTED else ErrorCause.VIDEO_PLAYBACK_ABORTED
                    reportingManager.onError(ErrorCategory.CAMERA_DLINK, cause)
                }
            }
        }
        // While a request is in progress the switch is disabled. On either error it is re-enabled
        // and flipped back, because the user's toggle did not take effect. When cloud is not
        // activated, the switch stays disabled until the user answers the dialog.
        recordingViewModel.getActivationState().observe(this) {
            when (it) {
                DlinkSetupStatus.IN_PROGRESS -> disableRecordingSwitch()
                DlinkSetupStatus.SUCCESS -> enableRecordingSwitch()
                DlinkSetupStatus.ERROR -> {
                    enableRecordingSwitch()
                    revertRecordingSwitch()
                    reportingManager.onError(ErrorCategory.CAMERA_DLINK, ErrorCause.CLOUD_RECORDING_ACTIVATION_ERROR)
                    ErrorSnackbarHelper.show(this, binding.controlsLayout, R.string.error)
                }
                DlinkSetupStatus.ERROR_MAX_ALLOWED_CAMERAS -> {
                    enableRecordingSwitch()
                    revertRecordingSwitch()
                    reportingManager.onError(ErrorCategory.CAMERA_DLINK, ErrorCause.CLOUD_RECORDING_MAX_CAMERAS_REACHED)
                    WarningSnackbarHelper.show(this, binding.controlsLayout, R.string.cloud_recording_max_allowed_cameras)
                }
                DlinkSetupStatus.ERROR_CLOUD_NOT_ACTIVATED -> {
                    disableRecordingSwitch()
                    showCloudActivationDialog()
                }
                null -> {
                    // do nothing
                }
            }
        }

        // The selected state mirrors the view model's enabled flag. For example, unselected
        // becomes selected on a click, setEnabled(true) is called, "UNMUTE" is reported and the
        // player's audio is turned on.
        binding.cameraImage.apply {
            isSelected = recordingViewModel.isEnabled()
            setOnClickListener {
                isSelected = !isSelected
                recordingViewModel.setEnabled(isSelected)
                contentDescription = getString(
                    if (recordingViewModel.isEnabled()) {
                        R.string.media_player_video_start_audio
                    } else {
                        R.string.media_player_video_stop_audio
                    }
                )
                reportingManager.clickWithParams(
                    if (recordingViewModel.hasNoRecordId()) DeviceEvent.CAMERA_VIDEO_STREAM_SOUND else DeviceEvent.CAMERA_VIDEO_RECORD_SOUND,
                    if (recordingViewModel.isEnabled()) "UNMUTE" else "MUTE",
                    screenTagWithParams
                )
                binding.videoPlayer.setAudioEnabled(recordingViewModel.isEnabled())
            }
        }
        binding.snapshotImage.setOnClickListener {
            reportingManager.onElementClick(UiEvent.DLINK_CLOUD_RECORDING_GO_TO_FAQ, screenTagWithParams)
            HelpUrl.DLINK_CLOUD_RECORDING.open(this)
        }
        // Returns from a clip to live. It releases the current video, hides itself, clears the
        // list selection and the record id (so hasNoRecordId becomes true), then loads the stream
        // only when privacy is off.
        binding.powerButton.apply {
            setOnClickListener {
                binding.videoPlayer.releaseVideo()
                visibility = View.GONE
                adapter.clearSelection()
                recordingViewModel.clearRecordId()
                if (!binding.videoPlayer.privacy) {
                    recordingViewModel.load()
                }
                reportingManager.onElementClick(UiEvent.DLINK_LIVE_ACCESS, screenTagWithParams)
            }
        }
        binding.eventList.apply {
            // Inside apply, a bare adapter would mean RecyclerView's own property, so the
            // activity's field is named explicitly.
            adapter = this@CameraDetailsActivity.adapter
            layoutManager = LinearLayoutManager(this@CameraDetailsActivity, RecyclerView.VERTICAL, false)
        }

        // An empty list hides the event list and shows the live indicator instead. The Empty state
        // only reveals recordingText and leaves the other views as they were.
        recordingViewModel.getRecordListState().observe(this) {
            when (it) {
                is VideoRecordsState.OK -> {
                    val noRecords = it.videoRecords.isEmpty()
                    binding.recordingText.isVisible = false
                    binding.liveIcon.isVisible = noRecords
                    binding.liveText.isVisible = noRecords
                    binding.eventList.isVisible = !noRecords
                    adapter.submitList(it.videoRecords)
                }
                is VideoRecordsState.Empty -> {
                    binding.recordingText.isVisible = true
                }
            }
        }

        super.onCreate(savedInstanceState)
    }

    /**
     * The snackbar appears only when privacy is on while the power switch still shows on, so it
     * marks a change seen on this update. Hiding the loading animation here ends the wait started
     * by toggleCamera once the device reports its new state.
     */
    private fun applyPrivacy(privacy: Boolean) {
        with(binding) {
            if (privacy && powerSwitch.isSelected) {
                InfoSnackbarHelper.show(this@CameraDetailsActivity, binding.root, R.string.camera_privacy_is_on)
            }
            loadingAnimation.isVisible = false
            loadingAnimation.cancelAnimation()
            powerSwitch.isSelected = !privacy
            statusText.text =
                getString(if (!privacy) R.string.camera_title_privacy_off else R.string.camera_title_privacy_on)
            videoPlayer.privacy = privacy
        }
    }

    /**
     * The listener is detached while isChecked is set, so seeding the switch does not call
     * setCloudRecording and start an activation or send analytics.
     */
    private fun initRecordingSwitch(cloudRecording: Boolean) {
        if (!toggleBound) {
            toggleBound = true
            binding.soundSwitch.setOnCheckedChangeListener(null)
            binding.soundSwitch.isChecked = cloudRecording
            binding.soundSwitch.setOnCheckedChangeListener { _, checked -> setCloudRecording(checked) }
        }
    }

    /**
     * Does nothing when the device is not connected. A selected power switch means the camera is
     * on, so a click sends the stop command; otherwise it sends start. The callback handles only
     * failure, and success is shown through the next device update.
     */
    private fun toggleCamera() {
        with(device) {
            if (isConnected) {
                with(binding) {
                    loadingAnimation.isVisible = true
                    loadingAnimation.playAnimation()
                    if (powerSwitch.isSelected) {
                        reportingManager.clickWithParams(DeviceEvent.ACTION_ON_OFF, "off", screenTagWithParams)
                        cameraActions.sendDeviceCommand(deviceKey, createStopCommand()) { observeCommandFailure(it) }
                    } else {
                        reportingManager.clickWithParams(DeviceEvent.ACTION_ON_OFF, "on", screenTagWithParams)
                        cameraActions.sendDeviceCommand(deviceKey, createStartCommand()) { observeCommandFailure(it) }
                    }
                }
            }
        }
    }

    /**
     * Reports the new switch value as the string "true" or "false".
     */
    private fun setCloudRecording(checked: Boolean) {
        recordingViewModel.activateCloudRecording(checked)
        reportingManager.clickWithParams(DeviceEvent.CAMERA_ENABLE_CLOUD_RECORDING, "$checked", screenTagWithParams)
    }

    /**
     * Only the error branch is handled: it reports DEVICE_COMMAND_FAILED and stops the loading
     * animation that toggleCamera started.
     */
    private fun observeCommandFailure(apiResult: ApiResult) {
        apiResult.apply {
            onError {
                reportingManager.onError(ErrorCategory.CAMERA_DLINK, ErrorCause.DEVICE_COMMAND_FAILED)
                binding.loadingAnimation.apply {
                    isVisible = false
                    cancelAnimation()
                }
            }
        }
    }

    private fun disableRecordingSwitch() {
        with(binding) {
            soundSwitch.isEnabled = false
            timestampText.setTextColor(ContextCompat.getColor(this@CameraDetailsActivity, R.color.disabled_text))
        }
    }

    private fun enableRecordingSwitch() {
        with(binding) {
            soundSwitch.isEnabled = true
            timestampText.setTextColor(ContextCompat.getColor(this@CameraDetailsActivity, R.color.text_standard_color))
        }
    }

    /**
     * Flips the switch back to its previous value with the listener detached, so the reversal does
     * not send another activation request.
     */
    private fun revertRecordingSwitch() {
        binding.soundSwitch.run {
            setOnCheckedChangeListener(null)
            isChecked = !isChecked
            setOnCheckedChangeListener { _, checked -> setCloudRecording(checked) }
        }
    }

    /**
     * Accepting starts device discovery through activateCloudRecording. Cancelling flips the
     * switch back and re-enables it, undoing the disable done for ERROR_CLOUD_NOT_ACTIVATED.
     */
    private fun showCloudActivationDialog() {
        val listener = DelegatingClickListener.create { dialog, _ ->
            reportingManager.onElementClick(UiEvent.DLINK_ACCEPT_CLOUD_ACTIVATION, screenTagWithParams)
            activateCloudRecording()
            dialog.dismiss()
        }
        val cancelListener = DelegatingClickListener.create { dialog, _ ->
            reportingManager.onElementClick(UiEvent.DLINK_CANCEL_CLOUD_ACTIVATION, screenTagWithParams)
            revertRecordingSwitch()
            enableRecordingSwitch()
            dialog.dismiss()
        }
        AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setTitle(R.string.camera_cloud_activation_popup_title)
            .setMessage(R.string.camera_cloud_activation_popup_body)
            .setPositiveButton(R.string.action_validate, listener)
            .setNegativeButton(R.string.action_cancel, cancelListener)
            .create()
            .show()
    }

    private fun activateCloudRecording() {
        recordingViewModel.discoverDlinkDevices()
    }

    private fun reloadStream() {
        recordingViewModel.load()
    }

    /**
     * PLAY and PAUSE are only reported, with the stream or record event chosen by whether a record
     * id is set. RETRY and RELAUNCH are reported and also reload the stream.
     */
    override fun onControlAction(event: ControlAction) {
        when (event) {
            ControlAction.PLAY -> reportingManager.clickWithParams(
                if (recordingViewModel.hasNoRecordId()) DeviceEvent.CAMERA_VIDEO_STREAM_PLAY_PAUSE else DeviceEvent.CAMERA_VIDEO_RECORD_PLAY_PAUSE,
                "PLAY",
                screenTagWithParams
            )
            ControlAction.PAUSE -> reportingManager.clickWithParams(
                if (recordingViewModel.hasNoRecordId()) DeviceEvent.CAMERA_VIDEO_STREAM_PLAY_PAUSE else DeviceEvent.CAMERA_VIDEO_RECORD_PLAY_PAUSE,
                "PAUSE",
                screenTagWithParams
            )
            ControlAction.RETRY -> {
                reportingManager.onElementClick(
                    if (recordingViewModel.hasNoRecordId()) UiEvent.CAMERA_VIDEO_STREAM_RETRY
                    else UiEvent.CAMERA_VIDEO_RECORD_RETRY,
                    screenTagWithParams
                )
                reloadStream()
            }
            ControlAction.RELAUNCH -> {
                reportingManager.onElementClick(
                    if (recordingViewModel.hasNoRecordId()) UiEvent.CAMERA_VIDEO_STREAM_RELAUNCH
                    else UiEvent.CAMERA_VIDEO_RECORD_RELAUNCH,
                    screenTagWithParams
                )
                reloadStream()
            }
        }
    }

    /**
     * Live means no record id is set, the same test the analytics and error reporting use.
     */
    override fun isLiveStream() = recordingViewModel.hasNoRecordId()

    /**
     * Clears the player's source before the new record id is loaded, then shows the power button
     * so the user can go back to live.
     */
    override fun onVideoClick(recordId: String) {
        binding.videoPlayer.clearSource()
        recordingViewModel.setRecordId(recordId)
        recordingViewModel.load()
        binding.powerButton.isVisible = true
        reportingManager.onElementClick(UiEvent.DLINK_RECORD_ACCESS, screenTagWithParams)
    }

    companion object {

        /**
         * The device id travels under the "DEVICE_ID_EXTRA" key, so whatever reads it has to use
         * the same string.
         */
        fun createIntent(context: Context, deviceId: String): Intent {
            return Intent(context, CameraDetailsActivity::class.java)
                .putExtra("DEVICE_ID_EXTRA", deviceId)
        }

        fun start(context: Context, deviceId: String) {
            context.startActivity(createIntent(context, deviceId))
        }
    }
}
