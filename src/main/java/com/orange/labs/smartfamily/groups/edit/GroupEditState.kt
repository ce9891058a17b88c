/*
 * Lists the states of the group edit screen, including delete, update and two data errors.
 */
package com.orange.labs.smartfamily.groups.edit

enum class GroupEditState {
    DELETE_IN_PROGRESS, DELETED, DELETE_ERROR,
    LOADING, READY, DATA_MODIFIED, UPDATE_IN_PROGRESS, UPDATED, UPDATE_ERROR,
    DATA_MODIFIED_TOO_LONG_ERROR, DATA_MODIFIED_EMPTY_ERROR
}
