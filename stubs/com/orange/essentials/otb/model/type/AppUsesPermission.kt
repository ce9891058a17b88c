// Stand-in for the Orange Trust Badge library (com.orange.essentials.otb, not served by any public registry).
package com.orange.essentials.otb.model.type

/** Whether the app uses what an element describes. */
enum class AppUsesPermission {
    TRUE, FALSE
}
