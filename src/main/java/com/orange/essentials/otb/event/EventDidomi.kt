/*
 * Turns callbacks from the Didomi consent SDK into calls on the listener lists of a
 * TrustBadgeManager. For several events it also logs analytics through the manager's optional
 * proxy data, tagged with the current A/B test version. Each handler takes didomiListenersLock,
 * copies the relevant list (didomiListeners, badgeListeners or didomiVendorListeners) and calls
 * every listener in turn, passing the activity field where the callback accepts one. Purpose ids
 * from Didomi are mapped through DidomiType.findDidomiType, so ids with no matching type never
 * reach badge listeners. Both mutable fields are set from outside: activity is what listeners and
 * the notice launch receive, and showNoticeOnSyncDone makes the next syncDone that carries a
 * result launch Didomi on the UI thread.
 */
package com.orange.essentials.otb.event

import androidx.appcompat.app.AppCompatActivity

import com.orange.essentials.otb.manager.TrustBadgeManager
import com.orange.essentials.otb.model.type.DidomiType

import io.didomi.sdk.Didomi

import events.ConsentChangedEvent
import events.ErrorEvent
import events.ErrorMessage
import events.NoticeClickDisagreeEvent
import events.NoticeShowEvent
import events.PreferencesClickAgreeToAllEvent
import events.PreferencesClickAgreeToAllVendorsEvent
import events.PreferencesClickCategoryAgreeEvent
import events.PreferencesClickCategoryDisagreeEvent
import events.PreferencesClickDisagreeToAllEvent
import events.PreferencesClickResetAllPurposesEvent
import events.PreferencesClickSaveChoicesEvent
import events.PreferencesClickVendorAgreeEvent
import events.PreferencesClickVendorDisagreeEvent
import events.PreferencesClickVendorSaveChoicesEvent
import events.PreferencesClickViewPurposesEvent
import events.PreferencesClickViewVendorsEvent
import events.DeviceInstallViewModel
import events.DeviceType2
import events.SsoAccountRemover
import events.IdentityPersister
import events.IdentityFactory
import events.ScreenStateStore
import events.ServerClockChecker
import events.ParamInstance
import events.AuthRequestSigner
import app.databinding.ParamMap
import events.SsoDatabaseHelper

import listeners.EventListener

/**
 * Relays Didomi SDK events to the listeners held by solveVanManager, logging some of them
 * through its proxy data when that is present.
 */
internal class EventDidomi(private val solveVanManager: TrustBadgeManager) : EventListener {

    // <editor-fold desc="Properties">
    var activity: AppCompatActivity? = null
    /**
     * Read and cleared only in syncDone, and cleared only once the launch block actually runs.
     */
    var showNoticeOnSyncDone = false
    // </editor-fold>

    // <editor-fold desc="Private methods">
    private fun changePreference(purposeId: String, enabled: Boolean) {
        // Ids that findDidomiType cannot map are dropped without notice. The loop iterates a copy
        // of badgeListeners, so a listener that adds or removes listeners during its callback does
        // not disturb it.
        DidomiType.findDidomiType(purposeId)?.let { purpose ->
            synchronized(solveVanManager.didomiListenersLock) {
                solveVanManager.badgeListeners.toMutableList().forEach {
                    it.onDidomiPreferenceChange(
                        purpose,
                        enabled,
                        activity
                    )
                }
            }
        }
    }

    private fun changePreferenceTemporary(purposeId: String?, enabled: Boolean) {
        // Unlike changePreference, this logs the change through proxy data before notifying
        // listeners, and the logging happens outside the lock. A null purposeId, or an id with no
        // DidomiType, skips both the log and the listeners.
        DidomiType.findDidomiType(purposeId)?.let { purpose ->
            val abTestVersion = solveVanManager.getCustomization().abTestVersion
            solveVanManager.getProxyData()?.logPreferenceUpdate(purpose, enabled, abTestVersion)

            synchronized(solveVanManager.didomiListenersLock) {
                solveVanManager.badgeListeners.toMutableList().forEach {
                    it.onDidomiPreferenceChangeTemporary(
                        purpose,
                        enabled,
                        activity
                    )
                }
            }
        }
    }
    // </editor-fold>

    // <editor-fold desc="EventListener methods">
    override fun consentChanged(consentChangedEvent: ConsentChangedEvent?) {
        val didomi = Didomi.getInstance()
        val logDidomiConsents = HashMap<String, Boolean>()

        // didomiListeners are told about the change first, before any per-purpose change reaches
        // badgeListeners.
        synchronized(solveVanManager.didomiListenersLock) {
            solveVanManager.didomiListeners.toMutableList().forEach { it.consentChanged(activity) }
        }

        // Disabled ids are applied before enabled ones, and each changePreference call takes the
        // lock again. Example: disabled {a} and enabled {b, c} give listener calls (a,false),
        // (b,true), (c,true) and the map {a=false, b=true, c=true}. An id present in both sets
        // would end up true in the map.
        didomi.disabledPurposeIds.forEach { purposeId ->
            changePreference(purposeId, false)
            // The map records every id, including those findDidomiType cannot map, so proxy data
            // can receive ids that badge listeners never saw.
            logDidomiConsents[purposeId] = false
        }
        didomi.enabledPurposeIds.forEach { purposeId ->
            changePreference(purposeId, true)
            logDidomiConsents[purposeId] = true
        }

        // The A/B test version is read from the customization at each event, so a change to it
        // applies from the next callback on.
        val abTestVersion = solveVanManager.getCustomization().abTestVersion

        // Consents are stored and then logged from the same map and vendor set. getProxyData is
        // called twice, so each call is skipped on its own if it returns null.
        solveVanManager.getProxyData()?.updateConsents(logDidomiConsents, didomi.enabledVendorIds)
        solveVanManager.getProxyData()?.logConsentUpdate(logDidomiConsents, didomi.enabledVendorIds, abTestVersion)
    }

    override fun error(errorEvent: ErrorEvent?) {
        synchronized(solveVanManager.didomiListenersLock) {
            // A null event still notifies every listener, passing a null message.
            solveVanManager.didomiListeners.toMutableList().forEach { it.error(errorEvent?.errorMessage) }
        }
    }

    override fun hideNotice(errorMessage: ErrorMessage?) {
        val abTestVersion = solveVanManager.getCustomization().abTestVersion

        // The close is logged before listeners run, so it is recorded even if a listener throws.
        solveVanManager.getProxyData()?.logEvent("fermeture", "bandeau_cmp", "", abTestVersion)

        synchronized(solveVanManager.didomiListenersLock) {
            solveVanManager.didomiListeners.toMutableList().forEach { it.hideNotice(activity) }
        }
    }

    override fun noticeClickAgree(noticeClickAgreeEvent: SsoAccountRemover?) {

    }

    override fun noticeClickDisagree(noticeClickDisagreeEvent: NoticeClickDisagreeEvent?) {

    }

    override fun noticeClickMoreInfo(noticeClickMoreInfoEvent: IdentityPersister?) {

    }

    override fun noticeClickPrivacyPolicy(noticeClickPrivacyPolicyEvent: IdentityFactory?) {

    }

    override fun noticeClickViewVendors(noticeClickViewVendorsEvent: ScreenStateStore?) {

    }

    override fun preferencesClickAgreeToAll(preferencesClickAgreeToAllEvent: PreferencesClickAgreeToAllEvent?) {
        val abTestVersion = solveVanManager.getCustomization().abTestVersion

        // Same shape as hideNotice: log a fixed action and category with the A/B version, then
        // notify didomiListeners.
        solveVanManager.getProxyData()?.logEvent("accepter_tout", "preferences_cmp_1", "", abTestVersion)

        synchronized(solveVanManager.didomiListenersLock) {
            solveVanManager.didomiListeners.toMutableList().forEach { it.preferencesClickAgreeToAll(activity) }
        }
    }

    override fun preferencesClickAgreeToAllPurposes(preferencesClickAgreeToAllPurposesEvent: ServerClockChecker?) {

    }

    override fun preferencesClickAgreeToAllVendors(preferencesClickAgreeToAllVendorsEvent: PreferencesClickAgreeToAllVendorsEvent?) {

    }

    override fun preferencesClickCategoryAgree(preferencesClickCategoryAgreeEvent: PreferencesClickCategoryAgreeEvent?) {
        val abTestVersion = solveVanManager.getCustomization().abTestVersion

        // Category changes are only logged and no listener is notified. A null event passes a null
        // categoryId to the log.
        solveVanManager.getProxyData()?.logCategoryUpdate(preferencesClickCategoryAgreeEvent?.categoryId, true, abTestVersion)
    }

    override fun preferencesClickCategoryDisagree(preferencesClickCategoryDisagreeEvent: PreferencesClickCategoryDisagreeEvent?) {
        val abTestVersion = solveVanManager.getCustomization().abTestVersion

        solveVanManager.getProxyData()?.logCategoryUpdate(preferencesClickCategoryDisagreeEvent?.categoryId, false, abTestVersion)
    }

    override fun preferencesClickDisagreeToAll(preferencesClickDisagreeToAllEvent: PreferencesClickDisagreeToAllEvent?) {
        val abTestVersion = solveVanManager.getCustomization().abTestVersion

        solveVanManager.getProxyData()?.logEvent("refuser_tout", "preferences_cmp_1", "", abTestVersion)

        synchronized(solveVanManager.didomiListenersLock) {
            solveVanManager.didomiListeners.toMutableList().forEach { it.preferencesClickDisagreeToAll(activity) }
        }
    }

    override fun preferencesClickDisagreeToAllPurposes(preferencesClickDisagreeToAllPurposesEvent: ParamInstance?) {

    }

    override fun preferencesClickDisagreeToAllVendors(preferencesClickDisagreeToAllVendorsEvent: AuthRequestSigner?) {

    }

    override fun preferencesClickPurposeAgree(preferencesClickPurposeAgreeEvent: ParamMap?) {
        // Purpose toggles from the preferences screen go through changePreferenceTemporary, so
        // badge listeners get onDidomiPreferenceChangeTemporary rather than
        // onDidomiPreferenceChange.
        changePreferenceTemporary(preferencesClickPurposeAgreeEvent?.purposeId, true)
    }

    override fun preferencesClickPurposeDisagree(preferencesClickPurposeDisagreeEvent: SsoDatabaseHelper?) {
        changePreferenceTemporary(preferencesClickPurposeDisagreeEvent?.purposeId, false)
    }

    override fun preferencesClickResetAllPurposes(preferencesClickResetAllPurposesEvent: PreferencesClickResetAllPurposesEvent?) {

    }

    override fun preferencesClickSaveChoices(preferencesClickSaveChoicesEvent: PreferencesClickSaveChoicesEvent?) {
        val abTestVersion = solveVanManager.getCustomization().abTestVersion

        solveVanManager.getProxyData()?.logEvent("enregistrer", "preferences_cmp_1", "", abTestVersion)

        synchronized(solveVanManager.didomiListenersLock) {
            solveVanManager.didomiListeners.toMutableList().forEach { it.preferencesClickSaveChoices(activity) }
        }
    }

    override fun preferencesClickVendorAgree(preferencesClickVendorAgreeEvent: PreferencesClickVendorAgreeEvent?) {
        // Vendor events go to didomiVendorListeners, yet they share didomiListenersLock with the
        // other lists. A null event notifies no one.
        preferencesClickVendorAgreeEvent?.let { event ->
            synchronized(solveVanManager.didomiListenersLock) {
                solveVanManager.didomiVendorListeners.toMutableList().forEach { it.preferencesClickVendorAgree(event.vendorId, activity) }
            }
        }
    }

    override fun preferencesClickVendorDisagree(preferencesClickVendorDisagreeEvent: PreferencesClickVendorDisagreeEvent?) {
        preferencesClickVendorDisagreeEvent?.let { event ->
            synchronized(solveVanManager.didomiListenersLock) {
                solveVanManager.didomiVendorListeners.toMutableList().forEach { it.preferencesClickVendorDisagree(event.vendorId, activity) }
            }
        }
    }

    override fun preferencesClickVendorSaveChoices(preferencesClickVendorSaveChoicesEvent: PreferencesClickVendorSaveChoicesEvent?) {
        synchronized(solveVanManager.didomiListenersLock) {
            // Unlike the vendor agree and disagree handlers, this notifies listeners even when the
            // event is null.
            solveVanManager.didomiVendorListeners.toMutableList().forEach { it.preferencesClickVendorSaveChoices(activity) }
        }
    }

    override fun preferencesClickViewPurposes(preferencesClickViewPurposesEvent: PreferencesClickViewPurposesEvent?) {

    }

    override fun preferencesClickViewVendors(preferencesClickViewVendorsEvent: PreferencesClickViewVendorsEvent?) {
        val abTestVersion = solveVanManager.getCustomization().abTestVersion

        solveVanManager.getProxyData()?.logEvent("partenaires", "preferences_cmp_1", "", abTestVersion)

        synchronized(solveVanManager.didomiListenersLock) {
            solveVanManager.didomiListeners.toMutableList().forEach { it.preferencesClickViewVendors(activity) }
        }
    }

    override fun ready(readyEvent: DeviceInstallViewModel?) {
        synchronized(solveVanManager.didomiListenersLock) {
            // ready is the only forwarded callback that passes no activity.
            solveVanManager.didomiListeners.toMutableList().forEach { it.ready() }
        }
    }

    override fun showNotice(showNoticeEvent: NoticeShowEvent?) {
        val abTestVersion = solveVanManager.getCustomization().abTestVersion
        solveVanManager.getProxyData()?.logEvent("affichage", "bandeau_cmp", "", abTestVersion)

        synchronized(solveVanManager.didomiListenersLock) {
            solveVanManager.didomiListeners.toMutableList().forEach { it.showNotice(activity) }
        }

        // The custom notice is shown only when an activity is set, after the listeners have run.
        // With no activity, the log and listener calls still happen.
        activity?.let { solveVanManager.showCustomNotice(it) }
    }

    override fun syncDone(syncDoneEvent: DeviceType2?) {
        // A null event or a null syncResult ends the call with nothing notified.
        if (syncDoneEvent?.syncResult != null) {
            synchronized(solveVanManager.didomiListenersLock) {
                // This stays true when showNoticeOnSyncDone is false, or when the activity is
                // missing or finishing. In the latter cases showNoticeOnSyncDone also stays set,
                // so the next syncDone with a result tries the launch again.
                var forceDidomiNoticeShow = true

                // runOnUiThread runs this block at once only when syncDone is already on the UI
                // thread; otherwise it is posted. forceDidomiNoticeShow is cleared before it, so the
                // listeners below never force the notice that Didomi is launched to show.
                if (showNoticeOnSyncDone) {
                    // Note: We come back to UI thread
                    activity?.takeIf { !it.isFinishing }?.let { currentActivity ->
                        forceDidomiNoticeShow = false
                        currentActivity.runOnUiThread {
                            // When already on the UI thread, this block runs inside the
                            // synchronized section, so launchDidomi executes while
                            // didomiListenersLock is held. When posted from another thread, it
                            // runs later, without the lock and after the listeners below.
                            solveVanManager.launchDidomi(currentActivity)
                            showNoticeOnSyncDone = false
                        }
                    }
                }

                // badgeListeners are notified while the lock is still held, with the same
                // syncResult the null check just passed.
                solveVanManager.badgeListeners.toMutableList().forEach {
                    it.onDidomiMutualizationReceived(
                        syncDoneEvent.syncResult,
                        forceDidomiNoticeShow
                    )
                }
            }
        }
    }
    // </editor-fold>
}
