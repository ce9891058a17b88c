/*
 * Declares the calls a host application makes into the sign-in SDK. Configuration is created, read
 * or replaced first. Sign-in then runs with the UI, silently from the last identity or a named
 * stored identity, or enforced for a login, and each outcome reaches the
 * ClientAuthenticationApiListener passed in. Other calls read or remove stored identities, build
 * an HttpCookie from an identity, force an identity update and register analytics, error and TF
 * features listeners. Most methods declare ClientAuthenticationApiException; the three listener
 * setters, setNewCookieValueForIdentity and getApiVersion do not.
 */
package com.orange.authentication.manager.highLevelApi.client.api;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationIdentity;

import java.net.HttpCookie;

/**
 * High-level client API of the sign-in SDK: configuration, sign-in with or without the UI, stored
 * identities and listeners.
 */
public interface ClientAuthenticationApi {

    ClientAuthenticationApiConfiguration createAuthenticationConfiguration() throws ClientAuthenticationApiException;

    ClientAuthenticationApiConfiguration getAuthenticationConfiguration() throws ClientAuthenticationApiException;

    void setAuthenticationConfiguration(ClientAuthenticationApiConfiguration configuration) throws ClientAuthenticationApiException;

    LowLevelAuthenticationIdentity getCurrentSessionIdentity() throws ClientAuthenticationApiException;

    void signInWithUI(ClientAuthenticationApiListener listener) throws ClientAuthenticationApiException;

    void signInSilentlyUsingLastIdentity(ClientAuthenticationApiListener listener) throws ClientAuthenticationApiException;

    /**
     * login names which stored identity to sign in with.
     */
    void signInSilentlyUsingStoredIdentity(String login, ClientAuthenticationApiListener listener) throws ClientAuthenticationApiException;

    /**
     * Takes a login, as the silent stored-identity sign-in does, and reports to the same listener
     * type.
     */
    void signInEnforcement(String login, ClientAuthenticationApiListener listener) throws ClientAuthenticationApiException;

    void signOut() throws ClientAuthenticationApiException;

    void setAnalyticsListener(ClientAuthenticationApiAnalyticsListener listener);

    void setAuthenticationErrorListener(ClientAuthenticationApiErrorListener listener);

    void setTFFeaturesListener(ClientAuthenticationApiTFFeaturesListener listener);

    void startActivityForResult(Activity activity, int requestCode) throws ClientAuthenticationApiException;

    /**
     * Same call as above, with a Fragment as the host instead of an Activity.
     */
    void startActivityForResult(Fragment fragment, int requestCode) throws ClientAuthenticationApiException;

    void checkRalviRexAvailability(String username, String originurl, ClientAuthenticationApiRalviRexListener listener) throws ClientAuthenticationApiException;

    /**
     * Takes an existing identity and reports the result through a sign-in listener.
     */
    void forceUpdate(LowLevelAuthenticationIdentity identity, ClientAuthenticationApiListener listener) throws ClientAuthenticationApiException;

    HttpCookie getHttpCookieOfIdentity(LowLevelAuthenticationIdentity identity) throws ClientAuthenticationApiException;

    String[] getEmailsOrTelsOfSsoIdentities() throws ClientAuthenticationApiException;

    /**
     * The SSO and stored variants both return logins as emails or phone numbers, as plain strings.
     */
    String[] getEmailsOrTelsOfStoredIdentities() throws ClientAuthenticationApiException;

    LowLevelAuthenticationIdentity getLastStoredIdentity() throws ClientAuthenticationApiException;

    LowLevelAuthenticationIdentity getStoredIdentity(String login) throws ClientAuthenticationApiException;

    void removeStoredIdentity(String login) throws ClientAuthenticationApiException;

    /**
     * Detaches a listener that was earlier passed to one of the sign-in calls.
     */
    void removeAuthenticationApiListener(ClientAuthenticationApiListener listener) throws ClientAuthenticationApiException;

    /**
     * Changes an identity's cookie without declaring the checked exception, unlike its neighbours.
     */
    void setNewCookieValueForIdentity(LowLevelAuthenticationIdentity identity, String cookieValue);

    String getLastKnownError() throws ClientAuthenticationApiException;

    String getUserPasswordOfLastSuccessFulAuthentication() throws ClientAuthenticationApiException;

    String getApiVersion();
}
