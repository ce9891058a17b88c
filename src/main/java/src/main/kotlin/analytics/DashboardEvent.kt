/*
 * Defines the closed set of dashboard analytics events: four parameterless singletons and one
 * command-error event carrying the affected DeviceItem.
 */
package analytics

import app.device3.DeviceItem

sealed class DashboardEvent {
    object LorvivikDashboardOpened : DashboardEvent()
    object LorvivikDashboardClosed : DashboardEvent()
    object DashboardRefreshed : DashboardEvent()
    object DashboardLoading : DashboardEvent()
    data class DashboardDeviceCommandErrorEvent(val device: DeviceItem) : DashboardEvent()
}
