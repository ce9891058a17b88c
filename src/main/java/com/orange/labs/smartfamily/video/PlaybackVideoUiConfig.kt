/*
 * Settings for recorded playback, with pausing and seeking disabled. Each text lambda picks the
 * recording-ongoing strings when its Boolean is true and the generic playback or error strings
 * when it is false.
 */
package com.orange.labs.smartfamily.video

import com.orange.maison.connectee.R

internal object PlaybackVideoUiConfig : VideoUiConfig {
    override fun getLoadingTitle() = R.string.media_player_video_playback_loading_title

    /**
     * For example, getTitle()(true) gives the recording-ongoing title and getTitle()(false) gives
     * the generic error title.
     */
    override fun getTitle(): (Boolean) -> Int = { isRecording -> if (isRecording) R.string.media_player_video_playback_recording_ongoing_error_title else R.string.media_player_video_error_title }

    override fun getBody(): (Boolean) -> Int = { isRecording -> if (isRecording) R.string.media_player_video_playback_recording_ongoing_error_body else R.string.media_player_video_playback_error_body }

    override fun getErrorTitle(): (Boolean) -> Int = { isRecording -> if (isRecording) R.string.media_player_video_playback_recording_ongoing_error_title else R.string.media_player_video_error_title }

    override fun getErrorBody(): (Boolean) -> Int = { isRecording -> if (isRecording) R.string.media_player_video_playback_recording_ongoing_error_body else R.string.media_player_video_playback_error_body }

    override fun canPause() = false

    override fun canSeek() = false
}
