package com.orange.authentication.lowLevelApi.impl

/**
 * The key SDK API requests are signed with; production and other platforms share it here.
 */
object SsoAccountRemover {
    @JvmStatic
    fun getSigningKey(isProd: Boolean): String = IvStore.loadKeyString()
}
