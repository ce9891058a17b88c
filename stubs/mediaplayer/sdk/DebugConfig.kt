// Stand-in for the video player SDK (mediaplayer.sdk, not served by any public registry).
package mediaplayer.sdk

object DebugConfig {
    /** Turns on the SDK's detailed logs. */
    @JvmField
    var logEnabled = false
}
