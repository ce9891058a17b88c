/*
 * Formats a nullable number as a span: the integer part, a comma hidden by zero-size text, and one
 * decimal digit shrunk and raised by DecimalScaleSpan, with null shown as "--".
 */
package app.core

import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.widget.TextView
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.round

object SpannedFormatter {

    @JvmStatic
    fun setFormattedText(view: TextView, d: Double?) {
        view.text = format(d)
    }

    fun format(d: Double?): Spanned = if (d != null) {
        // Round to one decimal first so the decimal digit never reaches "10"
        val rounded = round(d * 10) / 10
        // Truncates toward zero so negatives keep their own integer part: -2.3 gives "-2", and
        // abs(-0.3 * 10) gives the digit "3".
        val beforeComa =
            "%.0f".format(if (rounded >= 0) floor(rounded) else ceil(rounded))
        val afterComa = "%.0f".format(abs(rounded % 1 * 10))

        buildSpannedString {
            append(beforeComa)
            inSpans(RelativeSizeSpan(0f)) { append(",") }
            inSpans(DecimalScaleSpan()) { append(afterComa) }
        }
    } else {
        SpannedString.valueOf("--")
    }
}
