/*
 * Method-and-path specs for the pairing routes, which the repository passes to select to choose a
 * client.
 */
package hue

import com.orange.smartlife.client.ApiSpec

object HueBridgeEndpoints {
    val startPairingSpec = ApiSpec("POST", "/home/huebridge/startPairing")
    val checkSpec = ApiSpec("GET", "/home/huebridge/check")
}
