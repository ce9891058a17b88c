package com.orange.labs.smartfamily.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.databinding.McMediaPlayerBinding
import app.player.PlayerListener
import app.player.SwitchingPlayerView
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.VideoStream

/**
 * Camera video view: plays the live stream or a recording given by [load] in a
 * [SwitchingPlayerView], with a loading state, an error state (retry), a relaunch at the end and
 * play/pause on tap. Texts and allowed controls come from [LiveVideoUiConfig] or
 * [PlaybackVideoUiConfig], as the [VideoProvider] says. Follows the lifecycle it observes.
 */
class MCLiveAndVideoPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle), DefaultLifecycleObserver, PlayerListener {

    interface VideoProvider {
        /** Asks for a stream again; the answer comes back through [load] or [showLoadingError]. */
        fun requestRetry()

        /** For a recording: true while it is still being recorded. */
        fun isOnline(): Boolean

        fun isLiveStream(): Boolean
    }

    interface ControlListener {
        enum class ControlAction { PLAY, PAUSE, RETRY, RELAUNCH }

        fun onControlAction(event: ControlAction)
    }

    private val binding = McMediaPlayerBinding.inflate(LayoutInflater.from(context), this, true)
    private val player = SwitchingPlayerView(context)
    private var provider: VideoProvider? = null
    private var controlListener: ControlListener? = null
    private var stream: VideoStream? = null
    private var audioEnabled = true
    private var ready = false
    private var paused = false
    private var pendingAction: ControlListener.ControlAction? = null

    private var privacyKnown = false

    /** While privacy is on, nothing plays; when it is first known off, or turns off, the provider is asked for the stream. */
    var privacy: Boolean = false
        set(value) {
            val changed = field != value || !privacyKnown
            field = value
            privacyKnown = true
            if (value) {
                releaseStream()
                showMessage(R.string.camera_privacy_is_on, null, null)
            } else if (changed && stream == null) {
                provider?.requestRetry()
            }
        }

    init {
        binding.container.addView(player)
        player.setEventListener(this)
        binding.container.setOnClickListener { togglePause() }
        binding.actionButton.setOnClickListener {
            pendingAction?.let { action ->
                showMessage(config().getLoadingTitle(), null, null, loading = true)
                controlListener?.onControlAction(action)
            }
        }
        showMessage(null, null, null)
    }

    fun setListeners(provider: VideoProvider, controlListener: ControlListener) {
        this.provider = provider
        this.controlListener = controlListener
    }

    fun load(videoStream: VideoStream) {
        if (privacy) return
        player.close()
        stream = videoStream
        ready = false
        paused = false
        showMessage(config().getLoadingTitle(), null, null, loading = true)
        if (videoStream.uri.startsWith("rtsp")) player.showMediaPlayer() else player.showVideoView()
        // A recording ends at its expiry time; a live stream has no end.
        val end = if (provider?.isLiveStream() == true) null else videoStream.expiresIn
        player.open(videoStream.uri, end, audioEnabled)
        player.play()
    }

    fun showLoadingError() {
        releaseStream()
        val online = provider?.isOnline() == true
        showMessage(config().getErrorTitle()(online), config().getErrorBody()(online), ControlListener.ControlAction.RETRY)
    }

    /** Stops the video shown, before going back to the live stream. */
    fun releaseVideo() {
        releaseStream()
        showMessage(null, null, null)
    }

    /** Drops the current source, before another one is loaded. */
    fun clearSource() {
        releaseStream()
        showMessage(config().getLoadingTitle(), null, null, loading = true)
    }

    /** Applies the sound choice of the screen: true plays the sound. */
    fun setAudioEnabled(audioEnabled: Boolean) {
        this.audioEnabled = audioEnabled
        if (stream != null) player.setAudioEnabled(audioEnabled)
    }

    override fun onReady() {
        ready = true
        showMessage(null, null, null)
    }

    override fun onError() {
        if (stream == null) return
        val online = provider?.isOnline() == true
        // A stream that played and then broke gets the playing texts, one that never started the
        // loading texts.
        val title = if (ready) config().getTitle()(online) else config().getErrorTitle()(online)
        val body = if (ready) config().getBody()(online) else config().getErrorBody()(online)
        releaseStream()
        showMessage(title, body, ControlListener.ControlAction.RETRY)
    }

    override fun onCompletion() {
        if (stream == null) return
        releaseStream()
        showMessage(null, null, ControlListener.ControlAction.RELAUNCH)
    }

    override fun onStart(owner: LifecycleOwner) = player.startAll()

    override fun onResume(owner: LifecycleOwner) = player.resumeAll()

    override fun onPause(owner: LifecycleOwner) = player.pauseAll()

    override fun onStop(owner: LifecycleOwner) = player.stopAll()

    override fun onDestroy(owner: LifecycleOwner) = player.destroyAll()

    private fun config(): VideoUiConfig = if (provider?.isLiveStream() != false) LiveVideoUiConfig else PlaybackVideoUiConfig

    private fun togglePause() {
        if (!ready || !config().canPause()) return
        paused = !paused
        if (paused) player.pause() else player.play()
        controlListener?.onControlAction(if (paused) ControlListener.ControlAction.PAUSE else ControlListener.ControlAction.PLAY)
    }

    private fun releaseStream() {
        player.close()
        stream = null
        ready = false
    }

    /** Shows a title and a body over the video (none hides them), a spinner while loading and the button of [action]. */
    private fun showMessage(title: Int?, body: Int?, action: ControlListener.ControlAction?, loading: Boolean = false) {
        pendingAction = action
        with(binding) {
            overlay.isVisible = title != null || action != null
            topText.isVisible = title != null
            title?.let { topText.setText(it) }
            bottomText.isVisible = body != null
            body?.let { bottomText.setText(it) }
            spinner.visibility = if (loading) View.VISIBLE else View.GONE
            actionButton.isVisible = action != null
            actionButton.setText(R.string.errorButtonLabel)
        }
    }
}
