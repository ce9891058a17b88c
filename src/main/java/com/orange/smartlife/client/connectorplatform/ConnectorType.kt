package com.orange.smartlife.client.connectorplatform

/**
 * id repeats each annotation name; changing one without the other makes them disagree.
 */
enum class ConnectorType(
    val id: String
) {
    @pg.b_2(name = "dordatix") DORDATIX("dordatix"),

    @pg.b_2(name = "overkiz") OVERKIZ("overkiz"),

    @pg.b_2(name = "dlink") DLINK("dlink"),

    @pg.b_2(name = "tuya-konyks") TUYA_KONYKS("tuya-konyks"),

    @pg.b_2(name = "tuya-smartlife") TUYA_SMARTLIFE("tuya-smartlife"),

    @pg.b_2(name = "tuya-tuyasmart") TUYA_TUYASMART("tuya-tuyasmart"),
}
