/*
 * Routable with no readable route, pointing callers to the groupTagParam DeviceType extension
 * instead.
 */
package app.groupcreation

import app.analytics.Routable

class UndefinedGroupTypeParam : Routable {
    /**
     * Reading it always throws IllegalStateException.
     */
    override val route: String
        get() = error("Group type param should be defined in 'groupTagParam' DeviceType extension.")
}
