/*
 * Outcome callbacks both player implementations raise: failure, prepared playback and finished
 * playback.
 */
package app.player

interface PlayerListener {

    fun onError()
    fun onReady()
    fun onCompletion()
}
