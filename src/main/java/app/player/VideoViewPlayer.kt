/*
 * Adapts an Android VideoView to Player. open sets the URI and installs the prepared, error and
 * completion listeners, and playback starts automatically once the video is prepared. The prepared
 * MediaPlayer is kept so that its volume can be changed, which is how audio is switched on and
 * off.
 */
package app.player

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import android.widget.VideoView
import logging.Logger2

class VideoViewPlayer(context: Context) : Player {

    private val videoView: VideoView = VideoView(context)
    private var listener: PlayerListener? = null
    /**
     * Non-null only between preparation and close, so setAudioEnabled before preparation or after
     * close does nothing.
     */
    private var mediaPlayer: MediaPlayer? = null

    override fun play() {
        videoView.start()
    }

    override fun open(videoUri: String, duration: Long?, audioEnabled: Boolean) {
        Logger2.log("MCVideoMediaPlayer - startVideoOnUri : $videoUri")
        videoView.setVideoURI(Uri.parse(videoUri))

        // Audio state is applied here rather than in open, because the MediaPlayer exists only
        // once the video is prepared.
        videoView.setOnPreparedListener {
            Logger2.log("MCVideoMediaPlayer - video ready !")
            listener?.onReady()
            mediaPlayer = it
            setAudioEnabled(audioEnabled)
            videoView.start()
        }

        videoView.setOnErrorListener { _, what, extra ->
            Logger2.log("MCVideoMediaPlayer - startVideoOnUri : error $what $extra")
            listener?.onError()
            // Returning false reports the error as not handled, which leaves VideoView's own error
            // handling in place.
            false
        }

        videoView.setOnCompletionListener {
            listener?.onCompletion()
        }
    }

    override fun setAudioEnabled(enabled: Boolean) {
        val volume = if (enabled) 1.0f else 0f
        mediaPlayer?.setVolume(volume, volume)
    }

    override fun close() {
        videoView.stopPlayback()
        mediaPlayer = null
    }

    override fun getMediaDuration(): Long {
        return videoView.duration.toLong()
    }

    override fun getMediaPosition(): Long {
        return videoView.currentPosition.toLong()
    }

    override fun setMediaPosition(position: Long) {
        videoView.seekTo(position.toInt())
    }

    fun getView(): View {
        return videoView
    }

    /**
     * The lifecycle hooks are no-ops, so SwitchingPlayerView can call them on both players alike.
     */
    fun onDestroy() {
        // do nothing
    }

    fun onPause() {
        // do nothing
    }

    fun onResume() {
        // do nothing
    }

    fun onStart() {
        // do nothing
    }

    fun onStop() {
        // do nothing
    }

    fun setEventListener(listener: PlayerListener) {
        this.listener = listener
    }

    override fun pause() {
        videoView.pause()
    }
}
