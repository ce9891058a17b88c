// Stand-in for the Orange Trust Badge library (com.orange.essentials.otb, not served by any public registry).
package com.orange.essentials.otb.model.type

/** What the user allowed for an element. */
enum class UserPermissionStatus {
    GRANTED, NOT_GRANTED
}
