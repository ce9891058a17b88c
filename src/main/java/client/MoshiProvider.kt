/*
 * Holds one process-wide Moshi, built lazily on first use from defaultMoshiBuilder plus the
 * device, switchable-state and connector-list adapters and withDorbeVioSupport.
 */
package client

import android.content.Context
import app.connector.platform2.addConnectorListAdapter
import app.device3.addDeviceAdapters
import app.device3.addSwitchableStateAdapter
import app.mivario.withDorbeVioSupport
import com.squareup.moshi.Moshi
import json.defaultMoshiBuilder

/**
 * Moshi provider for JSON serialization/deserialization
 */
class MoshiProvider(val context: Context) {

    companion object {
        /**
         * Lives in the companion, so the context given to each provider plays no part in it.
         */
        val moshi: Moshi by lazy {
            defaultMoshiBuilder().addDeviceAdapters().addSwitchableStateAdapter()
                .withDorbeVioSupport().addConnectorListAdapter().build()
        }
    }
}
