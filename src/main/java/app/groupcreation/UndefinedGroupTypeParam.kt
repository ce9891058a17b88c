package app.groupcreation

import app.analytics.Routable

class UndefinedGroupTypeParam : Routable {
    /**
     * The return type is Nothing, so calling this always throws IllegalStateException.
     */
    override val route: Nothing get() {
        error("Group type param should be defined in 'groupTagParam' DeviceType extension.")
    }
}
