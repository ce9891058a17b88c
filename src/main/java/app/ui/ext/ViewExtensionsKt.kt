/*
 * Provides view visibility helpers that fade alpha over 300 ms, and chevron styling for buttons,
 * image views and text. The highlight color depends on whether the authentication configuration
 * reports hasOrangeDesign. chevronColor returns a color resource id, which each caller resolves
 * with ContextCompat.getColor. The update helpers tie rotation and tint together: true rotates to
 * -90 degrees with the highlight color, and false rotates to 90 degrees with the given color.
 */
package app.ui.ext

import com.orange.maison.connectee.R
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.theme.ButtonStyles
import com.orange.authentication.manager.highLevelApi.client.impl.ClientAuthenticationApiImplTwoScreen

/**
 * The value is read again on each call, so a configuration change shows up on the next styling.
 */
private fun chevronColor(): Int {
    return if (ClientAuthenticationApiImplTwoScreen.getConfiguration().hasOrangeDesign())
        R.color.orangeHighlight
    else
        R.color.highlight
}

/**
 * The animated path fades to alpha 0 and only sets visibility once the fade ends. The instant path
 * sets visibility but leaves alpha unchanged.
 */
private fun fadeOutAndSetVisibility(view: View, visibility: Int, animate: Boolean) {
    if (animate) {
        view.animate()
            .alpha(0f)
            .setDuration(300)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Setting visibility here, after the fade, keeps the view on screen while it
                    // fades out.
                    view.visibility = visibility
                }
            })
    } else {
        view.visibility = visibility
    }
}

fun View.gone(animate: Boolean = true) {
    fadeOutAndSetVisibility(this, View.GONE, animate)
}

fun View.visible(animate: Boolean = true) {
    if (animate) {
        animate()
            .alpha(1f)
            .setDuration(300)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    // VISIBLE is set at the start so the fade-in can be seen. Alpha rises to 1
                    // from its current value, for example 0 after gone().
                    visibility = View.VISIBLE
                }
            })
    } else {
        visibility = View.VISIBLE
    }
}

/**
 * Only GONE counts as hidden, so INVISIBLE reads as false. The setter always animates.
 */
var View.isHidden: Boolean
    get() = this.visibility == View.GONE
    set(hidden) {
        if (hidden) gone() else visible()
    }

fun View.toggle() {
    // Switches at once and leaves alpha alone. INVISIBLE is treated as not visible and becomes
    // VISIBLE.
    visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
}

fun AppCompatButton.chevron() {
    // If the drawable cannot be loaded, the button is left as it was. Otherwise it is tinted and
    // placed at the end side.
    ContextCompat.getDrawable(context, ButtonStyles.DeviceState.chevronDrawable())?.let { chevronDrawable ->
        val color = ContextCompat.getColor(context, chevronColor())
        DrawableCompat.setTint(chevronDrawable, color)
        setCompoundDrawablesWithIntrinsicBounds(null, null, chevronDrawable, null)
    }
}

fun AppCompatImageView.chevron() {
    ButtonStyles.DeviceState.applyChevron(this)
}

fun AppCompatImageView.animateRotation(angle: Float) {
    // Rotates to an absolute angle, so calling open() twice ends at the same -90 degrees.
    animate()
        .rotation(angle)
        .setDuration(170)
        .setInterpolator(LinearInterpolator())
        .start()
}

fun AppCompatImageView.open() {
    animateRotation(-90f)
    setColorFilter(ContextCompat.getColor(context, chevronColor()))
}

fun AppCompatImageView.close(@ColorRes colorRes: Int) {
    animateRotation(90f)
    setColorFilter(ContextCompat.getColor(context, colorRes))
}

fun AppCompatImageView.tint(@ColorRes colorRes: Int) {
    setColorFilter(ContextCompat.getColor(context, colorRes))
}

fun AppCompatImageView.tint(isReversed: Boolean, @ColorRes defaultColor: Int) {
    val color = if (isReversed) chevronColor() else defaultColor
    setColorFilter(ContextCompat.getColor(context, color))
}

fun AppCompatImageView.update(
    isReversed: Boolean,
    @ColorRes defaultColor: Int = R.color.inactive,
    completion: () -> Unit = {}
) {
    if (isReversed) open() else close(defaultColor)
    // completion runs right after the animation starts, not when it finishes.
    completion()
}

fun AppCompatTextView.update(isReversed: Boolean, @ColorRes defaultColor: Int = R.color.inactive) {
    // Uses the same color choice as the image version but without rotation, so a label can match
    // its chevron.
    val color = if (isReversed) chevronColor() else defaultColor
    setTextColor(ContextCompat.getColor(context, color))
}
