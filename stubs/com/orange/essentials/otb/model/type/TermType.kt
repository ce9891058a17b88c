// Stand-in for the Orange Trust Badge library (com.orange.essentials.otb, not served by any public registry).
package com.orange.essentials.otb.model.type

/** How a term is shown. */
enum class TermType {
    TEXT
}
