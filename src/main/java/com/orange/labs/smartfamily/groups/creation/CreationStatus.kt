package com.orange.labs.smartfamily.groups.creation

/** A Group status based on the group creation flow. */
enum class CreationStatus {

    /** Before creation on server */
    NOT_CREATED,

    /** In creation waiting for server response */
    CREATING,

    /** Response from server is a failure */
    ERROR,

    /** Response from server is a success */
    DONE
}
