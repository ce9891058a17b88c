/*
 * Implements the client authentication API on top of SsoAuthFlow, SsoStorageAccess and
 * AuthenticationHandler, which do the actual authentication and identity storage. The
 * configuration and the analytics, error and features listeners live in static fields, so every
 * instance and the static getters used by other classes share them. The first constructor call
 * creates the configuration from its context. UI sign-in builds an intent for WassupActivity and
 * stores the caller's listener in ListenerRegistry under the application uid, which is also sent
 * as CALLER_PID. When isPuloRequired holds, it first runs a silent authentication and adds the
 * resulting pulo value to the intent before launch.
 */
package com.orange.authentication.manager.highLevelApi.client.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import androidx.fragment.app.Fragment;

import com.orange.authentication.lowLevelApi.api.LowLeveLRalviRexPollingData;
import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationIdentity;
import com.orange.authentication.lowLevelApi.api.LowLevelRalviRexAvailableListener;
import com.orange.authentication.lowLevelApi.api.LowLevelRalviRexErrorData;
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApi;
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiAnalyticsListener;
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiConfiguration;
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiErrorListener;
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiException;
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiListener;
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiRalviRexListener;
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiTFFeaturesListener;
import com.orange.authentication.manager.ui.AuthenticationFeaturesCollector;
import com.orange.authentication.manager.ui.WassupActivity;

import java.net.HttpCookie;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.StringTokenizer;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;

import app.auth.NetworkChecker;
import app.auth4.AuthenticationHandler;
import app.auth4.SsoAuthFlow;
import app.auth4.SsoStorageAccess;

public class ClientAuthenticationApiImplTwoScreen implements ClientAuthenticationApi {
    /**
     * These static fields are set through the instance setters and read through the static
     * getters, so a setter called on any instance replaces the value for all of them.
     */
    private static ClientAuthenticationApiAnalyticsListener ANALYTICS_LISTENER;
    private static ClientAuthenticationConfigImpl CONF;
    private static ClientAuthenticationApiErrorListener ERROR_OR_USER_CANCEL_LISTENER;
    private static ClientAuthenticationApiTFFeaturesListener FEATURES_LISTENER;
    /**
     * Request code passed when the UI is launched from the plain context, where no result is
     * expected.
     */
    private static final int NO_REQUEST_CODE = -1;

    /**
     * The pulo raw value is a comma-separated list and only its first token is forwarded; for
     * example "a,b" gives "a".
     */
    private static final String PULO_DELIM = ",";
    private static final String PULO_FIELD = "pulo";
    /**
     * Pattern of the cookie expiry string, which getHttpCookieOfIdentity parses in the GMT time
     * zone.
     */
    private static final String DATE_FORMAT = "yyyyMMddHHmmss";
    private static final String TAG = "highLevelApi";

    /**
     * Used to transmit an extra param to the API activity in order to start it for result inside an activity
     *
     */
    public static final String START_ACTIVITY_FOR_RESULT_MODE = "start_activity_for_result_mode";
    /**
     * Used to transmit an extra param to the API activity in order to inform it if the caller is a tablet device or not
     *
     */
    public static final String TABLET_MODE = "tablet_mode";
    /**
     * Intent extra carrying the login given to signInEnforcement.
     */
    public static final String LOGIN_ENFORCED = "login_enforced";

    /**
     * Intent extra carrying the first pulo token found by authenticateAndRetrievePulo.
     */
    public static final String LOGIN_LB = "login_lb_pulo";

    public static final String highlevelversion = "10.1.9-1";

    private Context _ctx;
    /**
     * Holds the application uid of the context, not a process id, or -1 without a context. It keys
     * ListenerRegistry and is sent as the CALLER_PID extra, so all instances in the same app share
     * one listener slot.
     */
    private int _pid;
    /**
     * Listener with empty callbacks, registered for the result-mode launches so the slot for this
     * uid no longer holds an earlier listener.
     */
    private ClientAuthenticationApiListener _fake;

    public ClientAuthenticationApiImplTwoScreen(Context context) {
        _ctx = context;
        _pid = (context != null) ? context.getApplicationInfo().uid : -1;
        // Clears the shared analytics listener on every construction, so setAnalyticsListener must
        // be called after an instance is created.
        setAnalyticsListener(null);

        // Only the first instance creates the configuration. Later contexts do not replace it
        // unless setAuthenticationConfiguration is called.
        if (CONF == null) {
            CONF = new ClientAuthenticationConfigImpl(context);
        }

        _fake = new ClientAuthenticationApiListener() {
            public void OnAuthenticationError(String login) {
            }

            public void OnAuthenticationSuccess(String login) {
            }
        };

        AuthenticationFeaturesCollector.getInstance().initDefaults();
    }

    /**
     * Runs a silent authentication through SsoAuthFlow and launches the UI whatever the outcome;
     * an error simply launches without the extra. On success, the first pulo token of the current
     * identity is stored under LOGIN_LB. The launch uses the activity if one is given, else the
     * fragment, else the context, and passes requestCode only to the first two.
     */
    private void authenticateAndRetrievePulo(final Activity activity, final Fragment fragment, final int requestCode, final Intent intent) {
        ClientAuthenticationApiListener listener = new ClientAuthenticationApiListener() {
            @Override
            public void OnAuthenticationError(String login) {
                launchActivity();
            }

            @Override
            public void OnAuthenticationSuccess(String login) {
                StringTokenizer st;
                String pulo;
                LowLevelAuthenticationIdentity identity = getCurrentIdentity();
                if (identity != null) {
                    pulo = identity.getRawWassupValue(PULO_FIELD);
                    if (pulo != null && pulo.length() > 0) {
                        st = new StringTokenizer(pulo, PULO_DELIM);
                        if (st.hasMoreElements()) {
                            pulo = st.nextElement().toString();
                            intent.putExtra(LOGIN_LB, pulo);
                        }
                    }
                }
                launchActivity();
            }

            private void launchActivity() {
                if (activity != null)
                    activity.startActivityForResult(intent, requestCode);
                else if (fragment != null)
                    fragment.startActivityForResult(intent, requestCode);
                else
                    _ctx.startActivity(intent);
            }
        };
        SsoAuthFlow.Companion.authenticateWithLiveBox(CONF, _ctx, listener, false);
    }

    /**
     * Get the analytics listener if it was provided outside the api
     */
    public static ClientAuthenticationApiAnalyticsListener getAnalyticsListener() {
        return ANALYTICS_LISTENER;
    }

    private Intent getAuthenticationUIIntent() {
        // Explicit intent to WassupActivity carrying only the tablet flag; each caller adds
        // CALLER_PID and its own mode extras.
        final Intent intent = new Intent(_ctx, WassupActivity.class);

        intent.putExtra(TABLET_MODE, isTabletDevice(_ctx));

        return intent;
    }

    /**
     * Return the configuration of the API
     */
    public static ClientAuthenticationConfigImpl getConfiguration() {
        return CONF;
    }

    /**
     * Get the current identity managed by the client API
     */
    public static LowLevelAuthenticationIdentity getCurrentIdentity() {
        return AuthenticationHandler.getIdentity();
    }

    /**
     * Get the error listener if it was provided outside the api
     */
    public static ClientAuthenticationApiErrorListener getErrorListener() {
        return ERROR_OR_USER_CANCEL_LISTENER;
    }

    /**
     * Get the TF features listener
     */
    public static ClientAuthenticationApiTFFeaturesListener getTFFeaturesListener() {
        return FEATURES_LISTENER;
    }

    private Boolean isPuloRequired() {
        // False when no configuration exists, when the configuration does not ask for the
        // primary-account login, or when the network check fails. Callers then launch the UI
        // directly.
        return CONF != null && CONF.hasLoginWithLiveboxPrimaryAccount() && NetworkChecker.Companion.isInternetReachable(_ctx);
    }

    /**
     * Determine if the specified context is a tablet device or not
     *
     * @param context
     * @return true if it is a tablet device, otherwise false
     */
    public static boolean isTabletDevice(Context context) {
        final Resources resources = context.getResources();
        final Configuration configuration = resources.getConfiguration();

        // Uses the smallest width in dp, which does not change with orientation. A 600dp tablet
        // gives true in both orientations and a 411dp phone gives false. The context must be
        // non-null.
        return configuration.smallestScreenWidthDp >= 600;
    }

    public void checkRalviRexAvailability(String username, final String originurl, final ClientAuthenticationApiRalviRexListener listener)
            throws ClientAuthenticationApiException {

        // Adapts the low-level listener to the client one, forwarding only the available and
        // unavailable results and ignoring the start and error callbacks. The unavailable case
        // adds the originurl captured from this call and the error message.
        LowLevelRalviRexAvailableListener low_level = new LowLevelRalviRexAvailableListener() {
            @Override
            public void onRalviRexAuthentError(@NotNull String id, @NotNull LowLevelRalviRexErrorData errorData) {

            }

            @Override
            public void onRalviRexAuthentStart(@NotNull String msisdn, @NotNull LowLeveLRalviRexPollingData pollingData) {

            }
            @Override
            public void onRalviRexAvailable(@NotNull String id, @NotNull String url) {
                listener.onRalviRexAvailable(id, url);
            }

            @Override
            public void onRalviRexUnAvailable(@NotNull String id, @NotNull LowLevelRalviRexErrorData errorData) {
                listener.onRalviRexUnAvailable(id, originurl, errorData.getMessage());
            }
        };
        SsoAuthFlow.Companion.checkRalviRex(CONF, this._ctx, low_level, listener, username, originurl);
    }

    public ClientAuthenticationApiConfiguration createAuthenticationConfiguration()
            throws ClientAuthenticationApiException {
        // Returns the shared configuration rather than a new one, so changes made to it apply to
        // every instance.
        return CONF;
    }

    public void forceUpdate(LowLevelAuthenticationIdentity identity, ClientAuthenticationApiListener listener) throws ClientAuthenticationApiException{
        SsoAuthFlow.Companion orchestrator = SsoAuthFlow.Companion;
        // Re-runs authentication for the given identity, passing the tablet flag computed from the
        // context.
        orchestrator.authenticateWithIdentity(CONF, _ctx, listener, ClientAuthenticationApiImplTwoScreen.isTabletDevice(_ctx), identity);
    }

    public String getApiVersion() {
        return highlevelversion;
    }

    public ClientAuthenticationApiConfiguration getAuthenticationConfiguration()
            throws ClientAuthenticationApiException {
        return CONF;
    }

    public LowLevelAuthenticationIdentity getCurrentSessionIdentity()
            throws ClientAuthenticationApiException {
        return getCurrentIdentity();
    }

    public String[] getEmailsOrTelsOfSsoIdentities()
            throws ClientAuthenticationApiException {
        new TimestampProbe();
        return SsoStorageAccess.Accessor.getSsoEmailsOrTels(CONF, _ctx);
    }

    public String[] getEmailsOrTelsOfStoredIdentities()
            throws ClientAuthenticationApiException {
        new TimestampProbe();
        return SsoStorageAccess.Accessor.getStoredEmailsOrTels(CONF, _ctx);
    }

    public HttpCookie getHttpCookieOfIdentity(final LowLevelAuthenticationIdentity identity) throws ClientAuthenticationApiException {
        HttpCookie result = null;

        // Without both a cookie name and a cookie value, the method returns null rather than a
        // partial cookie.
        if (identity != null && identity.getCookieName() != null
                && identity.getCookieValue() != null) {
            result = new HttpCookie(identity.getCookieName(),
                    identity.getCookieValue());
            if (identity.getCookieDomain() != null) {
                result.setDomain(identity.getCookieDomain());
            }
            if (identity.getCookiePath() != null) {
                result.setPath(identity.getCookiePath());
            }
            // The cookie is always marked secure. HttpOnly is set only from API 24 (N), where
            // HttpCookie.setHttpOnly is available on Android.
            result.setSecure(true);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                result.setHttpOnly(true);
            }

            try {
                // Without an expiry string no max age is set, and the cookie keeps HttpCookie's
                // default of -1, meaning it lasts only for the session.
                if (identity.getCookieExpiryDate() != null) {

                    DateFormat df = new SimpleDateFormat(DATE_FORMAT);
                    df.setTimeZone(TimeZone.getTimeZone("GMT"));
                    long expiry = df.parse(identity.getCookieExpiryDate()).getTime();
                    // Computes the max age in seconds from now; an expiry 90,000 ms ahead gives
                    // 90. Zero or negative values, and values at or above Integer.MAX_VALUE, are
                    // rejected before the int cast.
                    long cookieMaxAge = (expiry - System.currentTimeMillis()) / 1000;
                    if (cookieMaxAge <= 0) {
                        throw new ClientAuthenticationApiException(
                                "cookie max age <0, Android device set with wrong time ?");
                    }else if (cookieMaxAge >= Integer.MAX_VALUE){
                        throw new ClientAuthenticationApiException(
                                "cookie max age too big, greater than max int.");
                    }
                    result.setMaxAge((int) cookieMaxAge);
                }
            } catch (Exception e) {
                // Also catches the range exceptions thrown above, so every failure here surfaces
                // with the "cookie date parsing issue:" prefix followed by the original message.
                throw new ClientAuthenticationApiException(
                        "cookie date parsing issue:" + e.getMessage());
            }
        }
        return result;
    }

    public String getLastKnownError() throws ClientAuthenticationApiException {
        return AuthenticationHandler.getErrorMessage();
    }

    public LowLevelAuthenticationIdentity getLastStoredIdentity()
            throws ClientAuthenticationApiException {
        new TimestampProbe();
        return SsoStorageAccess.Accessor.getLastStoredIdentity2(CONF, _ctx);
    }

    public LowLevelAuthenticationIdentity getStoredIdentity(String login)
            throws ClientAuthenticationApiException {
        new TimestampProbe();
        return SsoStorageAccess.Accessor.loadIdentity(CONF, _ctx, login);
    }

    public String getUserPasswordOfLastSuccessFulAuthentication()
            throws ClientAuthenticationApiException {
        String result = null;
        String className = _ctx.getPackageName();

        // Only a host package whose name starts with this prefix receives the stored login; any
        // other caller gets null.
        if (className.startsWith("com.orange")) {
            result = AuthenticationHandler.getStoredLogin();
        }
        return result;
    }

    public void removeAuthenticationApiListener(
            ClientAuthenticationApiListener listener)
            throws ClientAuthenticationApiException {
        // Delegates to SsoAuthFlow and leaves the ListenerRegistry entry for this uid in place.
        SsoAuthFlow.Companion.removeListeners(CONF, _ctx, listener, isTabletDevice(_ctx));
    }

    public void removeStoredIdentity(String login)
            throws ClientAuthenticationApiException {
        SsoStorageAccess.Accessor.removeStoredIdentity2(CONF, _ctx, login);
    }

    public void setAnalyticsListener(
            ClientAuthenticationApiAnalyticsListener listener) {
        ANALYTICS_LISTENER = listener;
    }

    public void setAuthenticationConfiguration(
            ClientAuthenticationApiConfiguration configuration)
            throws ClientAuthenticationApiException {
        // The configuration must be a ClientAuthenticationConfigImpl, or the cast throws
        // ClassCastException. It replaces the shared configuration for all instances.
        CONF = (ClientAuthenticationConfigImpl) configuration;
    }

    public void setAuthenticationErrorListener(
            ClientAuthenticationApiErrorListener listener) {
        ERROR_OR_USER_CANCEL_LISTENER = listener;
    }

    public void setNewCookieValueForIdentity(
            LowLevelAuthenticationIdentity identity, String cookieValue) {
        SsoStorageAccess.Accessor.storeNewCookie(CONF, _ctx, identity, cookieValue);
    }

    public void setTFFeaturesListener(
            ClientAuthenticationApiTFFeaturesListener listener) {
        FEATURES_LISTENER = listener;
    }

    public void signInEnforcement(String login,
                                  ClientAuthenticationApiListener listener)
            throws ClientAuthenticationApiException {
        Intent i = getAuthenticationUIIntent();
        i.putExtra("CALLER_PID", _pid);
        // Passes the login to the UI; unlike signInWithUI, this path never runs the pulo step.
        i.putExtra(LOGIN_ENFORCED, login);
        // Needed because _ctx may not be an Activity, and Android requires a new task when an
        // activity is started from a non-Activity context.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Registered before the launch so the UI can look the listener up by the CALLER_PID it
        // receives.
        ListenerRegistry.putListener(_pid, listener);
        _ctx.startActivity(i);
    }

    public void signInSilentlyUsingLastIdentity(
            ClientAuthenticationApiListener listener)
            throws ClientAuthenticationApiException {
        new TimestampProbe();
        // Silent sign-in with the last stored identity. No UI or registry entry is involved, and
        // results go straight to the given listener.
        SsoAuthFlow.Companion.authenticateWithLastIdentity(CONF, _ctx, listener, isTabletDevice(_ctx));
    }

    public void signInSilentlyUsingStoredIdentity(String login,
                                                  ClientAuthenticationApiListener listener)
            throws ClientAuthenticationApiException {
        new TimestampProbe();
        SsoAuthFlow.Companion.authenticateWithGivenLogin(CONF, _ctx, listener, isTabletDevice(_ctx), login);
    }

    public void signInWithUI(ClientAuthenticationApiListener listener)
            throws ClientAuthenticationApiException {
        Intent i = getAuthenticationUIIntent();
        i.putExtra("CALLER_PID", _pid);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ListenerRegistry.putListener(_pid, listener);

        // With the pulo step, the launch happens inside that authentication's callback, so the UI
        // starts only after it finishes.
        if (isPuloRequired())
            authenticateAndRetrievePulo(null, null, NO_REQUEST_CODE, i);
        else
            _ctx.startActivity(i);
    }

    public void signOut() throws ClientAuthenticationApiException {
        // Hands sign-out of the last identity to SsoAuthFlow, using the shared configuration.
        SsoAuthFlow.Companion.logoutLastIdentity(CONF, _ctx);
    }

    public void startActivityForResult(Activity activity, int requestCode)
            throws ClientAuthenticationApiException {
        Intent i = getAuthenticationUIIntent();
        i.putExtra("CALLER_PID", _pid);
        // In result mode the outcome returns through the caller's onActivityResult, so no NEW_TASK
        // flag is set and the no-op listener occupies the registry slot.
        i.putExtra(START_ACTIVITY_FOR_RESULT_MODE, true);
        ListenerRegistry.putListener(_pid, _fake);

        // With a null activity and no pulo step, nothing is launched.
        if (isPuloRequired())
            authenticateAndRetrievePulo(activity, null, requestCode, i);
        else if (activity != null)
            activity.startActivityForResult(i, requestCode);
    }

    @Override
    public void startActivityForResult(Fragment fragment, int requestCode)
            throws ClientAuthenticationApiException {
        Intent i = getAuthenticationUIIntent();
        i.putExtra("CALLER_PID", _pid);
        i.putExtra(START_ACTIVITY_FOR_RESULT_MODE, true);
        ListenerRegistry.putListener(_pid, _fake);

        // Same flow as the Activity variant, except that the fragment receives the result.
        if (isPuloRequired())
            authenticateAndRetrievePulo(null, fragment, requestCode, i);
        else if (fragment != null)
            fragment.startActivityForResult(i, requestCode);
    }

    private class TimestampProbe {

        public TimestampProbe() {
            System.currentTimeMillis();
        }
    }
}
