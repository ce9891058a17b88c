package app.devtool

import android.content.ContentResolver
import android.provider.Settings

/**
 * Whether the system plays animations: off when the developer or accessibility settings set the
 * animator duration scale to 0.
 */
object AnimationSettings {
    fun isEnabled(contentResolver: ContentResolver): Boolean =
        Settings.Global.getFloat(contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f
}
