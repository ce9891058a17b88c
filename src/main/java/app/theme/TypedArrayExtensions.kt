/*
 * Reads a color that must be set, throwing IllegalArgumentException when the attribute is
 * undefined.
 */
package app.theme

import android.content.res.TypedArray

private fun TypedArray.checkHasValue(index: Int) {
    if (!hasValue(index)) {
        throw IllegalArgumentException("Attribute not defined in set.")
    }
}

fun TypedArray.getRequiredColor(index: Int): Int {
    checkHasValue(index)
    return getColor(index, 0)
}
