/*
 * Declares a contract for anything that exposes a string route.
 */
package app.analytics

interface Routable {
    val route: String
}
