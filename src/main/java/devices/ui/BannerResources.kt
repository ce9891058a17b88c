/*
 * Holds banner content as display values: nullable description, button text string and nullable
 * drawable.
 */
package devices.ui

import android.graphics.drawable.Drawable

data class BannerResources(
    val description: String?,
    val buttonText: String,
    val image: Drawable?
)
