/*
 * States of service reactivation and of the following CGU status check, consumed by the
 * reactivation screen.
 */
package com.orange.labs.smartfamily.onboarding.ui.login

enum class ReactivationState {
    // Reactivation
    REACTIVATING, REACTIVATING_SERVICE_SUCCESS, REACTIVATING_SERVICE_ERROR,
    // CGU
    CGU_ACCEPTED, CGU_MUST_BE_ACCEPTED,
    CGU_STATUS_NOT_AVAILABLE, ERROR_WHILE_RETRIEVING_CGU_STATUS
}
