/*
 * Registers a Moshi factory giving ConnectorListJsonAdapter for ConnectorList; other types get
 * null, so later factories handle them.
 */
package app.connector.platform2

import com.squareup.moshi.Moshi

fun Moshi.Builder.addConnectorListAdapter(): Moshi.Builder =
    this.add { type, _, moshi ->
        when (type) {
            ConnectorList::class.java -> ConnectorListJsonAdapter(moshi)
            else -> null
        }
    }
