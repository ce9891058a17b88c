// Stand-in for the Tuya BLE SDK (com.tuya.smart, not served by any public registry): the members
// the app calls, written from its callers.
package com.tuya.smart.sdk.config.ble.api;

import com.tuya.smart.sdk.config.ble.api.bean.ConfigParams;

/** Scans for Tuya devices over Bluetooth and sends them the Wi-Fi configuration. */
public interface ITuyaBleWifiConfig {
    void debug(boolean debug);

    void startConfig(ConfigParams param, TuyaBleConfigListener listener);

    void startScan(int type, TuyaBleScanCallback listener);

    void stopConfig(String uuid);

    void stopScan();
}
