/*
 * Checks how an error's category and cause choose the string and drawable resources of an error
 * screen. ErrorDescriptions.getDescriptionResource picks a description, and
 * ErrorUiMapper.toErrorUi builds an ErrorMessage holding a screen title, an illustration and a
 * title. In both tests a cause changes the result only for the category and cause pairs that call
 * for it, and the category's default covers every other pair.
 */
package app.errorui

import android.app.Application
import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.labs.smartfamily.error.ErrorCause
import com.orange.maison.connectee.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ErrorUiMapperTest {

    @Test
    fun aListedPairGetsItsOwnDescriptionOtherwiseTheCategoryDefault() {
        // SMARTPLUG_INSTALLATION with DEVICE_PAIRING_ERROR has its own description. The same
        // category with BAD_GATEWAY falls back to the standard description, and HOME_RESET with
        // UNKNOWN gets the reset description.
        assertEquals(R.string.error_smartplug_installation_pairing_description,
            ErrorDescriptions.getDescriptionResource(ErrorCategory.SMARTPLUG_INSTALLATION, ErrorCause.DEVICE_PAIRING_ERROR))
        assertEquals(R.string.error_standard_description,
            ErrorDescriptions.getDescriptionResource(ErrorCategory.SMARTPLUG_INSTALLATION, ErrorCause.BAD_GATEWAY))
        assertEquals(R.string.error_reset_description,
            ErrorDescriptions.getDescriptionResource(ErrorCategory.HOME_RESET, ErrorCause.UNKNOWN))
    }

    @Test
    fun theCauseRefinesInstallationCategoriesOnly() {
        // A cause that an installation category lists gives its own screen title, illustration and
        // title. An unlisted cause gives the standard three. UNSUBSCRIBE keeps its own title even
        // with a pairing cause, because the cause is not consulted for that category.
        assertEquals(ErrorMessage(R.string.error_smartplug_installation_pairing_screen_title, R.drawable.ic_pairing_error_generic,
            R.string.error_device_installation_start_pairing_title),
            ErrorUiMapper.toErrorUi(ErrorCategory.SMARTPLUG_INSTALLATION, ErrorCause.START_PAIRING_ERROR))
        assertEquals(ErrorMessage(R.string.error_standard_screen_title, R.drawable.illus_error_standard, R.string.error_standard_title),
            ErrorUiMapper.toErrorUi(ErrorCategory.SMARTPLUG_INSTALLATION, ErrorCause.BAD_GATEWAY))
        assertEquals(ErrorMessage(R.string.error_standard_screen_title, R.drawable.illus_error_standard, R.string.error_unsubscribe_title),
            ErrorUiMapper.toErrorUi(ErrorCategory.UNSUBSCRIBE, ErrorCause.DEVICE_PAIRING_ERROR))
    }
}
