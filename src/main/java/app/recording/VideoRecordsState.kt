/*
 * State of the video record list: either empty or holding records to show.
 */
package app.recording

sealed class VideoRecordsState {
    object Empty : VideoRecordsState()
    data class OK(val videoRecords: List<VideoRecordViewInfo>) : VideoRecordsState()
}
