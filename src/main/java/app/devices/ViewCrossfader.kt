/*
 * Fades one view in and another out over the same 500 ms, and applies the leaving view's final
 * visibility only when its fade ends.
 */
package app.devices

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Crossfade view
 */
object ViewCrossfader {

    /**
     * Utility method
     * Crossfades between [entering] and [leaving]
     * Sets [leaving]'s trailing visibility to [visibilityAtEnd]
     */
    fun crossfade(entering: View, leaving: View, visibilityAtEnd: Int = View.GONE) {
        entering.alpha = 0f
        entering.visibility = View.VISIBLE
        // Clears any listener left on this view's reused animator, for example from an earlier
        // crossfade where it was leaving. Otherwise that listener would reset its visibility when
        // this fade ends.
        entering.animate()
                .alpha(1f)
                .setDuration(500L)
                .setListener(null)

        leaving.animate()
                .alpha(0f)
                .setDuration(500L)
                .setListener(object : AnimatorListenerAdapter() {
                    // Runs after the fade, so the view keeps its space until it is fully
                    // transparent. Its alpha stays at 0 afterwards.
                    override fun onAnimationEnd(animation: Animator?) {
                        leaving.visibility = visibilityAtEnd
                    }
                })
    }
}
