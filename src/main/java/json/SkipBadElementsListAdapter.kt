/*
 * Reads JSON arrays into lists and drops elements that fail to parse or decode to null, so one bad
 * entry does not fail the whole list. The Factory offers the adapter for unannotated List types
 * whose element type Moshi can adapt. defaultMoshiBuilder registers it, so every Moshi built from
 * that builder reads lists this way.
 */
package json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import java.lang.reflect.Type

class SkipBadElementsListAdapter(private val elementAdapter: JsonAdapter<Any?>) : JsonAdapter<List<Any?>?>() {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): List<Any?> {
        val result: MutableList<Any?> = ArrayList()
        reader.beginArray()
        while (reader.hasNext()) {
            // A failed parse of the peeked copy leaves the real reader untouched. skipValue below
            // then moves past the element whether it parsed or not.
            reader.peekJson().use { peeked ->
                try {
                    // Nulls are dropped too, so [1, null, "x"] read as List<Int> gives [1].
                    elementAdapter.fromJson(peeked)?.let {
                        result.add(it)
                    }
                } catch (e: JsonDataException) {
                    // skip elements that fail to parse
                }
            }
            reader.skipValue()
        }
        reader.endArray()
        return result
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: List<Any?>?) {
        // A null list writes nothing here. The nullSafe wrapper added by Factory writes JSON null
        // before this is reached.
        if (value == null) return
        writer.beginArray()
        for (i in value) {
            elementAdapter.toJson(writer, i)
        }
        writer.endArray()
    }

    object Factory : JsonAdapter.Factory {
        override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
            // Annotated list types are left to other factories.
            if (annotations.isNotEmpty()) return null
            if (Types.getRawType(type) != MutableList::class.java) return null

            return try { // only register if underlying adapter is available.
                // If moshi.adapter throws IllegalArgumentException for the element type, returning
                // null lets Moshi try its other factories.
                val elementAdapter = moshi.adapter<Any?>(Types.collectionElementType(type, MutableList::class.java))
                SkipBadElementsListAdapter(elementAdapter).nullSafe()
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
