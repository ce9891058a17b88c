package com.orange.authentication.lowLevelApi.impl

import android.content.Context
import android.net.Uri

/**
 * The fingerprint table of the SSO provider, or null while no SSO provider is attached.
 */
object FingerPrintProvider {
    @JvmStatic
    fun getProvider(ctx: Context): Uri? = IdentityContract.SsoContract.fingerprintsUri
}
