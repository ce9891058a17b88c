// Stand-in for the Tuya BLE SDK (com.tuya.smart, not served by any public registry).
package com.tuya.smart.sdk.config.ble.api.bean

/** What a device needs to join the Wi-Fi network and the user's account. */
class ConfigParams(
    val scanBean: BLEScanBean,
    val authKey: String?,
    val random: String?,
    val token: String?,
    val ssid: String?,
    val password: String?
)
