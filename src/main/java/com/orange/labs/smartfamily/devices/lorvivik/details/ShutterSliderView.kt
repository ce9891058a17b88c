/*
 * Provides a vertical drag control that turns finger movement into a shutter level from 0 to 100.
 * Touches on rootLayout set currentLevel while the finger moves, and each set moves the thumb at
 * once. The listener hears the level only when the finger lifts. The thumb's y offset comes from
 * the icon's height, so it is worked out again after each layout pass.
 */
package com.orange.labs.smartfamily.devices.lorvivik.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ShutterSliderViewBinding
import kotlin.math.max
import kotlin.math.min

class ShutterSliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var shutterLevelListener: ((Int) -> Unit)? = null

    /**
     * Inflated and attached at construction. rootLayout is the thumb that moves, and the icon's
     * height sets how far it can travel.
     */
    internal val binding = ShutterSliderViewBinding.inflate(LayoutInflater.from(context), this, true)

    // Shutter level from 0 to 100; the thumb position is clamped to that range
    var currentLevel = 0
        set(newLevel) {
            field = newLevel
            updateThumbPosition()
        }

    private var touchStartY = 0f

    private fun notifyLevelChanged() {
        shutterLevelListener?.invoke(currentLevel)
    }

    private fun onTouch(view: View, event: MotionEvent): Boolean {
        return handleTouch(event, view)
    }

    /**
     * Example: icon height 200, thumb at y -100, finger dragged 40 up gives offset -140. That
     * stays within -200 to 0, and the level is (1 - 140/200) * 100 = 30.
     */
    private fun handleTouch(event: MotionEvent, view: View): Boolean {
        return when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                // Stops a scrolling parent from taking over the gesture.
                parent.requestDisallowInterceptTouchEvent(true)
                touchStartY = event.y
                true
            }

            MotionEvent.ACTION_MOVE -> {
                parent.requestDisallowInterceptTouchEvent(true)
                val offset = view.y + event.y - touchStartY
                // The negative icon height is the highest thumb position, which maps to level 0.
                val containerHeight = -binding.icon.height.toFloat()
                val newPosY = if (offset < containerHeight) containerHeight else offset
                val lowerThumbPos = if (newPosY > 0) 0f else newPosY
                val position = (1f - (0f - lowerThumbPos) / (0f - containerHeight)) * 100f
                val intPosition = position.toInt()
                currentLevel = intPosition
                true
            }

            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(true)
                // Only the release notifies the listener, with the last level set during the move.
                notifyLevelChanged()
                true
            }

            else -> false
        }
    }

    /**
     * Level 0 maps to y = -thumbSize and level 100 to y = 0, and values outside that range are
     * clamped first. With integer math, level 33 and height 200 give 6600/100 - 200 = -134.
     */
    private fun updateThumbPosition() {
        val pos = max(min(currentLevel, 100), 0)
        val thumbSize = binding.icon.height
        binding.rootLayout.y = (pos * thumbSize / 100 - thumbSize).toFloat()
    }
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.rootLayout.setOnTouchListener(::onTouch)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Before measuring, the icon height is 0 and every level puts the thumb at y 0, so the
        // thumb is placed again once the real height is known.
        updateThumbPosition()
    }

    fun setOnShutterLevelListener(listener: (Int) -> Unit) {
        shutterLevelListener = listener
    }
}
