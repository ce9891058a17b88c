/*
 * Gives a Fragment the same keyboard, dialog and online helpers as an activity, plus analytics
 * events sent through AnalyticsEvent.sendEvent. The keyboard, dialog and online helpers reach the
 * host with requireActivity or requireContext, so they throw IllegalStateException when the
 * fragment is not attached. The event helpers read the nullable context instead and quietly send
 * nothing when detached. The message variant builds a Bundle with addMessage and forwards it to
 * the bundle variant.
 */
package app.ui.ext

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.auth.NetworkErrorDialogs
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiAnalyticsEvent
import com.orange.authentication.manager.highLevelApi.client.api.addMessage
import com.orange.authentication.manager.ui.AnalyticsEvent

fun Fragment.closeKeyboard() {
    val activity = requireActivity()
    val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The token comes from the activity's focused view, not the fragment's own view, so focus
    // anywhere in the window is cleared.
    activity.currentFocus?.let { manager.hideSoftInputFromWindow(it.windowToken, 0) }
}

fun Fragment.showDialog(dialog: DialogFragment, tag: String) {
    NetworkErrorDialogs.showDialog(requireActivity().supportFragmentManager, dialog, tag)
}

fun Fragment.event(event: ClientAuthenticationApiAnalyticsEvent.EventName) {
    context?.let { AnalyticsEvent.sendEvent(event, it) }
}

fun Fragment.event(event: ClientAuthenticationApiAnalyticsEvent.EventName, bundle: Bundle) {
    context?.let { AnalyticsEvent.sendEvent(event, it, bundle) }
}

fun Fragment.event(
    event: ClientAuthenticationApiAnalyticsEvent.EventName,
    message: String
) {
    // Delegates to the Bundle overload, so the detached-context check happens there.
    this.event(event, addMessage(event = event, message = message))
}

fun Fragment.online(
    nonetwork: () -> Unit = {},
    exec: () -> Unit
) {
    NetworkErrorDialogs.checkNetworkAndShow(
        requireActivity().supportFragmentManager,
        requireContext(),
        exec,
        nonetwork
    )
}
