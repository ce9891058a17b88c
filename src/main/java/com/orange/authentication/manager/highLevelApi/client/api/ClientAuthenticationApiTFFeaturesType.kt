/*
 * Five constants naming step ends: authentication password, request and session, and typing login
 * or password.
 */
package com.orange.authentication.manager.highLevelApi.client.api

enum class ClientAuthenticationApiTFFeaturesType {
    END_OF_AUTHENTICATION_PASSWORD,
    END_OF_AUTHENTICATION_REQUEST,
    END_OF_AUTHENTICATION_SESSION,
    END_OF_TYPING_LOGIN,
    END_OF_TYPING_PASSWORD
}
