package app.devtool

import com.orange.labs.smartfamily.HomeEvent

/**
 * An event dispatched on the in-app EventBus to the listeners of its type, with an optional payload
 * (a DeviceUpdate, a DeviceEventPayload, a ResultState...).
 */
class AppEvent(val type: HomeEvent, val payload: Any? = null)
