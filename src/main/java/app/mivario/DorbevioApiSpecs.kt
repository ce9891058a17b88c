/*
 * Gives the method and path of each user-config route as an ApiSpec, matching the annotations in
 * DorbevioApiRetrofit but with a leading slash. Each call builds a new ApiSpec.
 */
package app.mivario

import com.orange.smartlife.client.ApiSpec

/**
 * Method and path of each DorbevioApiRetrofit route, one spec per call.
 */
internal class DorbevioApiSpecs private constructor() {
    fun getUserConfig() = ApiSpec("GET", "/userconfigs/{dorbevioUserConfigId}")
    fun deleteUserConfig() = ApiSpec("DELETE", "/userconfigs/{dorbevioUserConfigId}")
    fun resetUserConfig() = ApiSpec("POST", "/userconfigs/{dorbevioUserConfigId}/reset")
    fun listUserConfigs() = ApiSpec("GET", "/userconfigs")
    fun updateUserConfig() = ApiSpec("PUT", "/userconfigs/{dorbevioUserConfigId}")
    fun setUserConfigEnabled() = ApiSpec("PUT", "/userconfigs/{dorbevioUserConfigId}/enabled")
    fun createUserConfig() = ApiSpec("POST", "/userconfigs")

    companion object {
        // Because the constructor is private, this shared instance is the only way to reach the
        // specs.
        val specs = DorbevioApiSpecs()
    }
}
