/*
 * Holds the color and image names for one item; color and the recap image are required, and every
 * other image defaults to null.
 */
package app.automation.rules

data class DorbevioImageAssets(
    val color: String,
    val imageCatalog: String? = null,
    val imageList: String? = null,
    val imageDetail: String? = null,
    val imageRecap: String,
    val imageTunnel: String? = null,
    val imageDashboard: String? = null,
    val imageBanner: String? = null
)
