package locale

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * The app's language is French: a wrapped context resolves resources in French, whatever the
 * device's language.
 */
object LocaleWrapper {
    fun wrap(context: Context): Context =
        context.createConfigurationContext(Configuration(context.resources.configuration).apply { setLocale(Locale.FRANCE) })
}
