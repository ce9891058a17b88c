// Stand-in for the Tuya BLE SDK (com.tuya.smart, not served by any public registry).
package com.tuya.smart.sdk.config.ble.api.bean

class ConfigParamsBuilder {
    private var scanBean: BLEScanBean? = null
    private var authKey: String? = null
    private var random: String? = null
    private var token: String? = null
    private var ssid: String? = null
    private var password: String? = null

    fun scanBean(bean: BLEScanBean) = apply { scanBean = bean }
    fun authKey(key: String) = apply { authKey = key }
    fun random(value: String) = apply { random = value }
    fun token(value: String) = apply { token = value }
    fun ssid(value: String) = apply { ssid = value }
    fun password(value: String) = apply { password = value }
    fun build() = ConfigParams(checkNotNull(scanBean) { "scanBean is required" }, authKey, random, token, ssid, password)
}
