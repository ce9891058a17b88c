/*
 * Text and device-type data for one catalog entry; information, recapHint and banner are optional
 * and default to null.
 */
package app.automation.rules

data class DorbevioCatalogDescription(
    val compliantDeviceTypes: List<DeviceType2>,
    val title: String,
    val shortDescription: String,
    val longDescription: String,
    val information: String? = null,
    val recapHint: String? = null,
    val banner: String? = null
)
