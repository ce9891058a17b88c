/*
 * Names device and camera failure events, each carrying a fixed snake_case label; being internal,
 * it is usable only inside this module. The three _FAILED constants carry labels ending in _error.
 */
package app.analytics

internal enum class DeviceErrorEvent(val label: String) {
    DEVICE_PAIRING_ERROR("device_pairing_error"),
    DEVICE_SAVE_ERROR("device_save_error"),
    DEVICE_START_PAIRING_ERROR("device_start_pairing_error"),

    DEVICE_COMMAND_FAILED("device_command_error"),
    DEVICE_UPDATE_FAILED("device_update_error"),
    DEVICE_DELETE_FAILED("device_delete_error"),

    // camera
    LIVE_ABORTED("live_aborted"),
    LIVE_QUALITY_PB("live_quality_pb"),
    CLOUD_RECORDING_MAX_CAMERAS("cloud_recording_max_cameras"),
    CLOUD_RECORDING_ACTIVATION_ERROR("cloud_recording_activation_error"),
    VIDEO_PLAYBACK_ABORTED("video_playback_aborted"),
    VIDEO_PLAYBACK_ERROR("video_playback_error")
}
