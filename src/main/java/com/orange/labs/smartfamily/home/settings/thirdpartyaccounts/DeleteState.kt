package com.orange.labs.smartfamily.home.settings.thirdpartyaccounts

/**
 * Names the stages of a delete: idle, in progress, done or failed.
 */
enum class DeleteState {
    DELETE_IN_PROGRESS,
    DELETED,
    DELETE_ERROR,
    READY
}
