/*
 * Forwards certificate-pinning results from the low-level Volley authentication layer into
 * analytics events. attach stores a context and registers this object as the pinning listener, and
 * detach clears that context. certificatePinningResult then builds a parameter bundle from the
 * reported hash and info. It dispatches one event per recognised status, but only while a context
 * is stored.
 */
package app.auth4

import android.content.Context
import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationCPListener
import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationCPListener.CPStatus
import com.orange.authentication.lowLevelApi.impl.LowLevelAuthenticationUsingVolley
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiAnalyticsEvent
import com.orange.authentication.manager.ui.AnalyticsEvent

/**
 * Maps each certificate-pinning status to the matching analytics event and
 * dispatches it through `AnalyticsEvent.dispatchEvent`, as long as a context
 * is attached.
 */
open class CertificatePinningObserver : LowLevelAuthenticationCPListener {

    /**
     * Null until attach runs and again after detach. certificatePinningResult checks it before
     * dispatching, so results that arrive while it is null are dropped.
     */
    private var context: Context? = null

    /** Attaches this observer to the current authentication API instance. */
    fun attach(ctx: Context, volley: LowLevelAuthenticationUsingVolley?) {
        context = ctx
        volley?.setCertificatePinningListener(this)
    }

    /** Drops the attached context, so that no further events are dispatched. */
    fun detach(volley: LowLevelAuthenticationUsingVolley?) {
        context = null
        volley?.setCertificatePinningListener(this)
    }

    override fun certificatePinningResult(
        status: CPStatus,
        hash: String?,
        info: String?,
    ) {
        // The bundle is filled before the context check, so it is built even when nothing is
        // dispatched. Hash and info may be null, and Bundle.putString stores null values as given.
        val eventParameters = AnalyticsEvent.EventParameters()
        eventParameters.bundle.putString(ClientAuthenticationApiAnalyticsEvent.EventKey.hash.name, hash)
        eventParameters.bundle.putString(ClientAuthenticationApiAnalyticsEvent.EventKey.info.name, info)
        context?.let { ctx ->
            when (status) {
                CPStatus.CP_EXPECTED ->
                    AnalyticsEvent.dispatchEvent(AnalyticsEvent.CpExpectedEvent(eventParameters), ctx)
                CPStatus.CP_EXCEPTION ->
                    AnalyticsEvent.dispatchEvent(AnalyticsEvent.CpTrustEvaluateFailedSecondEvent(eventParameters), ctx)
                CPStatus.CP_NOT_DONE ->
                    AnalyticsEvent.dispatchEvent(AnalyticsEvent.CpAuthMethodNotServerTrustEvent(eventParameters), ctx)
                CPStatus.CP_TRUST_FAILED ->
                    AnalyticsEvent.dispatchEvent(AnalyticsEvent.CpTrustEvaluateFailedEvent(eventParameters), ctx)
                else -> Unit
            }
        }
    }
}
