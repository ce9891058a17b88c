/*
 * Checks the Moshi adapters added by addConnectorListAdapter. A JSON array of connectors is read
 * with entries of unknown types dropped. A single connector is written as an object with its type
 * and reads back equal.
 */
package app.connector.platform2

import com.orange.smartlife.client.connectorplatform.Connector
import com.orange.smartlife.client.connectorplatform.ConnectorType
import json.defaultMoshiBuilder
import org.junit.Assert.assertEquals
import org.junit.Test

class ConnectorListJsonTest {

    private val moshi = defaultMoshiBuilder().addConnectorListAdapter().build()

    @Test
    fun mockConnectorsReadWithUnknownTypesLeftOut() {
        // The shape of assets/mock/getConnectors.json, plus one type the app does not know
        val connectors = moshi.adapter(ConnectorList::class.java)
            .fromJson("""[ {"type": "dlink"}, {"type": "netatmo"}, {"type": "tuya-smartlife"} ]""")
        // "netatmo" is the unknown type, so only two of the three entries remain, in their
        // original order.
        assertEquals(listOf(Connector(ConnectorType.DLINK), Connector(ConnectorType.TUYA_SMARTLIFE)), connectors)
    }

    @Test
    fun connectorWritesBackTheSame() {
        val adapter = moshi.adapter(Connector::class.java)
        // The type is written as the JSON string "tuya-konyks", and reading that output gives back
        // an equal Connector.
        assertEquals("""{"type":"tuya-konyks"}""", adapter.toJson(Connector(ConnectorType.TUYA_KONYKS)))
        assertEquals(Connector(ConnectorType.TUYA_KONYKS), adapter.fromJson(adapter.toJson(Connector(ConnectorType.TUYA_KONYKS))))
    }
}
