/*
 * Lists the connector kinds. Each constant's @Json name, which Moshi reads and writes, repeats its
 * id string, so a rename must change both to keep them in step.
 */
package com.orange.smartlife.client.connectorplatform

import com.squareup.moshi.Json

enum class ConnectorType(
    val id: String
) {
    @Json(name = "dordatix") DORDATIX("dordatix"),

    @Json(name = "overkiz") OVERKIZ("overkiz"),

    @Json(name = "dlink") DLINK("dlink"),

    @Json(name = "tuya-konyks") TUYA_KONYKS("tuya-konyks"),

    @Json(name = "tuya-smartlife") TUYA_SMARTLIFE("tuya-smartlife"),

    @Json(name = "tuya-tuyasmart") TUYA_TUYASMART("tuya-tuyasmart"),
}
