/*
 * Binding helpers that read the shared authentication configuration: one picks the logo drawable
 * from its design flag, and the other fills the configured account type into a format string.
 */
package app.calmerex.ui

import com.orange.maison.connectee.R
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.orange.authentication.manager.highLevelApi.client.impl.ClientAuthenticationApiImplTwoScreen

object BrandViews {

    @JvmStatic
    fun setLogo(view: ImageView, logo: Drawable) {
        view.setImageResource(
            if (ClientAuthenticationApiImplTwoScreen.getConfiguration().hasOrangeDesign()) R.drawable.orangeLogo
            else R.drawable.defaultLogo
        )
    }

    @JvmStatic
    fun setFormattedText(view: AppCompatTextView, text: String) {
        val configuration = ClientAuthenticationApiImplTwoScreen.getConfiguration()
        // The text is a format pattern, so "%s account" with account type T becomes "T account".
        view.text = String.format(text, configuration.accountType)
    }
}
