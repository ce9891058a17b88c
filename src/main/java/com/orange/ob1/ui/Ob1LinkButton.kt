/*
 * A button whose text is drawn underlined while it is pressed, or at all times when
 * linkAlwaysUnderlined is set from the XML attribute or in code.
 */
package com.orange.ob1.ui

import com.orange.maison.connectee.R
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class Ob1LinkButton(context: Context, attrs: AttributeSet) : AppCompatButton(context, attrs) {
    var linkAlwaysUnderlined = false

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.OB1_LINK_BUTTON)
        // Without the attribute the field keeps its default of false.
        if (typedArray.hasValue(R.styleable.OB1_LINK_BUTTON_LINK_ALWAYS_UNDERLINED)) {
            linkAlwaysUnderlined =
                typedArray.getBoolean(R.styleable.OB1_LINK_BUTTON_LINK_ALWAYS_UNDERLINED, false)
        }
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas?) {
        // Underline while pressed, or always when configured so
        val textPaint = paint
        // The flag must be set before super.onDraw, because the text is drawn with this paint. It
        // is recomputed on every draw, so the underline follows the pressed state at that moment.
        textPaint.isUnderlineText = isPressed || linkAlwaysUnderlined
        super.onDraw(canvas)
    }
}
