/*
 * Registers the device JSON adapters on a Moshi builder in this order: the class-matching factory,
 * the polymorphic DeviceItem factory, then the date adapter.
 */
package app.device3

import com.orange.smartlife.client.device.SwitchableStateAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import devicegroup.GroupList
import devicegroup.GroupListAdapter
import json.addDateAdapter

private val deviceAdapterFactory = JsonAdapter.Factory { type, _, moshi ->
    when (type) {
        CommandPayload::class.java -> CommandPayloadAdapter(moshi)
        DeviceList::class.java -> DeviceListAdapter(moshi)
        GatewayList::class.java -> GatewayListAdapter(moshi)
        GroupList::class.java -> GroupListAdapter(moshi)
        else -> null
    }
}

fun Moshi.Builder.addSwitchableStateAdapter(): Moshi.Builder = add(SwitchableStateAdapter())

fun Moshi.Builder.addDeviceAdapters(): Moshi.Builder {
    return add(deviceAdapterFactory)
            .add(deviceTypes)
            .addDateAdapter()
}
