/*
 * Small UI helpers that open a URL in whichever app handles it, add task flags to an Intent in
 * chained style, and show a coloured Snackbar.
 */
package app.core

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.orange.maison.connectee.R

/**
 * Returns true once the intent has started and false when no app can handle the URL.
 */
fun Context.openUrl(url: String, newTask: Boolean = false) =
    try {
        startActivity(Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
            if (newTask) {
                // NEW_TASK is required when this Context is not an Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        })
        true
    } catch (exception: ActivityNotFoundException) {
        exception.printStackTrace()
        false
    }

fun Intent.withClearTask() = apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK) }

fun Intent.withClearTop() = apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) }

fun Intent.withNewTask() = apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }

fun View.showSnackbar(message: String, length: Int = Snackbar.LENGTH_LONG, color: Int = R.color.brand_functional_red) {
    val snackBar = Snackbar.make(this, message, length)
    // color is a resource id, which is resolved to an ARGB value through the view's context.
    snackBar.view.setBackgroundColor(ContextCompat.getColor(context, color))
    snackBar.show()
}
