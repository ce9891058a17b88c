package app.core

/**
 * Reads BuildEnvironment on every call; nothing is cached.
 */
object NonProductionCheck {
    /**
     * Negation of [BuildEnvironment.isProdEnvironment].
     */
    fun isNotProduction() = !BuildEnvironment.isProdEnvironment
}
