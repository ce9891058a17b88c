// Stand-in for the Tuya BLE SDK (com.tuya.smart, not served by any public registry): the members
// the app calls, written from its callers.
package com.tuya.smart.sdk.config.ble.api

import com.tuya.smart.sdk.config.ble.api.bean.ConfigParams

/** Scans for Tuya devices over Bluetooth and sends them the Wi-Fi configuration. */
interface ITuyaBleWifiConfig {
    fun debug(debug: Boolean)
    fun startConfig(param: ConfigParams?, listener: TuyaBleConfigListener?)
    fun startScan(type: Int, listener: TuyaBleScanCallback?)
    fun stopConfig(uuid: String?)
    fun stopScan()
}
