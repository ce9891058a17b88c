package app.core

import java.util.Locale

object BuildEnvironment {
    enum class Environment(private val value: String) {
        DEV("dev"),
        FEINTEG("feinteg");

        val code: String
            get() = value
    }

    /**
     * Locale.ROOT keeps lowercasing independent of the device locale, so comparisons with code
     * stay stable.
     */
    fun getEnvironmentName(): String {
        return "prod".lowercase(Locale.ROOT)
    }

    /**
     * True when the environment name matches one of the [Environment] values.
     */
    val isTestEnvironment: Boolean
        get() = getEnvironmentName() == Environment.DEV.code || getEnvironmentName() == Environment.FEINTEG.code
}
