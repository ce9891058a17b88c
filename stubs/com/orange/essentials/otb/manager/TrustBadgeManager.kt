// Stand-in for the Orange Trust Badge library (com.orange.essentials.otb, not served by any public registry):
// the members the app calls, written from its callers. It keeps the badge elements and terms the app
// gives it for OtbActivity, and the consent choices in the Didomi stand-in's store; the consent notice
// is a plain dialog.
package com.orange.essentials.otb.manager

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.orange.essentials.otb.model.Term
import com.orange.essentials.otb.model.TrustBadgeElement
import com.orange.essentials.otb.model.type.DidomiType
import com.orange.essentials.otb.model.ui.Customization
import io.didomi.sdk.Didomi

object TrustBadgeManager {
    val didomiListenersLock = Any()
    val badgeListeners = mutableListOf<BadgeListener>()
    val didomiListeners = mutableListOf<DidomiListener>()

    var elements: List<TrustBadgeElement> = emptyList()
        private set
    var terms: List<Term> = emptyList()
        private set
    private var customization = Customization.Builder().build()
    private var notice: AlertDialog? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Keeps what the badge shows, opens the consent store, then tells the Didomi listeners it is ready. */
    fun initialize(application: Application, elements: List<TrustBadgeElement>, terms: List<Term>, customization: Customization) {
        this.elements = elements
        this.terms = terms
        this.customization = customization
        Didomi.getInstance().initialize(application)
        mainHandler.post { forEachDidomiListener { it.ready() } }
    }

    fun getCustomization() = customization

    fun addBadgeListener(listener: BadgeListener) = synchronized(didomiListenersLock) { badgeListeners.add(listener) }

    fun removeBadgeListener(listener: BadgeListener) = synchronized(didomiListenersLock) { badgeListeners.remove(listener) }

    fun addDidomiListener(listener: DidomiListener) = synchronized(didomiListenersLock) { didomiListeners.add(listener) }

    /** True only when the user agreed to the purpose; false before any choice. */
    fun getPurposeStatus(type: DidomiType) = type.name in Didomi.getInstance().enabledPurposeIds

    /** Forgets every consent choice, so the notice shows again. */
    fun resetDidomi() = Didomi.getInstance().reset()

    /**
     * The consents are kept on this device only, so they are known at once for any user: the
     * badge listeners hear it and launch the notice when they want it.
     */
    fun setCurrentUser(userId: String) {
        mainHandler.post { forEachBadgeListener { it.onDidomiMutualizationReceived(userId, true) } }
    }

    /** Shows the consent notice, unless the choices are already made or a notice is up. */
    fun launchDidomi(activity: AppCompatActivity) {
        if (!Didomi.getInstance().shouldConsentBeCollected() || activity.isFinishing || notice?.isShowing == true ||
            synchronized(didomiListenersLock) { badgeListeners.any { it.isDidomiNoticeShown() } }
        ) {
            return
        }
        // Material dialog themes: the app's theme makes every Button a MaterialButton, which an
        // AppCompat dialog theme leaves white on white.
        val theme = if (customization.useDarkMode) {
            com.google.android.material.R.style.Theme_MaterialComponents_Dialog_Alert
        } else {
            com.google.android.material.R.style.Theme_MaterialComponents_Light_Dialog_Alert
        }
        notice = AlertDialog.Builder(activity, theme)
            .setTitle("Vos données personnelles")
            .setMessage(customization.noticeInformationContent)
            .setCancelable(false)
            .setOnDismissListener { notice = null }
            .setPositiveButton("Accepter") { _, _ -> saveChoices(true, activity) }
            .apply {
                if (customization.showNoticeDenyButton) {
                    setNegativeButton("Refuser") { _, _ -> saveChoices(false, activity) }
                }
            }
            .show()
    }

    /** Stores the same answer for every purpose, then tells each badge listener about each purpose. */
    private fun saveChoices(agreed: Boolean, activity: AppCompatActivity) {
        val purposeIds = DidomiType.values().map { it.name }.toSet()
        if (agreed) {
            Didomi.getInstance().setUserStatus(purposeIds, emptySet())
        } else {
            Didomi.getInstance().setUserStatus(emptySet(), purposeIds)
        }
        DidomiType.values().forEach { type ->
            forEachBadgeListener { it.onDidomiPreferenceChange(type, agreed, activity) }
        }
    }

    /** Listeners are called over a copy, so one may add or remove listeners from its callback. */
    internal fun forEachBadgeListener(action: (BadgeListener) -> Unit) =
        synchronized(didomiListenersLock) { badgeListeners.toList() }.forEach(action)

    private fun forEachDidomiListener(action: (DidomiListener) -> Unit) =
        synchronized(didomiListenersLock) { didomiListeners.toList() }.forEach(action)
}
