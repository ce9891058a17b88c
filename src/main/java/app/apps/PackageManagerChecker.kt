package app.apps

import android.content.Context
import app.core.PackageUtils

/**
 * Answers installed-package queries through this context's PackageManager.
 */
class PackageManagerChecker(private val context: Context) : PackageChecker {
    override fun isPackageInstalled(packageName: String): Boolean {
        return PackageUtils.isPackageInstalled(
            context.packageManager,
            packageName
        )
    }
}
