/*
 * Checks Moshi handling of groups: GroupListAdapter reads the mock list and drops invalid entries,
 * and the plain Group adapter writes a group that reads back equal.
 */
package com.orange.smartlife.client.group

import com.orange.smartlife.client.device.DeviceGroup
import com.orange.smartlife.client.device.DeviceKey
import devicegroup.GroupListAdapter
import json.defaultMoshiBuilder
import org.junit.Assert.assertEquals
import org.junit.Test

class GroupJsonTest {

    private val moshi = defaultMoshiBuilder().build()

    // The shape of assets/mock/getGroups.json; the second group has no name and is left out.
    private val mockGroups = """
        [
          { "groupId": "group-1", "name": "Salon", "devices": [ { "id": "plug-1", "group": "DECT_ULE" }, { "id": "bulb-1", "group": "PHILIPS_HUE" } ] },
          { "groupId": "group-2", "devices": [] }
        ]
    """

    @Test
    fun mockGroupsReadWithInvalidGroupsLeftOut() {
        // The second group has no name, so only group-1 is expected, with its device keys in JSON
        // order and the group strings turned into DeviceGroup values.
        val groups = GroupListAdapter(moshi).fromJson(mockGroups)
        assertEquals(
            listOf(Group("group-1", "Salon", listOf(DeviceKey("plug-1", DeviceGroup.DECT_ULE), DeviceKey("bulb-1", DeviceGroup.PHILIPS_HUE)))),
            groups
        )
    }

    @Test
    fun groupWritesBackTheSame() {
        val adapter = moshi.adapter(Group::class.java)
        val group = Group("group-1", "Salon", listOf(DeviceKey("plug-1", DeviceGroup.TUYA_BY_ORANGE)))
        // A TUYA_BY_ORANGE key, absent from the mock list, shows that this enum value also
        // survives writing and reading.
        assertEquals(group, adapter.fromJson(adapter.toJson(group)))
    }
}
