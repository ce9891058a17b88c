package lormebex

import android.content.Context
import android.os.Bundle

/**
 * Parameters for initialization of lormebex library.
 *
 * Params should be provided only once, `WassupAuthentication.Companion.get(Params)`
 *
 * @param [context]
 * The call context.
 * Used internally to display Wassup soft screen authentication
 *
 * @param [onReportEvent]
 * The callback on event, passes the pushed event name and bundle.
 * Used internally to report to stats tracking the events happening during authentication.
 *
 */
data class WassupAuthenticationParams(
    val context: Context,
    val onReportEvent: (event: String?, attributes: Bundle?) -> Unit
)
