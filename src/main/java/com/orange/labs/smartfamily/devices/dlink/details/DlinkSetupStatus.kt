/*
 * Enumerates the outcomes a D-Link setup can report: success, in progress, a generic error and two
 * specific error cases.
 */
package com.orange.labs.smartfamily.devices.dlink.details

enum class DlinkSetupStatus {
    SUCCESS,
    IN_PROGRESS,
    ERROR,
    ERROR_MAX_ALLOWED_CAMERAS,
    ERROR_CLOUD_NOT_ACTIVATED
}
