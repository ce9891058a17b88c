/*
 * Turns a HomeProfile into a reporting environment: only HomeProfile.FUT gives FUT, and any other
 * profile, including null, gives PROD.
 */
package app.analytics

import com.orange.smartlife.client.home.HomeProfile

enum class Environment {
    FUT,
    PROD;

    companion object {
        fun fromProfile(profile: HomeProfile?) =
            when (profile) {
                HomeProfile.FUT -> FUT
                else -> PROD
            }
    }
}
