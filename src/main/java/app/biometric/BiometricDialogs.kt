/*
 * Shows a dialog offering to enrol biometrics for an account and wires its two buttons to the two
 * outcomes. Declining, by the cancel button or by cancelling the dialog, dismisses it, deletes the
 * stored fingerprint account and reports success to the listener. Accepting dismisses it and
 * starts a BiometricAuthHandler in enrolment mode with retry off, which then reports the outcome
 * itself. Each path is recorded through AnalyticsEvent, with the account's login type as the
 * identifiant parameter.
 */
package app.biometric

import com.orange.maison.connectee.R
import android.app.AlertDialog
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import app.auth4.AuthenticationHandler
import app.auth4.SsoStorageAccess
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiAnalyticsEvent
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiListener
import com.orange.authentication.manager.highLevelApi.client.impl.ClientAuthenticationConfigImpl
import com.orange.authentication.manager.ui.AnalyticsEvent
import app.theme.ButtonStyles
import app.auth.NetworkChecker

class BiometricDialogs {
    companion object {
        /**
         * Takes everything the buttons need as parameters and copies it into the click listeners,
         * since the class stores nothing.
         */
        fun show(
            context: Context,
            conf: ClientAuthenticationConfigImpl,
            master: AuthenticationHandler,
            accountName: String,
            listener: ClientAuthenticationApiListener?,
            enrolInFlow: Boolean
        ) {
            val alert = AlertDialog.Builder(context, R.style.dialog_theme)
            val inflater = LayoutInflater.from(context)
            // Inflated without a parent, so the XML root's layout params are dropped; they are set
            // here to fill the dialog instead.
            val layout: View = inflater.inflate(R.layout.fingerprint_dialog, null)
            layout.layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

            val title = layout.findViewById(R.id.title_fingerprint) as TextView
            // The title and the body are both format strings filled with the biometric name
            // resource.
            title.text = context.getString(
                R.string.fingerprint_title_format,
                context.getString(R.string.biometric_name)
            )
            val body = layout.findViewById(R.id.message_fingerprint) as TextView
            body.text = context.getString(
                R.string.fingerprint_message_format,
                context.getString(R.string.biometric_name)
            )
            val fingerprintCancelButton =
                layout.findViewById(R.id.was_sdk_button_touch_id_no) as AppCompatButton
            val fingerprintValidateButton =
                layout.findViewById(R.id.was_sdk_button_touch_id_yes) as AppCompatButton

            alert.setView(layout)
            val dialog = alert.create()
            // Fires on back press or an outside touch but not on dismiss(), so the button paths
            // that call dismiss() do not run cancel twice.
            dialog.setOnCancelListener {
                cancel(dialog, master, accountName, listener, conf, context)
            }
            val toolbar = layout.findViewById(R.id.was_sdk_toolbar) as Toolbar
            toolbar.setTitle(R.string.toolbar_title)
            toolbar.contentDescription = context.getString(R.string.toolbar_content_description)
            // Without this design flag, the dialog gets its own font from assets, colours, icon,
            // header logo and button styles. With the flag, only the cancel button is restyled and
            // the rest keeps the layout defaults.
            if (!conf.hasOrangeDesign()) {
                val type =
                    Typeface.createFromAsset(
                        context.resources.assets,
                        "fonts/Example-Black.ttf"
                    )
                fingerprintCancelButton.typeface = type
                fingerprintValidateButton.typeface = type
                fingerprintCancelButton.setTextColor(
                    context.resources.getColor(R.color.cancel_button_text)
                )

                toolbar.setBackgroundColor(context.resources.getColor(R.color.toolbar_background))
                val fingerprintIcon =
                    layout.findViewById(R.id.fingerprint_icon) as ImageView
                fingerprintIcon.setImageResource(R.drawable.fingerprint_icon)

                val headerLogo =
                    layout.findViewById(R.id.header_logo) as ImageView
                headerLogo.setImageResource(R.drawable.header_logo)

                ButtonStyles.DeviceState.styleSecondaryButton(fingerprintCancelButton, context)
                ButtonStyles.DeviceState.stylePrimaryButton(fingerprintValidateButton, context)
            } else {
                ButtonStyles.DeviceState.styleDefaultSecondaryButton(fingerprintCancelButton, context)
            }

            // The cancel button records EtId1LaterEvent and then takes the same decline path as
            // cancelling the dialog.
            fingerprintCancelButton.setOnClickListener(
                UsePasswordClickListener(
                    accountName,
                    context,
                    dialog,
                    master,
                    listener,
                    conf
                )
            )

            fingerprintValidateButton.setOnClickListener(
                EnrolClickListener(
                    dialog,
                    accountName,
                    context,
                    master,
                    listener,
                    enrolInFlow
                )
            )

            val eventParameters: AnalyticsEvent.EventParameters = AnalyticsEvent.EventParameters()
            eventParameters.bundle.putString(
                ClientAuthenticationApiAnalyticsEvent.EventKey.identifiant.name,
                NetworkChecker.getLoginType(accountName)
            )
            // Sent once per display, before show(). It uses the context passed in, not the
            // application context that BiometricAuthHandler uses.
            AnalyticsEvent.dispatchEvent(
                AnalyticsEvent.EtId1Event(eventParameters),
                context
            )
            dialog.show()
        }

        /**
         * Shared decline path. dismiss() does not trigger the cancel listener, so this cannot loop
         * back into itself. When reached from that listener the dialog is already closed, and
         * dismissing it again has no effect. Success is then reported for the account with a null
         * third argument.
         */
        private fun cancel(
            dialog: AlertDialog,
            master: AuthenticationHandler,
            accountName: String,
            listener: ClientAuthenticationApiListener?,
            conf: ClientAuthenticationConfigImpl,
            context: Context
        ) {
            dialog.dismiss()
            SsoStorageAccess.removeFingerprintAccount(
                conf,
                accountName,
                context
            )
            master.notifySuccess(accountName, listener, null)
        }

        /**
         * Holds copies of the show() arguments that cancel() needs.
         */
        private class UsePasswordClickListener(
            private val accountName: String,
            private val context: Context,
            private val dialog: AlertDialog,
            private val master: AuthenticationHandler,
            private val listener: ClientAuthenticationApiListener?,
            private val conf: ClientAuthenticationConfigImpl
        ) : View.OnClickListener {
            override fun onClick(v: View?) {
                val eventParameters: AnalyticsEvent.EventParameters =
                    AnalyticsEvent.EventParameters()
                eventParameters.bundle.putString(
                    ClientAuthenticationApiAnalyticsEvent.EventKey.identifiant.name,
                    NetworkChecker.getLoginType(this.accountName)
                )
                AnalyticsEvent.dispatchEvent(
                    AnalyticsEvent.EtId1LaterEvent(eventParameters),
                    this.context
                )
                cancel(
                    this.dialog,
                    this.master,
                    this.accountName,
                    this.listener,
                    this.conf,
                    this.context
                )
            }
        }

        /**
         * Hands enrolment over to BiometricAuthHandler, dismissing the dialog first so it is gone
         * before the prompt starts.
         */
        private class EnrolClickListener(
            private val dialog: AlertDialog,
            private val accountName: String,
            private val context: Context,
            private val master: AuthenticationHandler,
            private val listener: ClientAuthenticationApiListener?,
            private val enrolInFlow: Boolean
        ) : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
                val eventParameters: AnalyticsEvent.EventParameters =
                    AnalyticsEvent.EventParameters()
                eventParameters.bundle.putString(
                    ClientAuthenticationApiAnalyticsEvent.EventKey.identifiant.name,
                    NetworkChecker.getLoginType(accountName)
                )
                AnalyticsEvent.dispatchEvent(
                    AnalyticsEvent.EtId1ValidateEvent(eventParameters),
                    context
                )
                // canRetry is false here, and none of the enrolment branches read it; enrolInFlow
                // is passed on. The handler is not stored, and start() runs at once.
                BiometricAuthHandler(
                    BiometricAuthHandler.FlowMode.ENROLMENT,
                    this.context,
                    this.master,
                    this.accountName,
                    this.listener,
                    this.enrolInFlow,
                    false
                ).start()
            }
        }
    }
}
