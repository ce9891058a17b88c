/*
 * Four states of a check: ready, in progress, OK and NOK.
 */
package com.orange.labs.smartfamily.devices.huecoloredlightbulb.install

enum class CheckState {
  CHECK_READY,
  CHECK_IN_PROGRESS,
  CHECK_OK,
  CHECK_NOK
}
