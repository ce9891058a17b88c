package com.orange.labs.smartfamily.home.settings

/**
 * Names the two outcomes of a service reset: success or error.
 */
enum class ServiceResetState {
    RESETTING_SERVICE_SUCCESS,
    RESETTING_SERVICE_ERROR
}
