/*
 * Runs an action only when the network allows it: with airplane mode on or the server unreachable,
 * it shows one tagged info dialog and calls the fallback instead. Dialogs are managed by tag, so
 * showing one first dismisses any older dialog under that tag. Navigation runs only for a known
 * action that doesn't lead to the current destination.
 */
package app.auth

import android.content.Context

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController

import com.orange.authentication.manager.ui.fragment.InfoDialogFragment

object NetworkErrorDialogs {

    fun checkNetworkAndShow(
        fragmentManager: FragmentManager?,
        applicationContext: Context,
        exec: () -> Unit,
        nonetwork: () -> Unit
    )
    {
        val networkDialog: DialogFragment
        val tag: String
        // Airplane mode is checked first, so it takes precedence over the reachability test, which
        // can block up to the resolve timeout.
        if (NetworkChecker.isAirplaneModeActive(applicationContext)) {
            networkDialog = InfoDialogFragment.createAirplane(applicationContext)
            tag = "airplane"
        } else if (!NetworkChecker.isInternetReachable(applicationContext)) {
            networkDialog = InfoDialogFragment.createNoNetwork(applicationContext)
            tag = "no_network"
        } else {
            return exec()
        }
        showDialog(fragmentManager, networkDialog, tag)
        nonetwork()
    }

    fun showDialog(fragmentManager: FragmentManager?, dialog: DialogFragment, tag: String) {
        dismissDialog(fragmentManager, tag)
        try {
            // With a null manager nothing is shown, and an IllegalStateException from show is
            // ignored.
            fragmentManager?.let { dialog.show(it, tag) }
        } catch (_: IllegalStateException) {
        }
    }

    fun dismissDialog(fragmentManager: FragmentManager?, tag: String) {
        fragmentManager?.findFragmentByTag(tag)?.let { f ->
            if (f is DialogFragment) {
                try { f.dismiss() } catch (_: IllegalStateException) { }
            }
        }
    }

    fun navigateSafely(navController: NavController, destinationId: Int, safe: () -> Unit) {
        synchronized(this) {
            // Vérification combinée : existe dans le graphe ET n'est pas la destination courante
            val graph = navController.currentDestination
            // The action is looked up on the current destination first, then on the graph; if
            // neither has it, nothing runs.
            val actionDestination = graph?.getAction(destinationId) ?: navController.graph.getAction(destinationId)
            val nextDestination = actionDestination ?: return
            val current = navController.currentDestination
            if (current == null || current.id != nextDestination.destinationId) {
                safe()
            }
        }
    }
}
