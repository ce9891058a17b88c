/*
 * Draws one timeline marker: a gray vertical line above and below a centred filled circle. The
 * circle is orange unless the item is disabled, and flags can drop either line segment.
 */
package com.orange.labs.smartfamily.devices.eventlist

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class VerticalTimelineSeparator @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

  private val paint = Paint()

  private var radius = 0f
  private var verticalOffset = 0f
  var shouldSkipDownPart = false
  var shouldPaintUpPart = true
  var itemDisabled = false

  init {
    paint.style = Paint.Style.FILL
    paint.strokeWidth = 2 * context.resources.displayMetrics.density
    // Sizes are in dp: with density 2, the stroke is 4 px and the radius is 18 px.
    radius = 9 * context.resources.displayMetrics.density
    verticalOffset = 0 * context.resources.displayMetrics.density
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    paint.style = Paint.Style.FILL
    // height / 2 is integer division before the float math: for height 100 and radius 18 the upper
    // line ends at 32 and the lower one starts at 68, leaving the circle's span free.
    val startY1 = height / 2 - radius - verticalOffset
    val startY2 = height / 2 + radius + verticalOffset

    paint.color = GRAY_COLOR
    paint.pathEffect = null

    //Draw upper side
    if (shouldPaintUpPart) {
      canvas.drawLine((width / 2).toFloat(), 0f, (width / 2).toFloat(), startY1, paint)
    }

    //Draw circle
    val color = when {
      // A disabled item keeps the gray set above.
      itemDisabled -> paint.color
      else -> ORANGE_COLOR
    }

    paint.color = color
    canvas.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), radius, paint)

    //Draw down side
    if (!shouldSkipDownPart) {
      paint.color = GRAY_COLOR
      canvas.drawLine((width / 2).toFloat(), startY2, (width / 2).toFloat(), height.toFloat(), paint)
    }
  }

  companion object {
    private val ORANGE_COLOR = Color.argb(255, 240, 110, 0)
    private val GRAY_COLOR = Color.argb(255, 214, 214, 214)
  }
}
