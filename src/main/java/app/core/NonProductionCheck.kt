/*
 * Treats every environment name other than dev or feinteg as production.
 */
package app.core

object NonProductionCheck {
    /**
     * Negation of [BuildEnvironment.isTestEnvironment].
     */
    fun isProduction() = !BuildEnvironment.isTestEnvironment
}
