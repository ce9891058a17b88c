// Stand-in for the Tuya BLE SDK (com.tuya.smart, not served by any public registry).
package com.tuya.smart.sdk.config.ble.api.bean

/** A device found by a scan: its advertised name and address, then its Tuya identity. */
class BLEScanBean(val deviceName: String, val address: String, val rssi: Int, val data: ByteArray) {
    var productId: String = ""
        private set
    var devUuId: String = ""
        private set

    fun setBLEDevBeanInfo(bound: Boolean, configType: Int, productId: String, mac: ByteArray, devUuId: String, flag: Int, version: Int) {
        this.productId = productId
        this.devUuId = devUuId
    }

    override fun toString() = "BLEScanBean(deviceName=$deviceName, address=$address, productId=$productId, devUuId=$devUuId)"
}
