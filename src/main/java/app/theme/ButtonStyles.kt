/*
 * Chooses the colors, logos and drawables of the sign-in screens from one flag read from the
 * authentication library's configuration. Every brand-colored style goes through brandColor, so
 * button backgrounds, link text, secondary buttons and the progress color all change together. The
 * nested DeviceState object reuses the same helpers.
 */
package app.theme

import com.orange.maison.connectee.R
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.orange.authentication.manager.highLevelApi.client.impl.ClientAuthenticationApiImplTwoScreen

/**
 * Looks of the sign-in screens: the operator's design (orange) or the alternate one, as the
 * sign-in configuration says.
 */
object ButtonStyles {

    /**
     * The flag is read again on each access, not cached. With no configuration it defaults to
     * true, which gives the operator design.
     */
    private val orangeDesign: Boolean
        get() = ClientAuthenticationApiImplTwoScreen.getConfiguration()?.hasOrangeDesign() ?: true

    /**
     * Returns a color resource id, not a color value; callers resolve it with
     * ContextCompat.getColor.
     */
    private fun brandColor(): Int = if (orangeDesign) R.color.orangeHighlight else R.color.brand_orange_with_white

    fun applyButtonStyle(button: TextView, context: Context) = setBackgroundColor(button, context)

    fun applyLinkStyle(button: TextView, context: Context) = setTextColor(button, context)

    fun setBackgroundColor(button: TextView, context: Context) {
        button.setBackgroundColor(ContextCompat.getColor(context, brandColor()))
    }

    fun setTextColor(button: TextView, context: Context) {
        button.setTextColor(ContextCompat.getColor(context, brandColor()))
    }

    /**
     * The logo follows the same flag as the colors, so it always matches them.
     */
    fun chooseLogo(): Int = if (orangeDesign) R.drawable.logo else R.drawable.default_logo

    fun mcIconWaiting(): Int = R.drawable.was_mc_waiting

    fun mcIconPrimary(): Int = R.drawable.was_mc_primary

    fun mcIconSecondary(): Int = R.drawable.was_mc_secondary

    /** Looks that follow the state shown (accounts, dialogs, buttons). */
    object DeviceState {
        fun dialogTheme(): Int = R.style.AlertDialogTheme

        fun currentState(): Int = R.drawable.was_mc_secondary

        fun chevronDrawable(): Int = R.drawable.was_chevron

        fun applyChevron(view: ImageView) {
            view.setImageResource(chevronDrawable())
        }

        /**
         * Returns the same resource id as the button styles, so the progress color also follows
         * the flag.
         */
        fun progressColor(): Int = brandColor()

        fun stylePrimaryButton(button: TextView, context: Context) = setBackgroundColor(button, context)

        fun styleSecondaryButton(button: TextView, context: Context) = setTextColor(button, context)

        /**
         * Unlike the other button styles, this one ignores the flag and always uses the inactive
         * color.
         */
        fun styleDefaultSecondaryButton(button: TextView, context: Context) {
            button.setTextColor(ContextCompat.getColor(context, R.color.inactive))
        }

        fun styleButton(button: TextView, context: Context) = setTextColor(button, context)

        fun defaultAvatar(): Int = R.drawable.was_avatar

        fun inactiveColor(): Int = R.color.inactive

        fun stateColor(): Int = R.color.connected

        fun trashIcon(): Int = R.drawable.was_trash
    }
}
