/*
 * Single-use flag: only the first consume call returns true.
 */
package app.lightbulb2

class OneShotEvent {
    private var consumed = false

    fun consume(): Boolean {
        if (!consumed) {
            consumed = true
            return true
        }
        return false
    }
}
