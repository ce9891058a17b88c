// Stand-in for the Orange Trust Badge library (com.orange.essentials.otb, not served by any public registry).
package com.orange.essentials.otb.model.type

/** The group an element is listed in. */
enum class GroupType {
    PERMISSIONS, CUSTOM_DATA
}
