/*
 * Treats an intent as notification-opened when its notifType extra is an SMU rule action or a
 * sensor event.
 */
package app.home.notifications

import android.content.Intent
import android.os.Bundle
import notification.NotificationEvent

fun isNotificationIntent(intent: Intent): Boolean = intent.hasNotifType()
fun Bundle?.getSelectedTab(): String? = this?.getString("selectedTab")

private fun Intent.hasNotifType() = with(getStringExtra("notifType")) {
    NotificationEvent.Parser.isSmuRuleAction(this) || NotificationEvent.Parser.isSensorEventDetected(this)
}
