// Stand-in for the Tuya BLE SDK (com.tuya.smart, not served by any public registry). There is no
// Bluetooth radio behind it: a scan finds no device, and a configuration reports success for the
// device it was given.
package com.tuya.smart.config

import android.os.Handler
import android.os.Looper
import com.tuya.smart.sdk.config.ble.api.ITuyaBleWifiConfig
import com.tuya.smart.sdk.config.ble.api.TuyaBleConfigListener
import com.tuya.smart.sdk.config.ble.api.TuyaBleScanCallback
import com.tuya.smart.sdk.config.ble.api.bean.ConfigParams

object TuyaConfig {
    private val bleWifi = object : ITuyaBleWifiConfig {
        private val handler = Handler(Looper.getMainLooper())

        override fun debug(debug: Boolean) = Unit

        override fun startConfig(param: ConfigParams?, listener: TuyaBleConfigListener?) {
            val uuid = param?.scanBean?.devUuId ?: return
            handler.post { listener?.onSuccess(uuid) }
        }

        override fun startScan(type: Int, listener: TuyaBleScanCallback?) = Unit

        override fun stopConfig(uuid: String?) = Unit

        override fun stopScan() = Unit
    }

    @JvmStatic
    fun getBleWifiInstance(): ITuyaBleWifiConfig = bleWifi
}
