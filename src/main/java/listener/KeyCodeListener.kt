package listener

/**
 * Told by PasswordEditText when the Back key is released while the field has the input method.
 */
interface KeyCodeListener {
    fun onKeyBack()
}
