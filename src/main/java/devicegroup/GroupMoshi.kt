/*
 * Registers one Moshi factory that gives CommandPayload and GroupList their custom adapters;
 * returning null for any other type lets Moshi use its next adapter.
 */
package devicegroup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.device3.CommandPayload
import app.device3.CommandPayloadAdapter

private val groupMoshiJsonFactory = JsonAdapter.Factory { type, annotations, moshi ->
  when (type) {
    CommandPayload::class.java -> CommandPayloadAdapter(moshi)
    GroupList::class.java -> GroupListAdapter(moshi)
    else -> null
  }
}

internal fun Moshi.Builder.addGroupAdapter(): Moshi.Builder = (add(groupMoshiJsonFactory))
