/*
 * Checks whether an app package is installed, so callers can swap in other implementations.
 */
package app.apps

interface PackageChecker {
    fun isPackageInstalled(packageName: String): Boolean
}
