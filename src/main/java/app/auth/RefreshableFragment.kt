package app.auth

/**
 * A sign-in screen that can redraw itself (after a light/dark switch).
 */
interface RefreshableFragment {
    fun closeFragment()
}
