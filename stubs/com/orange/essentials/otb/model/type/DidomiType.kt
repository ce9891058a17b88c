// Stand-in for the Orange Trust Badge library (com.orange.essentials.otb, not served by any public registry).
package com.orange.essentials.otb.model.type

/** The consent purposes the app asks about; the name is the purpose id kept by the consent store. */
enum class DidomiType {
    STATISTICS, CUSTOM_ORANGE_EXPERIENCE
}
