package app.core

import android.content.Context
import androidx.annotation.DrawableRes

/**
 * Finds the drawable named by a catalog image name; 0 when the app has none of that name.
 */
object IconResolver {

    @DrawableRes
    fun resolve(context: Context, name: String): Int =
        context.resources.getIdentifier(name, "drawable", context.packageName)
}
