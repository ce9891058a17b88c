/*
 * Four pairing states: ready, in progress, then OK or NOK.
 */
package com.orange.labs.smartfamily.devices.huecoloredlightbulb.install

enum class PairingState {
  PAIRING_READY,
  PAIRING_IN_PROGRESS,
  PAIRING_OK,
  PAIRING_NOK
}
