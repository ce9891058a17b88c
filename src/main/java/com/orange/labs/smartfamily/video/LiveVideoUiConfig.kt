/*
 * Fixed settings for live video, with pausing and seeking enabled.
 */
package com.orange.labs.smartfamily.video

import com.orange.maison.connectee.R

internal object LiveVideoUiConfig : VideoUiConfig {
    override fun getLoadingTitle() = R.string.media_player_video_live_loading_title

    /**
     * Each text lambda here ignores its Boolean, so it returns the same resource for both values.
     */
    override fun getTitle(): (Boolean) -> Int = { R.string.media_player_video_error_title }

    override fun getBody(): (Boolean) -> Int = { R.string.media_player_video_live_playing_error_body }

    override fun getErrorTitle(): (Boolean) -> Int = { R.string.media_player_video_error_title }

    override fun getErrorBody(): (Boolean) -> Int = { R.string.media_player_video_live_loading_error_body }

    override fun canPause() = true

    override fun canSeek() = true
}
