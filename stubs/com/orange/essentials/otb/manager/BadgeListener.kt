// Stand-in for the Orange Trust Badge library (com.orange.essentials.otb, not served by any public registry).
package com.orange.essentials.otb.manager

import androidx.appcompat.app.AppCompatActivity
import com.orange.essentials.otb.model.TrustBadgeElement
import com.orange.essentials.otb.model.type.DidomiType

/** Hears the user's choices: a badge element toggled, a consent purpose saved. */
interface BadgeListener {
    fun onBadgeChange(solveVanElement: TrustBadgeElement, granted: Boolean, callingActivity: AppCompatActivity)

    fun onDidomiPreferenceChange(didomiType: DidomiType, granted: Boolean, activity: AppCompatActivity?)

    /** A purpose switched on the preferences screen before the choices are saved. */
    fun onDidomiPreferenceChangeTemporary(type: DidomiType, enabled: Boolean, activity: AppCompatActivity?) {}

    /** The consents of [userId] are known; [showDidomiNotice] asks the listener to launch the notice. */
    fun onDidomiMutualizationReceived(userId: String?, showDidomiNotice: Boolean) {}

    /** A listener showing the notice itself keeps the manager from showing another. */
    fun isDidomiNoticeShown(): Boolean = false
}
