/*
 * Base activity for install flows that test a device. createIntent passes an optional device id as
 * an extra, and initSteps uses it to load the device into the activity-scoped DeviceViewModel,
 * then jumps to the config's second step on the first emission. showOnOffError picks a message for
 * switchable install configs and posts a long, red, bold, centered Snackbar. Subclasses supply the
 * view that anchors the Snackbar.
 */
package app.install

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.orange.maison.connectee.R
import app.device3.DeviceItem
import logging.Logger2

abstract class DeviceTestActivity : InstallActivity() {
    companion object {
        /**
         * With a null deviceId no extra is written, so initSteps later skips the device load
         * entirely.
         */
        fun <A : DeviceTestActivity> createIntent(context: Context, activity: Class<A>, deviceId: String?) = Intent(context, activity).apply {
            deviceId?.let { putExtra("DEVICE_ID_EXTRA", deviceId) }
        }
    }

    protected val deviceViewModel by viewModels<DeviceViewModel>()
    protected abstract val placeSnackBar: View

    override fun initSteps() {
        super.initSteps()

        // The null check on the current device stops a reload when the view model already holds
        // one, since an activity-scoped ViewModel survives recreation.
        intent.getStringExtra("DEVICE_ID_EXTRA")?.takeIf { deviceViewModel.device.value == null }?.let { deviceUid ->
            deviceViewModel.device.observe(this, object : Observer<DeviceItem?> {
                // An anonymous object is used instead of a lambda so the observer can remove
                // itself by `this` on its first call. That makes the step advance happen once,
                // even if the device LiveData emits again.
                override fun onChanged(d: DeviceItem?) {
                    deviceViewModel.device.removeObserver(this)
                    installViewModel.installConfig.secondStep?.let { installViewModel.setStep(it) }
                }
            })
            deviceViewModel.loadDevice(deviceUid)
        }
    }

    protected fun showOnOffError() {
        when (getInstallConfig()) {
            InstallConfig.COLORED_LIGHT_BULB -> postErrorSnackbar(R.string.coloredlightbulb_installation_onoff_error_info)
            InstallConfig.DIMMABLE_LIGHT_BULB -> postErrorSnackbar(R.string.coloredlightbulb_installation_onoff_error_info)
            InstallConfig.SMARTPLUG -> {
                postErrorSnackbar(R.string.smartplug_installation_onoff_error_info)
            }
            else -> Logger2.error("On/Off error on not switchable device ?!")
        }
    }

    private fun postErrorSnackbar(stringRes: Int) {
        // Posting through runOnUiThread lets callers trigger the error from a non-main thread
        // before the Snackbar touches views.
        runOnUiThread { showErrorSnackbar(this, stringRes) }
    }

    private fun showErrorSnackbar(context: DeviceTestActivity, @StringRes stringRes: Int) {
        val snackbar = Snackbar.make(placeSnackBar, stringRes, Snackbar.LENGTH_LONG)
        val snackbarView = snackbar.view
        snackbarView.minimumHeight = context.resources.getDimension(R.dimen.snackbar_minimum_height).toInt()
        snackbarView.setBackgroundColor(ContextCompat.getColor(context, R.color.brand_functional_red))

        // The Snackbar's own text view is found through the library's snackbar_text id so it can
        // be restyled.
        val textView = snackbarView.findViewById<TextView>(com.orange.essentials.otb.R.id.snackbar_text)
        textView.gravity = Gravity.CENTER
        textView.setTextColor(ContextCompat.getColor(context, R.color.brand_white))
        textView.setTypeface(null, Typeface.BOLD)

        snackbar.show()
    }


}
