/*
 * Carries the device id of a started pairing; Moshi generates its adapter and requires the id.
 */
package com.orange.smartlife.client.connectorplatform

@com.squareup.moshi.JsonClass(generateAdapter = true)
data class PairingStartedParams(
    val thirdPartyDeviceId: String
)
