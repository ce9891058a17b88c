package app.ui.util2

import android.animation.Animator

/** Animator listener with empty start, cancel and repeat callbacks. */
abstract class NoOpAnimatorListener : Animator.AnimatorListener {
    /**
     * Only onAnimationEnd is left for subclasses to implement.
     */
    override fun onAnimationStart(animation: Animator) = Unit
    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
}
