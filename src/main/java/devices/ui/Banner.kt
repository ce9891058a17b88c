/*
 * Carries banner data: an optional description, an integer button text, and image and color
 * strings.
 */
package devices.ui

data class Banner(
    val description: String?,
    val buttonText: Int,
    val image: String,
    val color: String
)
