/*
 * Four states of the wait for pairing, ending OK or NOK.
 */
package com.orange.labs.smartfamily.devices.huecoloredlightbulb.install

enum class WaitingPairingState {
  WAITING_PAIRING_READY,
  WAITING_PAIRING_IN_PROGRESS,
  WAITING_PAIRING_OK,
  WAITING_PAIRING_NOK
}
