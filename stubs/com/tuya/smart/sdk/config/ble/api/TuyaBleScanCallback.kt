// Stand-in for the Tuya BLE SDK (com.tuya.smart, not served by any public registry).
package com.tuya.smart.sdk.config.ble.api

import com.tuya.smart.sdk.config.ble.api.bean.BLEScanBean

fun interface TuyaBleScanCallback {
    fun onResult(bean: BLEScanBean)
}
