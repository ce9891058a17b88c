/*
 * The text getters return functions that map a Boolean flag to a string resource id.
 */
package com.orange.labs.smartfamily.video

internal interface VideoUiConfig {
    fun getLoadingTitle(): Int

    fun getTitle(): (Boolean) -> Int

    fun getBody(): (Boolean) -> Int

    fun getErrorTitle(): (Boolean) -> Int

    fun getErrorBody(): (Boolean) -> Int

    fun canPause(): Boolean

    fun canSeek(): Boolean
}
