/*
 * Reports whether biometric authentication can be used. It answers false below API 23 and whenever
 * a check throws. Otherwise it needs either the biometric or fingerprint permission granted and
 * the biometric manager reporting success.
 */
package app.biometric

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.biometric.BiometricManager

internal class BiometricAvailability {

    companion object {
        fun isAvailable(ctx: Context): Boolean {
            val result =
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    false
                } else {
                    try {
                        // A permission check returns 0 when granted, and canAuthenticate returns 0
                        // on success, so both comparisons below test for zero.
                        val p = ctx.checkSelfPermission(Manifest.permission.USE_BIOMETRIC)
                        val pbis = ctx.checkSelfPermission(Manifest.permission.USE_FINGERPRINT)
                        val biometricManager = BiometricManager.from(ctx)
                        (p == 0 || pbis == 0) && biometricManager.canAuthenticate() == 0
                    } catch (e: Exception) {
                        false
                    }
                }

            return result
        }
    }
}
