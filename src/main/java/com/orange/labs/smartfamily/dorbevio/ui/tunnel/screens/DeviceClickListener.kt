/*
 * Callback through which a device row reports that it was selected.
 */
package com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens

interface DeviceClickListener {

    fun onDeviceSelected(view: DeviceListItemView)
}
