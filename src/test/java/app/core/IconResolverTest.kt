/*
 * Checks that IconResolver turns a drawable name into the id of the app's drawable of that name.
 * The result should be 0 when the app has no drawable by that name.
 */
package app.core

import android.app.Application
import com.orange.maison.connectee.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IconResolverTest {

    @Test
    fun anImageNameGivesTheDrawableOfThatNameOrNone() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals(R.drawable.smar_322_lumieres_catalog_img, IconResolver.resolve(context, "smar_322_lumieres_catalog_img"))
        assertEquals(0, IconResolver.resolve(context, "smar_0000_nothing_recap_img"))
    }
}
