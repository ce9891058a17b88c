// Stand-in for the Orange Trust Badge library (com.orange.essentials.otb, not served by any public registry).
package com.orange.essentials.otb.manager

/** Hears the consent store: ready once initialised, or an error. */
interface DidomiListener {
    fun error(message: String?)
    fun ready()
}
