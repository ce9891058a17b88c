/*
 * Copies the profile and home id into Crashlytics custom keys and also uses the home id as the
 * user id, writing an empty string wherever a value is null.
 */
package app.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsUserInfoSetter : CrashUserInfoSetter {
    override fun setUser(profile: String?, homeId: String?) {
        FirebaseCrashlytics.getInstance().setCustomKey("Profile", profile ?: "")
        FirebaseCrashlytics.getInstance().setCustomKey("HomeId", homeId ?: "")
        FirebaseCrashlytics.getInstance().setUserId(homeId ?: "")
    }
}
