package app.connector.platform2

import com.orange.smartlife.client.connectorplatform.Connector

// Dedicated list type so that ConnectorListJsonAdapter can be registered for it
class ConnectorList @JvmOverloads constructor(
    connectors: Collection<Connector> = emptyList()
) : ArrayList<Connector>(connectors)
