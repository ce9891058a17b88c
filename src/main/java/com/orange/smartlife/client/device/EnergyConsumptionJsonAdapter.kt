/*
 * Reads and writes EnergyConsumption as a JSON object with members date and value, and hands each
 * member to an adapter fetched once from the given Moshi. Both constructor parameters are required
 * and have no defaults, so fromJson needs no bitmask and calls the constructor directly.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class EnergyConsumptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EnergyConsumption>() {
    private val options: JsonReader.Options = JsonReader.Options.of("date", "value")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java,
            emptySet(), "date")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
            emptySet(), "value")

    override fun fromJson(reader: JsonReader): EnergyConsumption {
        var date: Date? = null
        var value_: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names get -1 and are skipped, and a repeated name overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null fails here with unexpectedNull, while an absent member
                    // fails after the loop with missingProperty.
                    date = dateAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("date", "date", reader)
                }
                1 -> {
                    value_ = doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("value__", "value", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EnergyConsumption(
            date = date ?: throw Util.missingProperty("date", "date", reader),
            value = value_ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EnergyConsumption?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Members are written in the fixed order date, then value.
        writer.name("date")
        dateAdapter.toJson(writer, value_.date)
        writer.name("value")
        doubleAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 39 is the length of GeneratedJsonAdapter(EnergyConsumption): 21 + 17 + 1.
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("EnergyConsumption").append(')')
        }
    }
}
