package app.auth2

/**
 * Told whether a sign-in ended authenticated.
 */
interface AuthenticationCallback {
    fun onResult(success: Boolean)
}
