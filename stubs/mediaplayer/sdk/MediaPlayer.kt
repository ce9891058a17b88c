// Stand-in for the video player SDK (mediaplayer.sdk, not served by any public registry): the members the
// app and LatencyControl call, written from their callers. No streaming pipeline is rebuilt: the view
// plays the url over android.media.MediaPlayer on a SurfaceView and reports through the callback's
// Status the notify codes the app waits for (play successful, close successful, connection failed,
// error, end of stream).
package mediaplayer.sdk

import android.content.Context
import android.media.MediaPlayer as AndroidMediaPlayer
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import java.nio.ByteBuffer

class MediaPlayer(context: Context) : FrameLayout(context), SurfaceHolder.Callback {

    enum class PlayerState { Closed, Opening, Opened, Started, Paused }

    /** The notify codes the stand-in reports, with their numbers. */
    enum class PlayerNotifyCodes(val value: Int) {
        PLP_BUILD_FAILED(3),
        PLP_PLAY_SUCCESSFUL(5),
        PLP_PLAY_FAILED(6),
        PLP_CLOSE_SUCCESSFUL(8),
        PLP_ERROR(10),
        PLP_EOS(12),
        CP_CONNECT_FAILED(103),
        CP_INTERRUPTED(104),
        CP_ERROR_DISCONNECTED(105),
        CP_INIT_FAILED(107),
        CP_ERROR_NODATA_TIMEOUT(112),
        VRP_LASTFRAME(306),
        ARP_LASTFRAME(502);

        companion object {
            @JvmStatic
            fun forValue(value: Int) = values().firstOrNull { it.value == value }
        }
    }

    interface MediaPlayerCallback {
        fun Status(notifyCode: Int): Int
        fun OnReceiveData(data: ByteBuffer?, size: Int, timestamp: Long): Int
    }

    /** Frames and latencies buffered along the pipeline; android.media tells none of them, so all are 0. */
    class BuffersState {
        val bufferFramesSourceAndVideoDecoder = 0
        val bufferFramesBetweenVideoDecoderAndVideoRenderer = 0
        val bufferVideoLatency = 0
        val bufferAudioLatency = 0
    }

    var config = MediaPlayerConfig()
        private set
    var state = PlayerState.Closed
        private set

    private val surface = SurfaceView(context)
    private var player: AndroidMediaPlayer? = null
    private var callback: MediaPlayerCallback? = null
    private var pausedByLifecycle = false

    init {
        addView(surface, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        surface.holder.addCallback(this)
    }

    /** Position in the stream, in milliseconds. */
    val streamPosition: Long
        get() = player?.takeIf { state == PlayerState.Started || state == PlayerState.Paused }?.currentPosition?.toLong() ?: 0L

    val renderPosition: Long
        get() = streamPosition

    fun getInternalBuffersState() = BuffersState()

    /** Opens the config's url and starts playing it as soon as it is ready. */
    fun Open(config: MediaPlayerConfig, callback: MediaPlayerCallback) {
        this.config = config
        this.callback = callback
        state = PlayerState.Opening
        val mediaPlayer = AndroidMediaPlayer()
        player = mediaPlayer
        mediaPlayer.setOnPreparedListener {
            state = PlayerState.Opened
            applyAudio()
            it.start()
            state = PlayerState.Started
            report(PlayerNotifyCodes.PLP_PLAY_SUCCESSFUL)
        }
        mediaPlayer.setOnErrorListener { _, what, extra ->
            Log.w(TAG, "error $what/$extra")
            report(if (state == PlayerState.Opening) PlayerNotifyCodes.CP_CONNECT_FAILED else PlayerNotifyCodes.PLP_ERROR)
            true
        }
        mediaPlayer.setOnCompletionListener { report(PlayerNotifyCodes.PLP_EOS) }
        try {
            mediaPlayer.setDataSource(config.connectionUrl)
            if (surface.holder.surface?.isValid == true) {
                mediaPlayer.setDisplay(surface.holder)
            }
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            Log.w(TAG, "cannot open ${config.connectionUrl}", e)
            report(PlayerNotifyCodes.CP_CONNECT_FAILED)
        }
    }

    fun Play() {
        if (state == PlayerState.Paused) {
            applyAudio()
            player?.start()
            state = PlayerState.Started
        }
    }

    fun PauseFlush() {
        if (state == PlayerState.Started) {
            player?.pause()
            state = PlayerState.Paused
        }
    }

    /** Stops and frees the stream; reports the close only when a stream was open. */
    fun Close() {
        val mediaPlayer = player ?: return
        player = null
        mediaPlayer.release()
        state = PlayerState.Closed
        report(PlayerNotifyCodes.PLP_CLOSE_SUCCESSFUL)
    }

    /** Playback rate, 1000 being normal speed. */
    fun setFFRate(rate: Int) {
        player?.let { it.playbackParams = it.playbackParams.setSpeed(rate / 1000f) }
    }

    fun onStart() = Unit

    fun onStop() = Unit

    fun onPause() {
        pausedByLifecycle = state == PlayerState.Started
        PauseFlush()
    }

    fun onResume() {
        if (pausedByLifecycle) {
            pausedByLifecycle = false
            Play()
        }
    }

    fun onDestroy() = Close()

    override fun surfaceCreated(holder: SurfaceHolder) {
        player?.setDisplay(holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = Unit

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        player?.setDisplay(null)
    }

    private fun applyAudio() {
        val volume = if (config.getEnableAudio() == 1) 1f else 0f
        player?.setVolume(volume, volume)
    }

    private fun report(code: PlayerNotifyCodes) {
        callback?.Status(code.value)
    }

    private companion object {
        const val TAG = "MediaPlayer"
    }
}
