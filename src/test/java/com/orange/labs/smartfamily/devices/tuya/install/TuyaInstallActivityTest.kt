/*
 * Checks that the account-linking install flow, opened for the TUYA_SMARTLIFE connector in mock
 * mode, titles its screen with the tuya_title string formatted with that connector's display name.
 */
package com.orange.labs.smartfamily.devices.tuya.install

import app.ServiceLocator
import com.orange.labs.smartfamily.MockModeApplication
import com.orange.maison.connectee.R
import com.orange.smartlife.client.connectorplatform.ConnectorType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MockModeApplication::class)
class TuyaInstallActivityTest {

    @Test
    fun aTuyaAccountFlowIsTitledWithTheAccountItLinks() {
        ServiceLocator.getValueOrThrow().clientConfig.mockLs.value = true
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(TuyaInstallActivity::class.java,
            TuyaInstallActivity.createIntent(app, ConnectorType.TUYA_SMARTLIFE)).setup().get()
        // The display name is written out here, so a change to it in the app fails this test.
        assertEquals(app.getString(R.string.tuya_title, "Smart Life"), activity.title)
    }
}
