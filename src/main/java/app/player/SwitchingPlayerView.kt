/*
 * Stacks a VegMediaPlayer view and a VideoViewPlayer view in one FrameLayout and shows one of them
 * at a time. Every Player call goes to activePlayer, which starts as the VegMediaPlayer. The show
 * methods close the outgoing player, swap visibility and repoint activePlayer. The lifecycle and
 * listener methods reach both players, whichever one is active.
 */
package app.player

import android.content.Context
import android.widget.FrameLayout

class SwitchingPlayerView(context: Context) : FrameLayout(context), Player {

    private val mediaPlayer: VegMediaPlayer = VegMediaPlayer(context)
    private val videoPlayer: VideoViewPlayer = VideoViewPlayer(context)
    /**
     * Always points at the player whose view is VISIBLE, because the show methods update both
     * together.
     */
    private var activePlayer: Player

    init {
        addView(mediaPlayer.getView())
        addView(videoPlayer.getView())
        activePlayer = mediaPlayer
        videoPlayer.getView().visibility = GONE
        mediaPlayer.getView().visibility = VISIBLE
    }

    override fun play() {
        activePlayer.play()
    }

    override fun open(videoUri: String, duration: Long?, audioEnabled: Boolean) {
        activePlayer.open(videoUri, duration, audioEnabled)
    }

    override fun setAudioEnabled(enabled: Boolean) {
        activePlayer.setAudioEnabled(enabled)
    }

    override fun close() {
        activePlayer.close()
    }

    override fun getMediaDuration(): Long {
        return activePlayer.getMediaDuration()
    }

    override fun getMediaPosition(): Long {
        return activePlayer.getMediaPosition()
    }

    override fun pause() {
        activePlayer.pause()
    }

    override fun setMediaPosition(position: Long) {
        activePlayer.setMediaPosition(position)
    }

    fun destroyAll() {
        mediaPlayer.destroy()
        videoPlayer.onDestroy()
    }

    fun pauseAll() {
        mediaPlayer.pauseLifecycle()
        videoPlayer.onPause()
    }

    fun resumeAll() {
        mediaPlayer.resumeLifecycle()
        videoPlayer.onResume()
    }

    fun startAll() {
        mediaPlayer.startLifecycle()
        videoPlayer.onStart()
    }

    fun stopAll() {
        mediaPlayer.stopLifecycle()
        videoPlayer.onStop()
    }

    /**
     * Switching does not reopen anything, so the caller must call open again afterwards; the
     * stream of the closed player is not carried over.
     */
    fun showMediaPlayer() {
        videoPlayer.close()
        videoPlayer.getView().visibility = GONE
        mediaPlayer.getView().visibility = VISIBLE
        activePlayer = mediaPlayer
    }

    fun showVideoView() {
        mediaPlayer.close()
        mediaPlayer.getView().visibility = GONE
        videoPlayer.getView().visibility = VISIBLE
        activePlayer = videoPlayer
    }

    /**
     * One listener receives events from both players, so a callback does not tell which player
     * raised it.
     */
    fun setEventListener(listener: PlayerListener) {
        mediaPlayer.setEventListener(listener)
        videoPlayer.setEventListener(listener)
    }
}
