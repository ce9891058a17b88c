/*
 * Converts an Installation to and from a JSON object with four required fields: devices, gateways,
 * groups and status. Reading makes a single pass over the object's names. Each value goes to the
 * adapter for its type, and an explicit null is rejected as soon as it appears. Missing fields are
 * detected only after the object is closed, and only then is the Installation constructed. Writing
 * emits the four fields in a fixed order through the same adapters, which are fetched from Moshi
 * once per instance.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.device3.DeviceList
import app.device3.GatewayList
import devicegroup.GroupList
import java.util.Objects
import com.squareup.moshi.internal.Util

class InstallationJsonAdapter(moshi: Moshi) : JsonAdapter<Installation>() {

    /**
     * A name's index in this list is its case number in fromJson: devices 0, gateways 1, groups 2
     * and status 3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("devices", "gateways", "groups", "status")
    private val devicesListAdapter: JsonAdapter<DeviceList> = moshi.adapter(
        DeviceList::class.java, emptySet(),
        "devices"
    )
    private val gatewaysListAdapter: JsonAdapter<GatewayList> = moshi.adapter(
        GatewayList::class.java, emptySet(),
        "gateways"
    )
    private val groupsListAdapter: JsonAdapter<GroupList> = moshi.adapter(
        GroupList::class.java, emptySet(),
        "groups"
    )
    private val homeInstallationStatusAdapter: JsonAdapter<HomeInstallationStatus> = moshi.adapter(
        HomeInstallationStatus::class.java, emptySet(),
        "status"
    )


    override fun fromJson(reader: JsonReader): Installation {
        reader.beginObject()
        var devices: DeviceList? = null
        var gateways: GatewayList? = null
        var groups: GroupList? = null
        var status: HomeInstallationStatus? = null
        while (reader.hasNext()) {
            // Unknown names return -1; the name and its whole value, including any nested object,
            // are skipped. If a key repeats, the last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    devices = devicesListAdapter.fromJson(reader)
                    if (devices == null) {
                        // A present but null "devices" fails immediately, before the rest of the
                        // object is read.
                        throw Util.unexpectedNull("devices", "devices", reader)
                    }
                }
                1 -> {
                    gateways = gatewaysListAdapter.fromJson(reader)
                    if (gateways == null) {
                        throw Util.unexpectedNull("gateways", "gateways", reader)
                    }
                }
                2 -> {
                    groups = groupsListAdapter.fromJson(reader)
                    if (groups == null) {
                        throw Util.unexpectedNull("groups", "groups", reader)
                    }
                }
                3 -> {
                    status = homeInstallationStatusAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
            }
        }
        reader.endObject()
        // These checks run in field order, so only the first missing field is reported. For
        // example, an object holding only "status" fails on "devices".
        if (devices == null) {
            throw Util.missingProperty("devices", "devices", reader)
        }
        if (gateways == null) {
            throw Util.missingProperty("gateways", "gateways", reader)
        }
        if (groups == null) {
            throw Util.missingProperty("groups", "groups", reader)
        }
        if (status == null) {
            throw Util.missingProperty("status", "status", reader)
        }
        return Installation(devices, gateways, groups, status)
    }

    override fun toJson(writer: JsonWriter, value: Installation?) {
        // Passing null throws here; callers that need to write null must use the nullSafe()
        // wrapper.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("devices")
        devicesListAdapter.toJson(writer, value!!.devices)
        writer.name("gateways")
        gatewaysListAdapter.toJson(writer, value.gateways)
        writer.name("groups")
        groupsListAdapter.toJson(writer, value.groups)
        writer.name("status")
        homeInstallationStatusAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 34 is the exact length of the result: 21 for the prefix, 12 for
        // "Installation" and 1 for the closing parenthesis.
        return StringBuilder(34)
            .append("GeneratedJsonAdapter(")
            .append("Installation")
            .append(')')
            .toString()
    }
}
