/*
 * Result of a stream load: OK carries the playable stream, Error means failure.
 */
package app.recording

import com.orange.smartlife.client.device.VideoStream

sealed class StreamState {
    data class OK(val videoStream: VideoStream) : StreamState()
    object Error : StreamState()
}
