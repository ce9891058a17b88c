/*
 * Builds Intents that open other camera apps, either through a browsable VIEW deep link or through
 * the package manager's launch intent, and reports whether each target app is present. Each has*
 * check ORs a DevToolPreferences flag with a package-installed lookup. Because || short-circuits,
 * the lookup is skipped whenever the flag is true, so a build can act as if the app exists. The
 * launch builders return an empty Intent instead of null, so callers always get a non-null value.
 */
package app.intents

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.core.PackageChecker
import app.devtool.DevToolPreferences

@Suppress("unused")
object AppIntents {
    /**
     * Implicit VIEW intent resolved by its custom URI scheme; the BROWSABLE category lets it match
     * activities that accept deep links.
     */
    fun cameraListIntent(): Intent =
        Intent().apply {
            action = Intent.ACTION_VIEW
            addCategory(Intent.CATEGORY_BROWSABLE)
            data = Uri.parse("boschsmartcamera://cameralist")
        }

    /**
     * getLaunchIntentForPackage gives null when the package is absent or has no launcher activity;
     * the fallback is then an Intent with no action or component.
     */
    fun launchMydlinkUnified(context: Context): Intent =
        context.packageManager.getLaunchIntentForPackage("com.dlink.mydlinkunified") ?: Intent()

    fun launchMydlink(context: Context): Intent =
        context.packageManager.getLaunchIntentForPackage("com.dlink.mydlink") ?: Intent()

    fun logitechAccessoriesIntent(): Intent =
        Intent().apply {
            action = Intent.ACTION_VIEW
            addCategory(Intent.CATEGORY_BROWSABLE)
            data = Uri.parse("logitechcircle://accessories")
        }

    fun launchDordatix(context: Context): Intent =
        context.packageManager.getLaunchIntentForPackage("com.dordatix.camera") ?: Intent()

    fun hasBoschApp(context: Context) =
        DevToolPreferences(context).fakeBoschCameraApp.value ||
                PackageChecker.isPackageInstalled(context.packageManager, "com.bosch.cbs.consumer.prod")

    fun hasMydlinkUnified(context: Context) =
        DevToolPreferences(context).fakeDlinkCameraApp.value ||
                PackageChecker.isPackageInstalled(context.packageManager, "com.dlink.mydlinkunified")

    fun hasMydlink(context: Context) =
        DevToolPreferences(context).fakeDlinkLiteCameraApp.value ||
                PackageChecker.isPackageInstalled(context.packageManager, "com.dlink.mydlink")

    fun hasLogitechCircle(context: Context) =
        DevToolPreferences(context).fakeLogitechCameraApp.value ||
                PackageChecker.isPackageInstalled(context.packageManager, "com.logitech.circle")

    fun hasDordatix(context: Context) =
        DevToolPreferences(context).fakeDordatixCameraApp.value ||
                PackageChecker.isPackageInstalled(context.packageManager, "com.dordatix.camera")
}
