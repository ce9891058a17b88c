package utils

/**
 * Character classes of a typed password, reported to analytics as flags (never the text).
 */
object PasswordChecks {
    fun hasLowerCase(password: String): Boolean = password.any { it.isLowerCase() }

    fun hasUpperCase(password: String): Boolean = password.any { it.isUpperCase() }

    fun hasSpecialCharacters(password: String): Boolean = password.any { !it.isLetterOrDigit() }

    fun toEventValue(flag: Boolean): String = flag.toString()
}
