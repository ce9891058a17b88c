/*
 * Lists the statuses the edit screen reacts to while loading, editing, updating and deleting a
 * device.
 */
package com.orange.labs.smartfamily.devices.common.edit

enum class DeviceEditState {
    DELETE_IN_PROGRESS,
    DELETED,
    DELETE_ERROR,
    LOADING,
    READY,
    DATA_MODIFIED,
    UPDATE_IN_PROGRESS,
    UPDATED,
    UPDATE_ERROR,
    DATA_MODIFIED_TOO_LONG_ERROR,
    DATA_MODIFIED_EMPTY_ERROR
}
