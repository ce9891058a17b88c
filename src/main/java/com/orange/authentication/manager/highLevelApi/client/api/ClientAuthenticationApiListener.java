package com.orange.authentication.manager.highLevelApi.client.api;

/**
 * Told how a sign-in ended; both callbacks carry the login (or the error message).
 */
public interface ClientAuthenticationApiListener {
    void OnAuthenticationError(String message);

    void OnAuthenticationSuccess(String login);
}
