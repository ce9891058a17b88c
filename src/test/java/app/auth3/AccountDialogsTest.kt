/*
 * Builds a themed AppCompatActivity with Robolectric and shows each account dialog through its
 * fragment manager. It then cancels each dialog's underlying Dialog and records which onCancel
 * lambdas fired.
 */
package app.auth3

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.orange.authentication.manager.highLevelApi.client.impl.ClientAuthenticationConfigImpl
import com.orange.maison.connectee.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The saved accounts' delete and disconnect dialogs: cancelled by back or a touch outside, each tells its caller. */
@RunWith(RobolectricTestRunner::class)
class AccountDialogsTest {

    @Test
    fun aCancelledDialogRunsItsCallersCancel() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the activity before setup() creates it, so it is in place when the
        // dialogs inflate.
        controller.get().setTheme(R.style.WassupTheme)
        val activity = controller.setup().get()
        // One authentication config built from the activity is handed to both dialog factories.
        val config = ClientAuthenticationConfigImpl(activity)
        val cancelled = mutableListOf<String>()
        val dialogs: List<DialogFragment> = listOf(
            DeleteDialogFragment.create("jean.dupont@mail.example", config).apply { onCancel = { cancelled += "delete" } },
            DisconnectDialogFragment.newInstance("jean.dupont@mail.example", config).apply { onCancel = { cancelled += "disconnect" } },
        )
        for (dialog in dialogs) {
            dialog.show(activity.supportFragmentManager, null)
            // Idling the main looper runs the fragment transaction started by show(), so
            // requireDialog() finds a dialog to cancel.
            shadowOf(Looper.getMainLooper()).idle()
            dialog.requireDialog().cancel()
            // The second idle delivers the cancel callback before the next dialog is shown.
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The exact list proves that each callback ran once, in the order the dialogs were shown.
        assertEquals(listOf("delete", "disconnect"), cancelled)
    }
}
