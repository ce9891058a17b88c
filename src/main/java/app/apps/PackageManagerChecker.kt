/*
 * Implements PackageChecker by passing the context's package manager to the helper in app.core.
 */
package app.apps

import android.content.Context

class PackageManagerChecker(private val context: Context) : PackageChecker {
    override fun isPackageInstalled(packageName: String): Boolean {
        return app.core.PackageChecker.isPackageInstalled(
            context.packageManager,
            packageName
        )
    }
}
