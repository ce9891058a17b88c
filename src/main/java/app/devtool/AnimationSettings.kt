package app.devtool

import android.content.ContentResolver
import android.provider.Settings

/**
 * Whether the system animations are on: the animator duration scale of the developer options is
 * not 0.
 */
object AnimationSettings {
    fun isEnabled(contentResolver: ContentResolver): Boolean =
        Settings.Global.getFloat(contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f
}
