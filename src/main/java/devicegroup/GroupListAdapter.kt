package devicegroup

import com.orange.smartlife.client.group.Group
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class GroupListAdapter(moshi: Moshi) : JsonAdapter<GroupList>() {
  private val groupAdapter = moshi.adapter(Group::class.java)

  override fun fromJson(reader: JsonReader): GroupList {
    val groups = mutableListOf<Group>()
    // A top-level value that is not an array throws here.
    reader.beginArray()
    while (reader.hasNext()) {
      // Each group is read from a peeked copy, so an invalid one can be skipped
      val peeked = reader.peekJson()
      try {
        // A group that decodes to null is also left out.
        groupAdapter.fromJson(peeked)?.let { groups += it }
      } catch (e: JsonDataException) {
        // Invalid groups are left out of the list
      } finally {
        peeked.close()
      }

      // This always advances the real reader past the element, whether or not the peeked read
      // succeeded.
      reader.skipValue()
    }
    reader.endArray()
    return GroupList(groups)
  }

  override fun toJson(writer: JsonWriter, value: GroupList?) {}
}
