/*
 * Checks whether a package is installed by asking PackageManager for its info;
 * NameNotFoundException means it is not installed.
 */
package app.core

import android.content.pm.PackageManager

object PackageChecker {
    fun isPackageInstalled(pm: PackageManager, packageName: String): Boolean {
        try {
            pm.getPackageInfo(packageName, 0)
        } catch (ignored: PackageManager.NameNotFoundException) {
            return false
        }
        return true
    }
}
