/*
 * Receives a single nullable string result through onResult.
 */
package app.device3

interface ResultCallback {
    fun onResult(result: String?)
}
