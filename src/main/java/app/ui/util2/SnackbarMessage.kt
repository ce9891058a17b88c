/*
 * Shows a styled long-duration snackbar and reports a screen view for it. Each call first reports
 * the tag, then builds the snackbar on the given view. It then restyles the snackbar's view with a
 * minimum height, a background colour, and start-aligned bold black text.
 */
package app.ui.util2

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.ServiceLocator
import app.analytics.ReportingManager
import app.analytics.ScreenTag
import com.google.android.material.snackbar.Snackbar
import com.orange.maison.connectee.R

/**
 * reportingManager defaults to the ServiceLocator's push service, resolved when the instance is
 * constructed.
 */
class SnackbarMessage(private val tag: ScreenTag,
											@ColorRes private val backgroundColorResId: Int,
											private val reportingManager: ReportingManager = ServiceLocator.getValueOrThrow().getPushService()) {

	fun show(context: Context, view: View?, @StringRes messageResId: Int) {
		// The screen is reported before the null check, so it is reported even when no snackbar
		// can be shown.
		reportingManager.onScreen(tag)
		if (view == null) {
			return
		}
		// Snackbar.make walks up from the given view to find a suitable parent, so any view inside
		// the screen can be passed.
		Snackbar.make(view, messageResId, Snackbar.LENGTH_LONG).run {
			this.view.run {
				minimumHeight = context.resources.getDimension(R.dimen.snackbar_minimum_height).toInt()
				setBackgroundColor(ContextCompat.getColor(context, backgroundColorResId))
				(findViewById(com.orange.essentials.otb.R.id.snackbar_text) as TextView).run {
					gravity = Gravity.START
					setTextColor(ContextCompat.getColor(context, R.color.brand_black))
					setTypeface(null, Typeface.BOLD)
				}
			}
			show()
		}
	}

	companion object
}
