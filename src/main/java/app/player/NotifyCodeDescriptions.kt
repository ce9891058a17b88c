/*
 * Maps numeric player notification codes to a readable name, category and description, and builds
 * one log line from them. The codes are grouped by component prefix in ranges of hundreds: PLP up
 * to 19, CP from 101, VDP from 201, VRP from 300, ADP from 400, ARP from 500, CRP at 600 and SDP
 * from 701. VegMediaPlayer.Status uses the resulting text only for its log line, and its reactions
 * come from PlayerNotifyCodes.forValue, so editing strings here changes log output and nothing
 * else in this code.
 */
package app.player

/**
 * Stateless singleton whose table is built on first access and only read afterwards.
 */
object NotifyCodeDescriptions {

    /**
     * Each value is (name, category, description) in that order, and the destructuring in describe
     * depends on that order; the category is always Notification, Result or Error. Keys are
     * sparse: 13, 204 and 205, for example, have no entry and fall back to unknown. mapOf keeps
     * the last pair for a repeated key, so a duplicated number would silently replace the earlier
     * entry instead of failing.
     */
    private val CODES: Map<Int, Triple<String, String, String>> = mapOf(
        1 to Triple(
            "PLP_BUILD_STARTING",
            "Notification",
            "PLP notifies that pipeline is started to build",
        ),
        2 to Triple("PLP_BUILD_SUCCESSFUL", "Result", "Pipeline has been built successfully"),
        3 to Triple("PLP_BUILD_FAILED", "Result", "Pipeline cannot be built"),
        4 to Triple("PLP_PLAY_STARTING", "Notification", "Pipeline is going to start"),
        5 to Triple(
            "PLP_PLAY_SUCCESSFUL",
            "Result",
            "Pipeline has been ran successfully after Open (autostart)",
        ),
        6 to Triple("PLP_PLAY_FAILED", "Result", "Error on pipeline starting"),
        7 to Triple("PLP_CLOSE_STARTING", "Notification", "Pipeline is going to stop"),
        8 to Triple("PLP_CLOSE_SUCCESSFUL", "Result", "Pipeline has been closed successfully"),
        9 to Triple("PLP_CLOSE_FAILED", "Result", "Error on pipeline closing"),
        10 to Triple(
            "PLP_ERROR",
            "Error",
            "Pipeline is disconnected due inner error",
        ),
        11 to Triple("PLP_INTERRUPTED!", "Error", "No desc"),
        12 to Triple("PLP_EOS", "Notification", "End-of-stream notification"),
        14 to Triple("PLP_PLAY_PLAY", "Notification", "Pipeline has been run successfully"),
        15 to Triple("PLP_PLAY_PAUSE", "Notification", "Pipeline has been paused successfully"),
        16 to Triple("PLP_PLAY_STOP", "Notification", "Pipeline has been stopped successfully"),
        17 to Triple("PLP_SEEK_COMPLETED", "Notification", "Seek operation has been completed"),
        18 to Triple("PLP_SEEK_FAILED!", "Notification", "Seek operation has failed"),
        19 to Triple("PLP_SEEK_STARTED!", "Notification", "Seek operation has been started"),
        101 to Triple(
            "CP_CONNECT_STARTING",
            "Notification",
            "CP is initialized and is going to start connection",
        ),
        102 to Triple("CP_CONNECT_SUCCESSFUL", "Result", "CP has been connected successfully"),
        103 to Triple("CP_CONNECT_FAILED", "Result", "CP notifies that connection is failed"),
        104 to Triple(
            "CP_ INTERRUPTED",
            "Result",
            "CP notifies that connection with server is interrupted by close function",
        ),
        105 to Triple(
            "CP_ERROR_DISCONNECTED", "Notification", "CP notifies that connection with server is lost"
        ),
        106 to Triple("CP_STOPPED", "Notification", "CP has been stopped"),
        107 to Triple("CP _ INIT_FAILED", "Result", "CP notifies that there is an error on initialization"),
        108 to Triple(
            "CP_RECORD_STARTED",
            "Notification",
            "CP notifies that recording started and new file has been created. Call player.RecordGetFileName(1) to get name of file.",
        ),
        109 to Triple(
            "CP_RECORD_STOPPED",
            "Notification",
            "CP notifies that recording has stopped and the file has been finished. Call player.RecordGetFileName(0) to get name of file.",
        ),
        110 to Triple("CP_RECORD_CLOSED", "Notification", "CP notifies that recording is closed."),
        111 to Triple(
            "CP_BUFFER_FILLED",
            "Notification",
            "CP notifies about pre-buffering process is completed.",
        ),
        112 to Triple(
            "CP_ERROR_NODATA_TIMEO UT",
            "Notification",
            "CP notifies that no data had came for DataReceiveTimeout period.",
        ),
        113 to Triple(
            "CP_SOURCE_AUDIO_DISCONTINUITY",
            "Notification",
            "CP notifies that there is audio discontinue (difference in PTS between contiguous samples is more than 100ms",
        ),
        114 to Triple(
            "CP_SOURCE_VIDEO_DISCONTINUITY",
            "Notification",
            "CP notifies that there is video discontinue (difference in PTS between contiguous video frames is more than 100 ms )",
        ),
        115 to Triple(
            "CP_START_BUFFERING",
            "Notification",
            "Buffering is started if data in buffer reach the defined threshold",
        ),
        116 to Triple("CP_STOP_BUFFERING", "Notification", "Buffering is stopped and playback continues"),
        117 to Triple("CP_DISCONNECT_SUCCESSFUL!", "Notification", "No desc."),
        118 to Triple("CP_COOKIE_IS_CHANGED!", "Notification", "No desc."),
        119 to Triple("CP_CONNECT_AUTH_SUCCESSFUL!", "Notification", "No desc."),
        120 to Triple("CP_CONNECT_AUTH_FAILED!", "Notification", "No desc."),
        121 to Triple("CP_SOURCE_VIDEO_STREAMINFO_NOT_COMPLETE!", "Notification", "No desc."),
        201 to Triple("VDP_STOPPED", "Notification", "VDP has been stopped"),
        202 to Triple(
            "VDP_INIT_FAILED",
            "Result",
            "VDP notifies that there is an error on initialization",
        ),
        203 to Triple("VDP_LASTFRAME!", "Result", "No desc."),
        206 to Triple("VDP_CRASH!", "Result", "No desc."),
        300 to Triple("VRP_STOPPED", "Notification", "VRP has been stopped"),
        301 to Triple(
            "VRP_INIT_FAILED",
            "Result",
            "VRP notifies that there is an error on initialization",
        ),
        302 to Triple(
            "VRP_NEED_SURFACE",
            "Notification",
            "VRP notifies that it is going to allocate surface",
        ),
        305 to Triple("VRP_FIRSTFRAME", "Notification", "VRP notifies that first frame is rendered"),
        306 to Triple(
            "VRP_LASTFRAME",
            "Notification",
            "VRP notifies that last video frame rendered before end of file",
        ),
        308 to Triple(
            "VRP_FIRSTFRAME_AFTER_PAUSE",
            "Notification",
            "VRP notifies that first frame is rendered after change state from PAUSE to PLAY",
        ),
        309 to Triple("VRP_SURFACE_ACQUIRE!", "Notification", "No desc."),
        310 to Triple("VRP_SURFACE_LOST!", "Notification", "No desc."),
        311 to Triple("VRP_SYNCPOINT!", "Notification", "No desc."),
        400 to Triple("ADP_STOPPED", "Result", "ADP has been stopped"),
        401 to Triple(
            "ADP_ INIT_FAILED",
            "Result",
            "ADP notifies that there is an error on initialization",
        ),
        402 to Triple("ADP_ ADP_LASTFRAME!", "Result", "No desc."),
        500 to Triple("ARP_STOPPED", "Notification", "ARP has been stopped"),
        501 to Triple("ARP _INIT_FAILED", "Notification", "ARP notifies that there is an error on initialization"),
        502 to Triple("ARP_LASTFRAME", "Notification", "ARP notifies that last audio sample is rendered"),
        503 to Triple("ARP_VOLUME_DETECTED", "Notification", "No desc."),
        600 to Triple("CRP_STOPPED", "Notification", "CRP has been stopped"),
        701 to Triple("SDP_STOPPED_THREAD", "Notification", "SDP has been stopped"),
        702 to Triple("SDP_FAILED_INIT", "Notification", "SDP initialization failed"),
        703 to Triple("SDP_LASTFRAME!", "Notification", "No desc."),
    )

    /**
     * Never throws for any Int, including zero and negatives, because absent keys use the fallback
     * triple. For example, 2 yields "Received PLP_BUILD_SUCCESSFUL #2 (Result -> Pipeline has been
     * built successfully)", and 13 yields "Received unknown #13 (unknown -> unknown)".
     */
    fun describe(code: Int): String {
        // getOrElse runs the lambda only on a miss, so the fallback triple is built only for
        // unknown codes.
        val (notifyCodeName, notifyCodeType, notifyCodeDescription) = CODES.getOrElse(
            code
        ) {
            Triple(
                "unknown",
                "unknown",
                "unknown"
            )
        }
        // The raw code is printed next to the name, so an unknown code can still be identified in
        // logs.
        return "Received $notifyCodeName #$code ($notifyCodeType -> $notifyCodeDescription)"
    }

}
