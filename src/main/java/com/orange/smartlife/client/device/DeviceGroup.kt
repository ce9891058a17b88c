package com.orange.smartlife.client.device

import pg.b_2

/**
 * Every constant carries a b_2 name identical to its own identifier.
 */
enum class DeviceGroup {
    @b_2(name = "DECT_ULE")
    DECT_ULE,
    @b_2(name = "PHILIPS_HUE")
    PHILIPS_HUE,
    @b_2(name = "EXTERNAL_APP")
    EXTERNAL_APP,
    @b_2(name = "DORDATIX")
    DORDATIX,
    @b_2(name = "OVERKIZ")
    OVERKIZ,
    @b_2(name = "DLINK")
    DLINK,
    @b_2(name = "TUYA")
    TUYA,
    @b_2(name = "TUYA_BY_ORANGE")
    TUYA_BY_ORANGE
}
