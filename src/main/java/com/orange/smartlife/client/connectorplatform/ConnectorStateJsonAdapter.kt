/*
 * Converts ConnectorState to and from a JSON object with three required keys: a status read
 * through the ConnectorStatus enum adapter, and two device counts. fromJson records each key into
 * a nullable local, where null means not yet seen, and skips unknown keys. Only after the object
 * closes does it check all three, so keys may come in any order. toJson always writes the three
 * keys in one fixed order.
 */
package com.orange.smartlife.client.connectorplatform

class ConnectorStateJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<com.orange.smartlife.client.connectorplatform.ConnectorState>() {
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of("status", "numberOfExpectedDevices",
        "numberOfAvailableDevices")

    private val connectorStatusAdapter: com.squareup.moshi.JsonAdapter<com.orange.smartlife.client.connectorplatform.ConnectorStatus> =
        moshi.adapter<com.orange.smartlife.client.connectorplatform.ConnectorStatus>(com.orange.smartlife.client.connectorplatform.ConnectorStatus::class.java, emptySet(), "status")

    /**
     * One Int adapter serves both counts, though the field name passed is only that of the first.
     */
    private val intAdapter: com.squareup.moshi.JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "numberOfExpectedDevices")

    /**
     * 36 is the length of "GeneratedJsonAdapter(ConnectorState)": 21 + 14 + 1.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ConnectorState").append(')')
    }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): com.orange.smartlife.client.connectorplatform.ConnectorState {
        var status: com.orange.smartlife.client.connectorplatform.ConnectorStatus? = null
        var numberOfExpectedDevices: Int? = null
        var numberOfAvailableDevices: Int? = null
        reader.beginObject()
        // Example: {"numberOfAvailableDevices":2,"status":"OK","extra":1} matches indices 2 and 0,
        // skips "extra", and leaves numberOfExpectedDevices null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = connectorStatusAdapter.fromJson(reader)
                    if (status == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("status", "status", reader)
                    }
                }
                1 -> {
                    numberOfExpectedDevices = intAdapter.fromJson(reader)
                    // Turns a null from the Int adapter into an unexpectedNull error that names
                    // the field.
                    if (numberOfExpectedDevices == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("numberOfExpectedDevices",
                            "numberOfExpectedDevices", reader)
                    }
                }
                2 -> {
                    numberOfAvailableDevices = intAdapter.fromJson(reader)
                    if (numberOfAvailableDevices == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("numberOfAvailableDevices",
                            "numberOfAvailableDevices", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields are checked in declaration order, so when status and a count are both missing,
        // the error names status.
        return com.orange.smartlife.client.connectorplatform.ConnectorState(
            status = status ?: throw com.squareup.moshi.internal.Util.missingProperty("status", "status", reader),
            numberOfExpectedDevices = numberOfExpectedDevices ?: throw com.squareup.moshi.internal.Util.missingProperty("numberOfExpectedDevices", "numberOfExpectedDevices", reader),
            numberOfAvailableDevices = numberOfAvailableDevices ?: throw com.squareup.moshi.internal.Util.missingProperty("numberOfAvailableDevices", "numberOfAvailableDevices", reader)
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: com.orange.smartlife.client.connectorplatform.ConnectorState?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Counts are written as JSON numbers; status uses the enum's Json names, so OK appears as
        // "OK".
        writer.beginObject()
        writer.name("status")
        connectorStatusAdapter.toJson(writer, value_.status)
        writer.name("numberOfExpectedDevices")
        intAdapter.toJson(writer, value_.numberOfExpectedDevices)
        writer.name("numberOfAvailableDevices")
        intAdapter.toJson(writer, value_.numberOfAvailableDevices)
        writer.endObject()
    }
}
