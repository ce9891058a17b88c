/*
 * Notifies that a device list row's selection state has changed.
 */
package com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens

fun interface SelectionCallback {
    fun onSelectionChanged(item: DeviceListItemView, selected: Boolean)
}
