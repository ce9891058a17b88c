/*
 * Shrinks spanned text by a scale factor, half by default, and shifts its baseline by the scaled
 * ascent plus descent, for both measuring and drawing.
 */
package app.core

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class DecimalScaleSpan(private val scale: Float = 0.5f) : MetricAffectingSpan() {
    override fun updateDrawState(tp: TextPaint) {
        tp.baselineShift += ((tp.ascent() + tp.descent()) * scale).toInt()
        tp.textSize = tp.textSize * scale
    }

    override fun updateMeasureState(tp: TextPaint) {
        updateDrawState(tp)
    }
}
