/*
 * Robolectric tests for the third-party accounts list and its detail screens, run with mock
 * services. The list test forces a layout of the RecyclerView so its rows exist, reads their
 * names, then clicks them and checks the detail activity started through the application shadow.
 * The detail tests drive the delete menu item and its confirmation dialog. They judge the result
 * by whether the activity finishes and whether the stored declined flag is cleared.
 */
package com.orange.labs.smartfamily.home.settings.thirdpartyaccounts

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.ServiceLocator
import com.orange.labs.smartfamily.MockModeApplication
import com.orange.labs.smartfamily.home.settings.thirdpartyaccounts.dlink.details.DlinkAccountDetailActivity
import com.orange.labs.smartfamily.home.settings.thirdpartyaccounts.tuya.details.TuyaAccountDetailActivity
import com.orange.maison.connectee.R
import com.orange.smartlife.client.connectorplatform.ConnectorType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import settings.thirdparty.ThirdPartyAccountView
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = MockModeApplication::class)
class ThirdPartyAccountsTest {

    private val services get() = ServiceLocator.getValueOrThrow()

    @Before
    fun setUp() {
        services.clientConfig.mockLs.value = true
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    /**
     * RecyclerView adds child views only during layout, so measure and layout are forced on a
     * 1080x1920 frame before the children are read; only rows that fit that frame are returned,
     * and any child that is not a ThirdPartyAccountView makes the cast throw.
     */
    private fun rows(activity: ThirdPartyAccountChoiceActivity): List<ThirdPartyAccountView> {
        val list = activity.binding.recyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) as ThirdPartyAccountView }
    }

    @Test
    fun theListShowsTheConnectedAccountsAndOpensTheirDetails() {
        val activity = Robolectric.buildActivity(ThirdPartyAccountChoiceActivity::class.java).setup().get()
        idle()
        val rows = rows(activity)
        // The order matters: the clicks below rely on rows[0] being the first account and rows[1]
        // the second.
        assertEquals(listOf("D-Link", "Smart Life"), rows.map { it.binding.accountName.text.toString() })

        rows[0].binding.itemLayout.performClick()
        // Starts are read from the application shadow, where these row clicks are expected to be
        // recorded, not from the activity shadow.
        assertEquals(DlinkAccountDetailActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)

        rows[1].binding.itemLayout.performClick()
        val tuya = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(TuyaAccountDetailActivity::class.java.name, tuya.component?.className)
        // The connector_type extra carries the ConnectorType enum as a Serializable, so it is read
        // back with getSerializableExtra.
        assertEquals(ConnectorType.TUYA_SMARTLIFE, tuya.getSerializableExtra("connector_type"))
    }

    @Test
    fun dissociatingAnAccountDisconnectsItAndCloses() {
        // The flag is set first so the test can see dissociation remove the dlink_declined key
        // altogether.
        val declined = services.getSessionHandle().getThirdPartyPref("dlink_declined")
        declined.value = true
        val activity = Robolectric.buildActivity(DlinkAccountDetailActivity::class.java).setup().get()

        // clickMenuItem sends the delete_button item through the activity's menu handling, as a
        // toolbar tap would.
        shadowOf(activity).clickMenuItem(R.id.delete_button)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        assertTrue(activity.isFinishing)
        assertFalse(services.getSessionHandle().contains("dlink_declined"))
    }

    @Test
    fun cancellingTheDissociationKeepsTheAccount() {
        val activity = Robolectric.buildActivity(DlinkAccountDetailActivity::class.java).setup().get()
        shadowOf(activity).clickMenuItem(R.id.delete_button)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        // After cancelling and idling, the detail screen must still be open.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aTuyaAccountDetailShowsItsApp() {
        // The connector type extra alone selects the app name, which is expected in both the
        // window title and the formatted header string.
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), TuyaAccountDetailActivity::class.java)
            .putExtra("connector_type", ConnectorType.TUYA_KONYKS)
        val activity = Robolectric.buildActivity(TuyaAccountDetailActivity::class.java, intent).setup().get()
        assertEquals("Konyks", activity.title.toString())
        assertEquals(
            activity.getString(R.string.third_party_tuya_account_detail_title, "Konyks"),
            activity.binding.configureHeaderTitle.text.toString()
        )
    }
}
