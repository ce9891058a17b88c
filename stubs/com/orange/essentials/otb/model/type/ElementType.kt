// Stand-in for the Orange Trust Badge library (com.orange.essentials.otb, not served by any public registry).
package com.orange.essentials.otb.model.type

/** What an element describes: a system permission or data the app uses. */
enum class ElementType {
    PERMISSIONS, APP_DATA
}
