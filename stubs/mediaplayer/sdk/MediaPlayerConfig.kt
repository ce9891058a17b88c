// Stand-in for the video player SDK (mediaplayer.sdk, not served by any public registry): the settings
// the app gives the player. The stand-in plays over android.media, so it reads only the url and the
// audio switch; the other settings are kept as given.
package mediaplayer.sdk

class MediaPlayerConfig {
    var connectionUrl: String? = null
    var connectionNetworkProtocol = 0
    var connectionTimeout = 0
    var connectionDetectionTime = 0
    var connectionBufferingTime = 0
    var dataReceiveTimeout = 0
    var decodingType = 0
    var rendererType = 0
    var synchroEnable = 0
    var synchroNeedDropVideoFrames = 0
    var enableColorVideo = 0
    var enableAspectRatio = 0
    var numberOfCPUCores = 0
    var startPreroll = 0
    private var enableAudio = 1

    /** 1 plays the sound, 0 mutes it. */
    fun setEnableAudio(enable: Int) {
        enableAudio = enable
    }

    fun getEnableAudio() = enableAudio
}
