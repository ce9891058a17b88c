/*
 * Forwards every ITuyaBleWifiConfig call unchanged to a wrapped instance. By default that instance
 * is TuyaConfig.getBleWifiInstance(), but another implementation, such as BleWifiConfigurator, can
 * be passed in.
 */
package ble.config

import com.tuya.smart.config.TuyaConfig
import com.tuya.smart.sdk.config.ble.api.ITuyaBleWifiConfig
import com.tuya.smart.sdk.config.ble.api.TuyaBleConfigListener
import com.tuya.smart.sdk.config.ble.api.TuyaBleScanCallback
import com.tuya.smart.sdk.config.ble.api.bean.ConfigParams

class DelegatingBleWifiConfig(

    bleWifiInstance: ITuyaBleWifiConfig = TuyaConfig.getBleWifiInstance()

) : ITuyaBleWifiConfig {

    private val delegate = bleWifiInstance

    override fun debug(debug: Boolean) {
        delegate.debug(debug)
    }

    override fun startConfig(param: ConfigParams?, listener: TuyaBleConfigListener?) {
        // A null param or listener is passed through as-is; handling it is left to the delegate.
        delegate.startConfig(param, listener);
    }

    override fun startScan(type: Int, listener: TuyaBleScanCallback?) {
        delegate.startScan(type, listener)
    }

    override fun stopConfig(uuid: String?) {
        delegate.stopConfig(uuid)
    }

    override fun stopScan() {
        delegate.stopScan()
    }
}
