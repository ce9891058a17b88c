// Stand-in for the Tuya BLE SDK (com.tuya.smart, not served by any public registry).
package com.tuya.smart.sdk.config.ble.api

interface TuyaBleConfigListener {
    fun onSuccess(uuid: String)
    fun onFail(uuid: String, code: String, msg: String)
}
