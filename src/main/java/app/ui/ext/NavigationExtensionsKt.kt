/*
 * Wraps NavController.navigate overloads so every call goes through
 * NetworkErrorDialogs.navigateSafely together with an id. The real navigate call is handed over as
 * a lambda, so it runs only when and if navigateSafely invokes it.
 */
package app.ui.ext

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import app.auth.NetworkErrorDialogs

fun NavController.navigateSafe(
    @IdRes id: Int,
    bundle: Bundle? = null,
    navOptions: NavOptions? = null,
    extras: Navigator.Extras? = null
) {
    NetworkErrorDialogs.navigateSafely(this, id) {
        navigate(id, bundle, navOptions, extras)
    }
}

fun NavController.navigateSafe(navDirections: NavDirections) {
    // For NavDirections the id passed along is the action id, not a destination id.
    NetworkErrorDialogs.navigateSafely(this, navDirections.actionId) {
        navigate(navDirections)
    }
}

fun NavController.navigateSafe(navDirections: NavDirections, navOptions: NavOptions) {
    NetworkErrorDialogs.navigateSafely(this, navDirections.actionId) {
        navigate(navDirections, navOptions)
    }
}
