/*
 * Implements the BLE Wi-Fi config interface without any radio work. Both results are posted
 * through the handler inherited from BaseDeviceService, so listeners run on that handler's thread
 * after 3000 ms. debug, stopConfig and stopScan do nothing, so a started scan or configuration
 * cannot be cancelled and reports exactly once.
 */
package ble.config

import android.content.Context
import app.devtool.DevToolPreferences
import client.BaseDeviceService
import com.tuya.smart.sdk.config.ble.api.ITuyaBleWifiConfig
import com.tuya.smart.sdk.config.ble.api.TuyaBleConfigListener
import com.tuya.smart.sdk.config.ble.api.TuyaBleScanCallback
import com.tuya.smart.sdk.config.ble.api.bean.BLEScanBean
import com.tuya.smart.sdk.config.ble.api.bean.ConfigParams

// Fake BLE Wi-Fi configuration: scan and pairing answer after a delay, pairing result set by a dev tool preference.
class BleWifiConfigurator(context: Context) : BaseDeviceService(context), ITuyaBleWifiConfig {
    /**
     * Created lazily, so the preferences are built on the first startConfig call that reaches it.
     */
    private val manager by lazy { DevToolPreferences(context) }
    override fun debug(debug: Boolean) {
    }

    override fun startConfig(configParams: ConfigParams, listener: TuyaBleConfigListener?) {
        handler.postDelayed(Runnable {
            // The preference is read when the delayed task runs, not when startConfig is called.
            // Changing it during the 3-second wait still affects that attempt.
            if (manager.tuyaDevicePairingShouldFail.value) {
                // Success and failure both report the devUuId of the passed scan bean. With a null
                // listener, nothing is reported.
                listener?.onFail(configParams.scanBean.devUuId, "code", "Configuration failed")
            } else {
                listener?.onSuccess(configParams.scanBean.devUuId)
            }
        }, 3000)
    }

    override fun startScan(type: Int, listener: TuyaBleScanCallback?) {
        handler.postDelayed(Runnable {
            // Every scan reports the same bean built from constant values, and the type argument
            // is not read.
            val bean = BLEScanBean(
                "deviceName",
                "address",
                2,
                ByteArray(0)
            )
            bean.setBLEDevBeanInfo(
                true,
                3,
                "productId",
                ByteArray(0),
                "e34564rt87",
                0,
                1
            )
            // Exactly one result is delivered per startScan call, and nothing signals the end of
            // the scan.
            listener?.onResult(bean)
        }, 3000)
    }

    override fun stopConfig(uuid: String?) {
    }

    override fun stopScan() {
    }

}
