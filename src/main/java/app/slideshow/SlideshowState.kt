/*
 * Mutable UI flags for the slideshow: the current bullet and the visibility of buttons and
 * bullets.
 */
package app.slideshow

data class SlideshowState(var selectedBullet: Int = 0, var isFinishButtonVisible: Boolean = false, var isSkipButtonVisible: Boolean = true, var isBulletVisible : Boolean = true)
