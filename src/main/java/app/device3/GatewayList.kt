/*
 * A mutable ArrayList of gateways, seeded from a collection or empty when none is given.
 */
package app.device3

import com.orange.smartlife.client.device.Gateway
import kotlin.jvm.JvmOverloads

class GatewayList @JvmOverloads constructor(gateways: Collection<Gateway> = emptyList()) : ArrayList<Gateway>(gateways)
