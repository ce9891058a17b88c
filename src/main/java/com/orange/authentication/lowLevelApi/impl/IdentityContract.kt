package com.orange.authentication.lowLevelApi.impl

import android.content.UriMatcher
import android.net.Uri

/**
 * Where the two identity stores are reached; filled in by their content providers when attached.
 */
class IdentityContract {

    object SsoContract {
        @JvmField var authority: String? = null
        @JvmField var identitiesUri: Uri? = null
        @JvmField var ssoParametersUri: Uri? = null
        @JvmField var fingerprintsUri: Uri? = null
        @JvmField var versionUri: Uri? = null
        @JvmField var uriMatcher: UriMatcher? = null
    }

    object WasContract {
        @JvmField var authority: String? = null
        @JvmField var identitiesUri: Uri? = null
        @JvmField var wasParametersUri: Uri? = null
        @JvmField var uriMatcher: UriMatcher? = null
    }
}
