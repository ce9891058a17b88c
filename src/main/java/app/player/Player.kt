/*
 * Playback contract shared by VegMediaPlayer and VideoViewPlayer, which SwitchingPlayerView
 * forwards to whichever one is active.
 */
package app.player

interface Player {

    fun play()
    fun open(videoUri: String, duration: Long?, audioEnabled: Boolean)
    fun setAudioEnabled(enabled: Boolean)
    fun close()
    fun getMediaDuration(): Long
    fun getMediaPosition(): Long
    fun setMediaPosition(position: Long)
    fun pause()
}
