/*
 * Wraps the SDK MediaPlayer view as a Player. open builds a fresh MediaPlayerConfig from the URI
 * and the audio flag, closes any current stream and opens the new one with this object as the
 * callback. The SDK then reports progress through Status, which logs the code through
 * NotifyCodeDescriptions and posts the handling to the main looper. There, a play success raises
 * onReady, and a failure or end code closes the stream and raises onCompletion or onError by
 * comparing the position with the duration stored at open.
 */
package app.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import logging.Logger2
import java.nio.ByteBuffer
import mediaplayer.sdk.MediaPlayer
import mediaplayer.sdk.MediaPlayer.MediaPlayerCallback
import mediaplayer.sdk.MediaPlayerConfig
import mediaplayer.sdk.MediaPlayer.PlayerNotifyCodes

class VegMediaPlayer(context: Context) : Player, MediaPlayerCallback {

    private val player: MediaPlayer = MediaPlayer(context)
    private var listener: PlayerListener? = null

    /**
     * Set by each open and read later in Status. When it is null, the completion check can never
     * pass, so every terminal code reports onError.
     */
    private var duration: Long? = null

    override fun play() {
        player.Play()
    }

    override fun open(videoUri: String, duration: Long?, audioEnabled: Boolean) {
        this.duration = duration
        val config = MediaPlayerConfig()
        config.connectionNetworkProtocol = -1
        config.connectionTimeout = 30000
        config.decodingType = 1
        config.rendererType = 1
        config.synchroEnable = 1
        config.synchroNeedDropVideoFrames = 1
        config.enableColorVideo = 1
        config.enableAspectRatio = 1
        config.dataReceiveTimeout = 30000
        config.numberOfCPUCores = 0
        config.connectionDetectionTime = 0
        config.connectionBufferingTime = 500
        config.startPreroll = 0
        config.setEnableAudio(if (audioEnabled) 1 else 0)
        config.connectionUrl = videoUri

        // Closing first shuts down any stream still running on the same SDK instance before the
        // new config is opened.
        player.Close()
        player.Open(config, this)
    }

    override fun setAudioEnabled(enabled: Boolean) {
        player.config.setEnableAudio(if (enabled) 1 else 0)
    }

    override fun close() {
        player.Close()
    }

    override fun getMediaDuration(): Long {
        return 0
    }

    override fun getMediaPosition(): Long {
        return 0
    }

    override fun setMediaPosition(position: Long) {
    }

    fun getView(): View {
        return player
    }

    fun destroy() {
        player.onDestroy()
    }

    fun pauseLifecycle() {
        player.onPause()
    }

    fun resumeLifecycle() {
        player.onResume()
    }

    fun startLifecycle() {
        player.onStart()
    }

    fun stopLifecycle() {
        player.onStop()
    }

    fun setEventListener(listener: PlayerListener) {
        this.listener = listener
    }

    override fun OnReceiveData(data: ByteBuffer?, size: Int, timestamp: Long): Int {
        Logger2.log("OnReceiveData: $size , $timestamp")
        return 0
    }

    override fun Status(notifyCode: Int): Int {
        val notifyCodeDescription = NotifyCodeDescriptions.describe(notifyCode)

        Logger2.log(
            "Status: $notifyCodeDescription - streamPosition: ${player.streamPosition}"
        )

        // The handling is posted to the main looper, so PlayerListener callbacks run on the main
        // thread whichever thread invoked Status.
        Handler(Looper.getMainLooper()).post {
            val playerNotifyCode = PlayerNotifyCodes.forValue(notifyCode)

            // Codes that forValue cannot map are dropped after the log line above.
            if (playerNotifyCode != null) {

                when (playerNotifyCode) {
                    PlayerNotifyCodes.PLP_PLAY_SUCCESSFUL -> {
                        listener?.onReady()
                        Logger2.log("PlaySuccessFull")
                    }
                    PlayerNotifyCodes.PLP_CLOSE_SUCCESSFUL -> {
                        System.gc()
                    }
                    // Errors and natural endings arrive on this one branch, so the stream is
                    // closed in every case and the position check below separates a finished
                    // playback from a failure.
                    PlayerNotifyCodes.CP_INIT_FAILED, PlayerNotifyCodes.CP_CONNECT_FAILED, PlayerNotifyCodes.CP_ERROR_NODATA_TIMEOUT, PlayerNotifyCodes.PLP_BUILD_FAILED, PlayerNotifyCodes.PLP_PLAY_FAILED, PlayerNotifyCodes.PLP_ERROR, PlayerNotifyCodes.CP_INTERRUPTED, PlayerNotifyCodes.CP_ERROR_DISCONNECTED, PlayerNotifyCodes.VRP_LASTFRAME, PlayerNotifyCodes.ARP_LASTFRAME, PlayerNotifyCodes.PLP_EOS -> {
                        val playbackTime = player.streamPosition / 1000
                        player.Close()
                        // check if playback is over

                        val totalTime = duration
                        // With duration 300 and streamPosition 285000, playbackTime is 285, which
                        // is not below 280.0, so onCompletion fires. At streamPosition 100000 it
                        // is 100, so onError fires.
                        if (totalTime != null && playbackTime >= totalTime - 20.0) {
                            listener?.onCompletion()
                        } else {
                            Logger2.log("Player error : %s", playerNotifyCode.toString())
                            listener?.onError()
                        }
                    }
                    else -> {
                        // unhandled
                    }
                }
            }
        }

        // Returns 0 for every code, because the real handling happens later on the main thread.
        return 0
    }

    override fun pause() {
        player.PauseFlush()
    }
}
