/*
 * Contract taking a nullable profile and home id, implemented by CrashlyticsUserInfoSetter.
 */
package app.analytics

interface CrashUserInfoSetter {
    fun setUser(profile: String?, homeId: String?)
}
