/*
 * Implements the low-level authentication API on a single Volley request queue that every instance
 * of this class shares. Each authenticate entry point resolves credentials or a stored identity
 * and hands them to startAuthentication, which builds the request and sends it through sendRequest
 * after certificate pinning is installed. Results come back through response listener objects that
 * call the protected notify and store methods, which fan out to the registered listeners. The
 * RalviRex flow runs in a set order: ralviRexAvailable, then ralviRexAuhentication, then
 * startRalviRexAuthentication, which keeps pollingData and posts delayed polls on a Handler until
 * ralviRexCancel clears it. Identities live in two places, the IdentityHandler store and the
 * IdentityPersister backup, and stale entries are pruned whenever they are read.
 */
package com.orange.authentication.lowLevelApi.impl;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationApi;
import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationApiErrorData;
import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationCPListener;
import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationConfiguration;
import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationIdentity;
import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationListener;
import com.orange.authentication.lowLevelApi.api.LowLevelEnforcementType;
import com.orange.authentication.lowLevelApi.api.LowLevelRalviRexAvailableListener;
import com.orange.authentication.lowLevelApi.api.LowLevelRalviRexErrorData;
import com.orange.authentication.lowLevelApi.api.SsoUserGivenLogin;
import ralvirex.ApiError;
import ralvirex.AuthEndpoint;
import ralvirex.AuthRequest;
import ralvirex.RalviRexRequest;
import ralvirex.PollingData;
import ralvirex.RequestParams;
import ralvirex.WtParams;
import com.android.volley.toolbox.Volley;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Requests are tagged with the caller's requestId, so cancelOngoingAuthenticationRequest can
 * cancel them. Polls are the exception: they carry the fixed tag "mcAuthenticatePoolingId".
 * Listener lists are copied before each notification, so a callback may add or remove listeners
 * without disturbing the loop that is running.
 */
public class LowLevelAuthenticationUsingVolley implements LowLevelAuthenticationApi {

    /**
     * Read on almost every call for the platform name, the country code and the request
     * parameters, so it must be non-null except where getLowLevelApiVersion checks for null.
     */
    private LowLevelAuthenticationConfiguration configuration;
    private Context context;
    /**
     * Static, so all instances enqueue on and cancel from the same queue. It is created once by
     * getRequestQueue.
     */
    private static RequestQueue requestQueue = null;
    /**
     * Timeout of 3 * 1000 = 3000 ms with 0 retries, so a slow authentication fails after one
     * attempt of about 3 seconds. The 2f backoff multiplier never applies because there is no
     * retry.
     */
    private static DefaultRetryPolicy authRetryPolicy = new DefaultRetryPolicy(3 * 1000, 0, 2f);
    /**
     * Same values as authRetryPolicy, but used for the RalviRex JSON requests and the polls.
     */
    private static DefaultRetryPolicy requestRetryPolicy = new DefaultRetryPolicy(3 * 1000, 0, 2f);
    /**
     * Raw list of LowLevelAuthenticationListener. Entries are unique and non-null because
     * addListener checks both.
     */
    private ArrayList authListeners;
    /**
     * Raw list of LowLevelRalviRexAvailableListener, kept unique and non-null by
     * addRalviRexAvailableListener.
     */
    private ArrayList ralviRexListeners;
    /**
     * Set by notifyAuthenticationSuccess. Cleared whenever an identity with the same hash is
     * removed or disconnected, and on sign-out or shutdown.
     */
    private LowLevelAuthenticationIdentityImpl currentIdentity = null;
    /**
     * Passed to the pinning installer on every sendRequest. It stays null until
     * setCertificatePinningListener is called.
     */
    private LowLevelAuthenticationCPListener cpListener = null;
    /**
     * Non-null only between startRalviRexAuthentication and ralviRexCancel. The posted poll
     * runnable checks it when it fires.
     */
    private PollingData pollingData;
    /**
     * Created on first use by schedulePolling, so it binds to the Looper of the thread that first
     * schedules a poll.
     */
    private Handler handler;

    public LowLevelAuthenticationUsingVolley(final Context context, final LowLevelAuthenticationConfiguration configuration) {
        // The static queue is shared, so a second instance reuses the queue created for the first.
        this.requestQueue = LowLevelAuthenticationUsingVolley.getRequestQueue(context);
        this.context = context;
        this.configuration = configuration;
        authListeners = new ArrayList();
        ralviRexListeners = new ArrayList();

        currentIdentity = null;
        cpListener = null;

    }

    /**
     * Synchronized so two constructors running at once cannot each build a queue. It uses the
     * application context, so the shared queue keeps no reference to the Context passed in.
     */
    private static synchronized RequestQueue getRequestQueue(final Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Refines only INVALIDCREDENTIALS errors whose message contains a parsable WTResponse. Any
     * other error is returned unchanged. For example, parsed {"NOT_COMPLIANT", "loc"} gives
     * PASSWORDNOTCOMPLIANT with message "loc".
     */
    private LowLevelAuthenticationApiErrorData mapErrorData(LowLevelAuthenticationApiErrorData errorData) {
        if (errorData.getType().equals(LowLevelAuthenticationApiErrorData.INVALIDCREDENTIALS.getType())) {
            if (errorData.get_message() != null) {
                final String wtErrorMessage = errorData.get_message();
                // Null means the message held no WTResponse, or no recognised code, or failed to
                // parse. In that case the original error is kept.
                String[] params = parseWtError(wtErrorMessage);
                if (params != null) {
                    final String error = params[0];
                    final String message = params[1];
                    if (error.equals("BLACK_LISTED")) {
                        errorData = LowLevelAuthenticationApiErrorData.BLACKLISTED;
                    } else if (error.equals("TEMPORARY_PWD_EXPIRED")) {
                        errorData = LowLevelAuthenticationApiErrorData.EXPIREDTEMPORARYPASSWORD;
                        errorData.set_message(error);
                        return errorData;
                    } else if (error.equals("NOT_COMPLIANT")) {
                        errorData = LowLevelAuthenticationApiErrorData.PASSWORDNOTCOMPLIANT;
                    } else {
                        errorData = LowLevelAuthenticationApiErrorData.TEMPORARYPASSWORD;
                    }
                    errorData.set_message(message);
                }
            }
        }
        return errorData;
    }

    /**
     * Posts one delayed poll. period is in seconds, so period 5 fires after 5 * 1000 = 5000 ms.
     * The poll's response listener is what can ask for the next one, through reschedulePolling.
     */
    private void schedulePolling(final int period, final String requestId, final LowLevelEnforcementType type) {
        if (handler == null) {
            handler = new Handler();
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // pollingData is read when the runnable fires, not when it is posted.
                // ralviRexCancel nulls it, which turns an already-posted poll into a no-op,
                // because cancelAll cannot reach a runnable that has not yet queued its request.
                if (pollingData != null) {
                    // Each poll sends the stored long cookie and login, and targets pollingData's
                    // path on the cookie domain derived from the request URL.
                    final AuthOrigin origin = new AuthOrigin(AuthOrigin.MOBILE_CONNECT);
                    final RequestParams requestParams = new RequestParams(context, configuration, origin, pollingData.getPath());
                    final IdentityResponseListener2 listener = new IdentityResponseListener2(LowLevelAuthenticationUsingVolley.this, configuration, origin, AuthHelpers.Helpers.getCookieDomain(requestParams.getUrl()), pollingData.getLongCookie(), null, pollingData.getLogin(), requestId, type);
                    final Request<JSONObject> request = new RalviRexRequest(requestParams, listener, listener);
                    // The tag is the requestId passed in, which is always
                    // "mcAuthenticatePoolingId" for polls. That lets ralviRexCancel drop
                    // queued polls by tag.
                    request.setTag(requestId);
                    request.setRetryPolicy(requestRetryPolicy);
                    requestQueue.add(request);
                }
            }
        }, period * 1000);
    }

    /**
     * Builds the WT authentication request shared by every entry point. update decides whether the
     * password is handed to the response listener. forceUpdate resends only the stored cookie and
     * drops the token. storedIdentity must be non-null because it is read unconditionally.
     */
    private void startAuthentication(final String requestId, final AuthOrigin autOrigin, final boolean disconnected, final boolean stayConnected, final String userLogin, final String msisdn, final String email, final String password, final LowLevelAuthenticationIdentityImpl storedIdentity, final boolean update, final boolean forceUpdate, final LowLevelEnforcementType enforcementType) {

        //build cookie
        final StringBuffer cookie = new StringBuffer();
        String cookies = null;
        // A forced update sends the bare pair, for example "SID=abc", even when a token exists.
        if (forceUpdate) {
            cookie.append(storedIdentity.getCookieName() + "=" + storedIdentity.getCookieValue());
            cookies = cookie.toString();
        } else if (storedIdentity.getToken() == null && storedIdentity.getCookieValue() != null) {
            if (storedIdentity.getCookieExpiryDate() != null) {
                cookie.append(storedIdentity.getCookieName() + "=" + storedIdentity.getCookieValue());
                cookie.append(";");
                cookie.append(" Domain=" + storedIdentity.getCookieDomain());
                cookie.append(";");
                cookie.append(" Expires=" + storedIdentity.getCookieExpiryDate());
                cookie.append(";");
                cookie.append(" Path=" + storedIdentity.getCookiePath());
                cookies = cookie.toString();
            }
        }

        Boolean stayConnectedLocal = stayConnected;
        if (enforcementType == LowLevelEnforcementType.enforcednocookie || enforcementType == LowLevelEnforcementType.enforcedwithcookie) {
            stayConnectedLocal = false;
        }

        // With forceUpdate the token is replaced by null, so the server sees only the cookie built
        // above.
        final WtParams wtRequestParams = new WtParams(context, configuration, autOrigin, disconnected, stayConnectedLocal, msisdn, email, password, cookies, forceUpdate ? null : storedIdentity.getToken(), forceUpdate, enforcementType);

        // The login handed to the listener falls back in order: the explicit login, then msisdn,
        // then email, then null.
        String userGivenLogin = userLogin;
        if (userGivenLogin == null) {
            if (msisdn != null) {
                userGivenLogin = msisdn;
            } else if (email != null) {
                userGivenLogin = email;
            } else {
                userGivenLogin = null;
            }
        }
        String updatePassword = null;
        // Only an update passes the password on. The credential paths set update from
        // saveUserPassword, and the fingerprint paths set it to true.
        if (!update) {
            updatePassword = null;
        } else {
            updatePassword = password;
        }

        final IdentityResponseListener identityResponseListener = new IdentityResponseListener(LowLevelAuthenticationUsingVolley.this, requestId, configuration, autOrigin, wtRequestParams.getUrl(), stayConnected, userGivenLogin, storedIdentity, updatePassword, enforcementType);

        // Failures are routed through a VolleyErrorListener bound to the same requestId. The
        // request is tagged so it can be cancelled.
        final WtApiRequest wtApiRequest = new WtApiRequest(wtRequestParams, identityResponseListener, new VolleyErrorListener(LowLevelAuthenticationUsingVolley.this, requestId));
        wtApiRequest.setTag(requestId);
        wtApiRequest.setRetryPolicy(authRetryPolicy);
        sendRequest(requestId, wtApiRequest);
    }

    /**
     * Pinning is installed before every send, using the current cpListener and configuration. If
     * installation throws, the request is never queued and listeners get CERTIFICATEISSUE carrying
     * the exception message.
     */
    private void sendRequest(final String requestId, final WtApiRequest wtApiRequest) {
        try {
            PinningTrustManager.PinningUtils.install(context, cpListener, configuration);
        } catch (final Exception e) {
            LowLevelAuthenticationApiErrorData errorData = LowLevelAuthenticationApiErrorData.CERTIFICATEISSUE;
            errorData.set_message(e.getMessage());
            new VolleyErrorListener(LowLevelAuthenticationUsingVolley.this, requestId).notifyError(errorData);
            return;
        }
        requestQueue.add(wtApiRequest);
    }

    /**
     * Starts from an empty identity for the configured platform. The forceUpdate argument fills
     * startAuthentication's update parameter, while the real forceUpdate there is always false.
     */
    private void authenticateWithCredentials(final String requestId, final boolean stayConnected, final String userLogin, final boolean userLoginIsEmail, final String password, final boolean forceUpdate, final LowLevelEnforcementType enforcementType) {
        final LowLevelAuthenticationIdentityImpl storedIdentity = new LowLevelAuthenticationIdentityImpl(configuration.getLowLevelAuthenticationPlatform().name());
        final AuthOrigin origin = new AuthOrigin(AuthOrigin.CREDENTIALS);
        final String email;
        final String msisdn;
        // An email is passed through as given. A phone number has all spaces removed, so "06 12
        // 34" becomes "061234". userLogin must be non-null on that branch.
        if (userLoginIsEmail) {
            msisdn = null;
            email = userLogin;
        } else {
            email = null;
            msisdn = userLogin.replaceAll(" ", "");
        }

        startAuthentication(requestId, origin, false, stayConnected, userLogin, msisdn, email, password, storedIdentity, forceUpdate, false, enforcementType);
    }

    // Extracts the error code and lost location from a WTResponse error document
    private String[] parseWtError(final String errorMessage) {
        // Returns {label, lostLocation}, or null when anything fails. Any exception, including a
        // missing text child on a node, is swallowed by the outer catch.
        String[] parseResponse = null;
        try {
            // Anything before the first "<WTResponse" is skipped. A message without it yields null
            // straight away.
            final int index = errorMessage.indexOf("<WTResponse");
            if (index != -1) {
                final String errorXml = errorMessage.substring(index);
                final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                try {
                    // Forbidding DOCTYPE declarations keeps external entities from being resolved
                    // while parsing text from the response.
                    factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                } catch (final ParserConfigurationException ignored) {
                    // parser without this feature keeps its defaults
                }
                final Document dom = factory.newDocumentBuilder().parse(new InputSource(new StringReader(errorXml)));
                final Element docElement = dom.getDocumentElement();
                final NodeList nl = docElement.getElementsByTagName("error");
                // Zero or several error elements give null.
                if (nl != null && nl.getLength() == 1) {
                    final Node errorNode = nl.item(0);
                    if (errorNode != null) {
                        final NodeList errorFields = errorNode.getChildNodes();
                        String lostLocation = null;
                        String error = null;
                        boolean addError = false;
                        for (int j = 0; j < errorFields.getLength(); ++j) {
                            final Node childNode = errorFields.item(j);
                            if ("lostlocation".equals(childNode.getNodeName())) {
                                lostLocation = childNode.getFirstChild().getNodeValue();
                            }
                            // Each code child overwrites the label. An unrecognised code leaves
                            // addError false unless an earlier child had set it.
                            if ("code".equals(childNode.getNodeName())) {
                                if ("1010".equals(childNode.getFirstChild().getNodeValue())) {
                                    error = "TEMPORARY_PWD";
                                    addError = true;
                                } else if ("1020".equals(childNode.getFirstChild().getNodeValue())) {
                                    error = "TEMPORARY_PWD_EXPIRED";
                                    addError = true;
                                } else if ("1030".equals(childNode.getFirstChild().getNodeValue())) {
                                    error = "NOT_COMPLIANT";
                                    addError = true;
                                } else if ("221".equals(childNode.getFirstChild().getNodeValue())) {
                                    error = "BLACK_LISTED";
                                    addError = true;
                                }
                            }
                        }
                        if (addError) {
                            // Without a lostlocation child, the label is used for both elements.
                            // For example, code "1020" alone gives {"TEMPORARY_PWD_EXPIRED",
                            // "TEMPORARY_PWD_EXPIRED"}.
                            if (lostLocation == null) {
                                lostLocation = error;
                            }
                            parseResponse = new String[]{error, lostLocation};
                        }
                    }
                }
            }
        } catch (final Exception ex) {
        }
        return parseResponse;
    }

    // Drops a stored identity whose backup copy no longer exists
    private boolean removeStaleIdentity(final String hash) {
        boolean toBeRemoved = false;
        if (Build.VERSION.SDK_INT >= 23) {
            final LowLevelAuthenticationIdentityImpl identityBlockStore = (LowLevelAuthenticationIdentityImpl) IdentityPersister.backupWriter.getIdentityByHash(hash, context, configuration.getLowLevelAuthenticationPlatform().name());
            if (identityBlockStore == null) {
                // currentIdentity is cleared first, so getCurrentIdentity never returns an
                // identity that has just been deleted.
                if ((this.currentIdentity != null) && (this.currentIdentity.getHash().equals(hash))) {
                    this.currentIdentity = null;
                }
                toBeRemoved = IdentityHandler.Companion.removeIdentity(hash, context, configuration);
            }
        }
        return toBeRemoved;
    }

    /**
     * Null and duplicate listeners are ignored, so each listener is notified once per event.
     */
    @Override
    public synchronized void addListener(final LowLevelAuthenticationListener listener) {
        if (listener != null) {
            if ((authListeners != null) && (!authListeners.contains(listener))) {
                authListeners.add(listener);
            }
        }
    }

    @Override
    public void addRalviRexAvailableListener(final LowLevelRalviRexAvailableListener listener) {
        if (listener != null) {
            if ((ralviRexListeners != null) && (!ralviRexListeners.contains(listener))) {
                ralviRexListeners.add(listener);
            }
        }
    }

    @Override
    public void authenticateImplicitlyWithLiveBoxCollective(final String requestId, final boolean stayConnected) {

        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Counts as Wi-Fi only when the active network exists and reports TYPE_WIFI. No
        // connectivity service or no active network takes the error branch.
        final boolean isWiFi = cm != null && cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI;

        if (isWiFi) {
            final LowLevelAuthenticationIdentityImpl storedIdentity = new LowLevelAuthenticationIdentityImpl(configuration.getLowLevelAuthenticationPlatform().name());
            // Sends no login, phone, email or password, so the request carries only the implicit
            // origin and the stay-connected flag.
            startAuthentication(requestId, new AuthOrigin(AuthOrigin.IMPLICIT), false, stayConnected, null, null, null, null, storedIdentity, false, false, LowLevelEnforcementType.none);
        } else {
            final LowLevelAuthenticationApiErrorData errorData = LowLevelAuthenticationApiErrorData.NOTREACHABLE;
            // The error is reported through the same listener path a failed request would use, so
            // callers handle both the same way.
            errorData.set_message("implicit livebox authentication only available on wifi network");
            new VolleyErrorListener(LowLevelAuthenticationUsingVolley.this, requestId).notifyError(errorData);
        }
    }

    @Override
    public void authenticateWithEmailAndFingerPrint(final String requestId, final boolean stayConnected, final String email, final LowLevelEnforcementType enforcementType) {
        if (FingerPrintProvider.getProvider(context) == null) {
            final LowLevelAuthenticationApiErrorData errorData = LowLevelAuthenticationApiErrorData.NOLOCALUSERSTORAGE;
            errorData.set_message("no sso provider with fingerprint for this account");
            new VolleyErrorListener(LowLevelAuthenticationUsingVolley.this, requestId).notifyError(errorData);
        } else {
            final String password = FingerPrintManager.getFingerPrintLogin(email, context, configuration.getCountryCode());
            if (password != null) {
                authenticateWithCredentials(requestId, stayConnected, email, true, password, true, enforcementType);
            } else {
                final LowLevelAuthenticationApiErrorData errorData = LowLevelAuthenticationApiErrorData.NOAUTHENTICATEDUSER;
                errorData.set_message("no fingerprint registred for this account");
                new VolleyErrorListener(LowLevelAuthenticationUsingVolley.this, requestId).notifyError(errorData);
            }
        }
    }

    @Override
    public void authenticateWithEmailAndPassword(final String requestId, final boolean stayConnected, final String email, final String password, final boolean saveUserPassword, final LowLevelEnforcementType enforcementType) {
        // saveUserPassword becomes update in startAuthentication, which controls whether the
        // password is passed to the response listener.
        authenticateWithCredentials(requestId, stayConnected, email, true, password, saveUserPassword, enforcementType);
    }

    @Override
    public void authenticateWithLastStoredIdentity(final String requestId) {

        // Returns null when there is no active identity, or when the active identity was stale and
        // has just been pruned.
        final LowLevelAuthenticationIdentityImpl storedIdentity = (LowLevelAuthenticationIdentityImpl) getLastStoredIdentity();

        if (storedIdentity != null) {
            final AuthOrigin origin = new AuthOrigin(storedIdentity.getOrigin());
            // Reuses the identity's own origin. It is sent as disconnected and stay-connected,
            // with no credentials, relying on the stored token or cookie.
            startAuthentication(requestId, origin, true, true, null, null, null, null, (LowLevelAuthenticationIdentityImpl) storedIdentity, false, false, LowLevelEnforcementType.none);
        } else {
            final LowLevelAuthenticationApiErrorData errorData = LowLevelAuthenticationApiErrorData.USERNOTFOUNDINSHAREDSTORAGE;
            errorData.set_message("Unable to authenticate with last stored identity, no stored identity available");
            new VolleyErrorListener(LowLevelAuthenticationUsingVolley.this, requestId).notifyError(errorData);
        }
    }

    @Override
    public void authenticateWithMsisdnAndFingerPrint(final String requestId, final boolean stayConnected, final String msisdn, final LowLevelEnforcementType enforcementType) {
        if (FingerPrintProvider.getProvider(context) == null) {
            final LowLevelAuthenticationApiErrorData errorData = LowLevelAuthenticationApiErrorData.NOLOCALUSERSTORAGE;
            errorData.set_message("no sso provider with fingerprint for this account");
            new VolleyErrorListener(LowLevelAuthenticationUsingVolley.this, requestId).notifyError(errorData);
        } else {
            final String password = FingerPrintManager.getFingerPrintLogin(msisdn, context, configuration.getCountryCode());
            if (password != null) {
                authenticateWithCredentials(requestId, stayConnected, msisdn, false, password, true, enforcementType);
            } else {
                final LowLevelAuthenticationApiErrorData errorData = LowLevelAuthenticationApiErrorData.NOAUTHENTICATEDUSER;
                errorData.set_message("no fingerprint registred for this account");
                new VolleyErrorListener(LowLevelAuthenticationUsingVolley.this, requestId).notifyError(errorData);
            }
        }
    }

    @Override
    public void authenticateWithMsisdnAndPassword(final String requestId, final boolean stayConnected, final String msisdn, final String password, final boolean saveUserPassword, final LowLevelEnforcementType enforcementType) {
        // Same path as the email variant, except that spaces are stripped from the number.
        authenticateWithCredentials(requestId, stayConnected, msisdn, false, password, saveUserPassword, enforcementType);
    }

    @Override
    public void authenticateWithSsoIdentity(final String ssoUserGivenLogin, final String requestId) {
        // Reads the backup store directly with no stale check. The SSO login is forwarded as the
        // user-given login.
        final LowLevelAuthenticationIdentityImpl storedIdentity = (LowLevelAuthenticationIdentityImpl) IdentityPersister.backupWriter.getIdentity(ssoUserGivenLogin, context, configuration.getLowLevelAuthenticationPlatform().name());

        if (storedIdentity != null) {
            final AuthOrigin origin = new AuthOrigin(storedIdentity.getOrigin());
            startAuthentication(requestId, origin, true, true, ssoUserGivenLogin, null, null, null, (LowLevelAuthenticationIdentityImpl) storedIdentity, false, false, LowLevelEnforcementType.none);
        } else {
            final LowLevelAuthenticationApiErrorData errorData = LowLevelAuthenticationApiErrorData.USERNOTFOUNDINSHAREDSTORAGE;
            errorData.set_message("Unable to authenticate with sso identity, identity not found");
            new VolleyErrorListener(LowLevelAuthenticationUsingVolley.this, requestId).notifyError(errorData);
        }

    }

    @Override
    public void authenticateWithStoredIdentity(final String identityGivenLogin, final String requestId) {

        // Goes through getStoredIdentity, so a stale entry is pruned and treated as not found.
        final LowLevelAuthenticationIdentityImpl storedIdentity = (LowLevelAuthenticationIdentityImpl) getStoredIdentity(identityGivenLogin);

        if (storedIdentity != null) {
            final AuthOrigin origin = new AuthOrigin(storedIdentity.getOrigin());
            startAuthentication(requestId, origin, true, true, null, null, null, null, (LowLevelAuthenticationIdentityImpl) storedIdentity, false, false, LowLevelEnforcementType.none);
        } else {
            final LowLevelAuthenticationApiErrorData errorData = LowLevelAuthenticationApiErrorData.USERNOTFOUNDINSHAREDSTORAGE;
            errorData.set_message("Unable to authenticate with stored identity, identity not found");
            new VolleyErrorListener(LowLevelAuthenticationUsingVolley.this, requestId).notifyError(errorData);
        }

    }

    @Override
    public void cancelOngoingAuthenticationRequest(final String requestId) {
        // Cancels only queued requests whose tag equals requestId. A poll runnable that has not
        // fired yet is unaffected.
        requestQueue.cancelAll(requestId);
    }

    /**
     * Called after a poll to queue the next one. It uses the period rather than the initial delay,
     * and does nothing once ralviRexCancel has cleared pollingData.
     */
    protected void reschedulePolling(final LowLevelEnforcementType type) {
        if (pollingData != null) {
            schedulePolling(pollingData.getPeriod(), "mcAuthenticatePoolingId", type);
        }
    }

    @Override
    public void forceUpdate(final String requestId, final LowLevelAuthenticationIdentity identity) {

        if (identity != null) {
            final LowLevelAuthenticationIdentity storedIdentity = getStoredIdentity(identity.getUserGivenLogin());
            // Stay-connected is kept only if an identity for that login is still stored.
            // getStoredIdentity may prune it first, giving false.
            boolean stayConnected = storedIdentity != null;
            // The identity passed in is cast to the implementation class and used as the stored
            // identity, so it must be a LowLevelAuthenticationIdentityImpl.
            startAuthentication(requestId, new AuthOrigin(identity.getOrigin()), false, stayConnected, identity.getUserGivenLogin(), null, null, null, (LowLevelAuthenticationIdentityImpl) identity, false, true, LowLevelEnforcementType.none);

        } else {
            final LowLevelAuthenticationApiErrorData errorData = LowLevelAuthenticationApiErrorData.FORCEUPDATEFAILED;
            errorData.set_message("Unable to update identity, no identity provided");
            new VolleyErrorListener(LowLevelAuthenticationUsingVolley.this, requestId).notifyError(errorData);
        }
    }

    /**
     * Marks the identity for auto-refresh and starts its timer. All identities are deactivated
     * before the new one is stored, so that deactivation cannot touch the identity written after
     * it.
     */
    protected void storeIdentity(final LowLevelAuthenticationIdentityImpl storedIdentity) {
        storedIdentity.setAutoRefresh(true);
        storedIdentity.setStartTimer();
        IdentityHandler.Companion identityStore = IdentityHandler.Companion;
        identityStore.deactivateIdentities(context);
        identityStore.storeIdentity(context, configuration, storedIdentity);
    }

    @Override
    public LowLevelAuthenticationIdentity getCurrentIdentity() {
        return currentIdentity;
    }


    @Override
    public String[] getEmailsOrTelsOfSsoIdentities() {
        // Reads the backup store as is, with no stale pruning.
        return IdentityPersister.backupWriter.getEmailsOrTels(context, configuration);
    }


    @Override
    public String[] getEmailsOrTelsOfStoredIdentities() {

        String[] list = null;
        IdentityHandler.Companion identityStore = IdentityHandler.Companion;
        list = identityStore.getStoredLogins(context, configuration);

        // Each stored login is kept only if its identity still has a backup copy. Pruned entries
        // are deleted from the store as a side effect.
        if (list != null) {
            final List<String> clearedList = new ArrayList<>();
            for (final String identityGivenLogin : list) {

                final LowLevelAuthenticationIdentityImpl storedIdentity = (LowLevelAuthenticationIdentityImpl) identityStore.getIdentityByGivenLogin(identityGivenLogin, context, configuration.getCountryCode());
                boolean toBeRemoved = removeStaleIdentity(storedIdentity.getHash());
                if (!toBeRemoved) {
                    clearedList.add(identityGivenLogin);
                }
            }
            // An empty result is returned as null, not as an empty array.
            list = (clearedList != null && clearedList.isEmpty()) ? null : clearedList.toArray(new String[0]);
        }

        return list;
    }

    @Override
    public LowLevelAuthenticationIdentity getLastStoredIdentity() {
        LowLevelAuthenticationIdentityImpl identity = null;

        IdentityHandler.Companion identityStore = IdentityHandler.Companion;
        identity = (LowLevelAuthenticationIdentityImpl) identityStore.getActiveIdentity(context);
        boolean toBeRemoved = false;
        if (identity != null) {
            toBeRemoved = removeStaleIdentity(identity.getHash());
            if (toBeRemoved) {
                identity = null;
            }
        }
        return identity;
    }

    @Override
    public String getLowLevelApiVersion() {
        // "all" is returned only when no configuration was supplied.
        return configuration != null ? configuration.getLowLevelApiVersion() : "all";
    }

    /**
     * Linear scan that stops at the first exact, case-sensitive login match. Returns null when
     * there are no accounts or no match.
     */
    @Override
    public String getSsoAdditonalInfo(@NotNull final String ssoUserGivenLogin) {
        boolean info_stop = false;
        int counter = 0;
        String info = null;
        SsoUserGivenLogin[] accounts = IdentityPersister.backupWriter.getUserGivenLogins(context, configuration);
        if (accounts != null) {
            while (info_stop == false && counter < accounts.length) {
                SsoUserGivenLogin current = accounts[counter];
                if (current.getUserGivenLogin().equals(ssoUserGivenLogin)) {
                    info_stop = true;
                    info = current.getAdditionalInfo();
                }
                counter++;
            }
        }
        return info;
    }

    @Override
    public LowLevelAuthenticationIdentity getStoredIdentity(final String identityGivenLogin) {

        LowLevelAuthenticationIdentityImpl identity = null;

        IdentityHandler.Companion identityStore = IdentityHandler.Companion;
        // The lookup is keyed by login and country code. A hit with no backup copy is removed and
        // reported as null.
        identity = (LowLevelAuthenticationIdentityImpl) identityStore.getIdentityByGivenLogin(identityGivenLogin, context, configuration.getCountryCode());
        boolean toBeRemoved = false;
        if (identity != null) {
            toBeRemoved = removeStaleIdentity((identity).getHash());
            if (toBeRemoved) {
                identity = null;
            }
        }
        return identity;
    }

    @Override
    public String getUserAgent(final Context context) {
        return AuthHelpers.Helpers.buildUserAgent(context);
    }

    @Override
    public SsoUserGivenLogin[] getUserGivenLoginsOfSsoIdentities() {
        return IdentityPersister.backupWriter.getUserGivenLogins(context, configuration);
    }

    /**
     * Each listener gets the result of mapErrorData, so refined error types reach listeners
     * instead of the generic INVALIDCREDENTIALS.
     */
    protected void notifyAuthenticationFailure(final String requestId, final LowLevelAuthenticationApiErrorData errorData) {
        // Iterating over a copy lets a callback remove itself or add listeners without affecting
        // this loop.
        final ArrayList tmp = new ArrayList();
        tmp.addAll(authListeners);
        for (int i = 0, n = tmp.size(); i < n; i++) {
            ((LowLevelAuthenticationListener) tmp.get(i)).onAuthenticationFailure(requestId, mapErrorData(errorData));
        }
    }

    /**
     * Same copy-then-iterate pattern as the authentication notifications, over the RalviRex
     * listeners.
     */
    protected void notifyRalviRexUnavailable(final String requestId, final LowLevelRalviRexErrorData errorData) {
        final ArrayList tmp = new ArrayList();
        tmp.addAll(ralviRexListeners);
        for (int i = 0, n = tmp.size(); i < n; i++) {
            ((LowLevelRalviRexAvailableListener) tmp.get(i)).onRalviRexUnAvailable(requestId, errorData);
        }
    }

    @Override
    public boolean isFingerPrintAvailable(final String userLogin) {
        return FingerPrintManager.isAvailable(userLogin, context, configuration);
    }

    @Override
    public boolean isLocalyConnected(final @NotNull String identityGivenLogin) {
        // Both branches below overwrite this value.
        boolean connected = true;

        // On API 23 and above, a login counts as connected only when it is found in both stores
        // and the backup copy has a non-empty token.
        if (Build.VERSION.SDK_INT >= 23) {
            LowLevelAuthenticationIdentityImpl identityBlockStore = (LowLevelAuthenticationIdentityImpl) IdentityPersister.backupWriter.getIdentity(identityGivenLogin, context, configuration.getLowLevelAuthenticationPlatform().name());
            LowLevelAuthenticationIdentityImpl identitySharedStore = null;
            // The shared store is searched by hash when the backup copy has one, and otherwise by
            // login.
            identitySharedStore = (LowLevelAuthenticationIdentityImpl) (((identityBlockStore != null) && (identityBlockStore.getHash() != null)) ? IdentityHandler.Companion.getIdentityByHash(identityBlockStore.getHash(), context) : IdentityHandler.Companion.getIdentityByGivenLogin(identityGivenLogin, context, configuration.getLowLevelAuthenticationPlatform().name()));

            if ((identityBlockStore == null) && (identitySharedStore != null) && (identitySharedStore.getHash() != null)) {
                // A second chance: a backup entry that is missing by login can still be found
                // through the hash of the shared entry.
                identityBlockStore = (LowLevelAuthenticationIdentityImpl) IdentityPersister.backupWriter.getIdentityByHash(identitySharedStore.getHash(), context, configuration.getLowLevelAuthenticationPlatform().name());
            }

            connected = (identityBlockStore != null) && (identitySharedStore != null) && (!TextUtils.isEmpty(identityBlockStore.getToken()));
        } else {
            // Below API 23 only the shared store is used, and a non-empty cookie value counts as
            // connected.
            final LowLevelAuthenticationIdentityImpl identity = (LowLevelAuthenticationIdentityImpl) IdentityHandler.Companion.getIdentityByGivenLogin(identityGivenLogin, context, configuration.getCountryCode());
            connected = (identity != null) && (!TextUtils.isEmpty(identity.getCookieValue()));
        }
        return connected;
    }

    protected void notifyAuthenticationSuccess(final String requestId, final LowLevelAuthenticationIdentityImpl liveBoxIdentityImpl) {

        // Set before listeners run, so getCurrentIdentity returns the new identity inside
        // onAuthenticationSuccess.
        currentIdentity = liveBoxIdentityImpl;
        final ArrayList tmp = new ArrayList();
        tmp.addAll(authListeners);

        for (int i = 0, n = tmp.size(); i < n; i++) {
            ((LowLevelAuthenticationListener) tmp.get(i)).onAuthenticationSuccess(requestId);
        }
    }

    /**
     * Passes on the cancel URL received for the RalviRex process unchanged.
     */
    protected void notifyRalviRexAvailable(final String requestId, final String authenticationProcessCancelUrl) {
        final ArrayList tmp = new ArrayList();
        tmp.addAll(ralviRexListeners);
        for (int i = 0, n = tmp.size(); i < n; i++) {
            ((LowLevelRalviRexAvailableListener) tmp.get(i)).onRalviRexAvailable(requestId, authenticationProcessCancelUrl);
        }
    }

    @Override
    public void ralviRexAuhentication(final String ralviRexUrl, final String msisdnToAuthenticate, final boolean forceCookie, final boolean authenticateWithEmail, final String requestId, final LowLevelEnforcementType enforcementType) {
        final AuthOrigin origin = new AuthOrigin(AuthOrigin.MOBILE_CONNECT);
        Boolean forceCookieLocal = forceCookie;
        if (enforcementType == LowLevelEnforcementType.enforcednocookie || enforcementType == LowLevelEnforcementType.enforcedwithcookie) {
            forceCookieLocal = false;
        }
        final AuthRequest authRequest = new AuthRequest(context, configuration, origin, ralviRexUrl, msisdnToAuthenticate, authenticateWithEmail ? "email" : "msisdn", forceCookieLocal, enforcementType);
        // One listener object handles both success and error for the request.
        final JsonAuthResponseListener listener = new JsonAuthResponseListener(LowLevelAuthenticationUsingVolley.this, requestId, enforcementType);
        final JsonLoginRequest jsonLoginRequest = new JsonLoginRequest(authRequest, listener, listener);
        jsonLoginRequest.setTag(requestId);
        jsonLoginRequest.setRetryPolicy(requestRetryPolicy);
        requestQueue.add(jsonLoginRequest);
    }


    @Override
    public void ralviRexAvailable(final String userLogin, final Boolean forEmail, final String requestId) {
        final AuthEndpoint endPointRequestParams = new AuthEndpoint(context, configuration, userLogin, forEmail ? "email" : "msisdn");
        final MsisdnResponseListener listener = new MsisdnResponseListener(LowLevelAuthenticationUsingVolley.this, requestId);
        // Tagged with requestId, so cancelOngoingAuthenticationRequest can drop this check too.
        final SignedJsonRequest signedJsonRequest = new SignedJsonRequest(endPointRequestParams, listener, listener);
        signedJsonRequest.setTag(requestId);
        signedJsonRequest.setRetryPolicy(requestRetryPolicy);
        requestQueue.add(signedJsonRequest);
    }

    @Override
    public void ralviRexCancel() {
        pollingData = null;
        // Only polls already in the queue are cancelled here.
        requestQueue.cancelAll("mcAuthenticatePoolingId");
    }


    /**
     * Clears any fingerprint entries under the login, the phone number and the email. It then
     * stores the password under the login alone, so only that key is left among the three.
     */
    protected void storeFingerPrintAccounts(final String login, final String password, final String finalStoreMsisdn, final String finalStoreEmail) {
        FingerPrintManager.removeFingerPrint(login, context, configuration.getCountryCode());
        FingerPrintManager.removeFingerPrint(finalStoreMsisdn, context, configuration.getCountryCode());
        FingerPrintManager.removeFingerPrint(finalStoreEmail, context, configuration.getCountryCode());
        FingerPrintManager.storeFingerPrint(login, password, context, configuration.getCountryCode());
    }

    /**
     * Forwards the ApiError unchanged to every RalviRex listener.
     */
    protected void notifyRalviRexAuthentError(final String requestId, final ApiError error) {
        final ArrayList tmp = new ArrayList();
        tmp.addAll(ralviRexListeners);
        for (int i = 0, n = tmp.size(); i < n; i++) {
            ((LowLevelRalviRexAvailableListener) tmp.get(i)).onRalviRexAuthentError(requestId, error);
        }
    }

    /**
     * Listeners learn of the start before the first poll is scheduled. pollingData is stored
     * before scheduling because the runnable reads the field, not this parameter.
     */
    protected void startRalviRexAuthentication(final String requestId, final PollingData pollingData, final LowLevelEnforcementType type) {
        final ArrayList tmp = new ArrayList();
        tmp.addAll(ralviRexListeners);
        for (int i = 0, n = tmp.size(); i < n; i++) {
            ((LowLevelRalviRexAvailableListener) tmp.get(i)).onRalviRexAuthentStart(requestId, pollingData);
        }
        this.pollingData = pollingData;
        // The first poll waits getDelay seconds. Later polls use getPeriod through
        // reschedulePolling.
        schedulePolling(pollingData.getDelay(), "mcAuthenticatePoolingId", type);
    }

    @Override
    public void removeFingerPrintAccount(final String userLogin) {
        FingerPrintManager.removeFingerPrint(userLogin, context, configuration.getCountryCode());
    }

    @Override
    public synchronized void removeListener(final LowLevelAuthenticationListener listener) {
        if (listener != null) {
            if ((authListeners != null) && (authListeners.size() > 0)) {
                authListeners.remove(listener);
            }
        }
    }

    @Override
    public void removeRalviRexAvailableListener(final LowLevelRalviRexAvailableListener listener) {
        if (listener != null) {
            if ((ralviRexListeners != null) && (ralviRexListeners.size() > 0)) {
                ralviRexListeners.remove(listener);
            }
        }
    }

    @Override
    public boolean removeSsoIdentity(final String ssoUserGivenLogin) {
        removeStoredIdentity(ssoUserGivenLogin);
        return IdentityPersister.backupWriter.removeIdentity(ssoUserGivenLogin, context, configuration.getCountryCode());
    }

    @Override
    public boolean removeStoredIdentity(final String userLogin) {
        final IdentityHandler.Companion identityStore = IdentityHandler.Companion;
        // Looks in the shared store first and falls back to the backup. Either way the removal
        // happens in the shared store, by hash.
        LowLevelAuthenticationIdentityImpl identity = (LowLevelAuthenticationIdentityImpl) identityStore.getIdentityByGivenLogin(userLogin, context, configuration.getCountryCode());

        if (identity == null) {
            identity = (LowLevelAuthenticationIdentityImpl) IdentityPersister.backupWriter.getIdentity(userLogin, context, configuration.getCountryCode());
        }

        if (identity != null) {
            if (identity.getHash() != null) {
                // currentIdentity is cleared when its hash matches the identity being removed. An
                // identity without a hash is left untouched.
                if ((this.currentIdentity != null) && (this.currentIdentity.getHash().equals(identity.getHash()))) {
                    this.currentIdentity = null;
                }
                identityStore.removeIdentity(identity.getHash(), context, configuration);
            }
        }
        return false;
    }

    @Override
    public void setCertificatePinningListener(final LowLevelAuthenticationCPListener cpListener) {
        this.cpListener = cpListener;
    }

    @Override
    public void setNewCookieValueForIdentity(final LowLevelAuthenticationIdentity identity, final String cookieValue) {
        // Both arguments must be non-null. The store is updated by hash and the in-memory identity
        // is updated too, so the two stay in step.
        if ((cookieValue != null) && (identity != null)) {
            IdentityHandler.Companion identityStore = IdentityHandler.Companion;
            identityStore.updateCookieValue(context, ((LowLevelAuthenticationIdentityImpl) identity).getHash(), cookieValue);
            ((LowLevelAuthenticationIdentityImpl) identity).updateCookieValue(cookieValue);
        }
    }

    @Override
    public void setSsoDisconnected(final String ssoUserGivenLogin) {
        if (ssoUserGivenLogin != null) {
            // Searches the backup first and falls back to the shared store, the reverse of
            // removeStoredIdentity.
            LowLevelAuthenticationIdentityImpl identity = (LowLevelAuthenticationIdentityImpl) IdentityPersister.backupWriter.getIdentity(ssoUserGivenLogin, context, configuration.getCountryCode());
            if (identity == null) {
                identity = (LowLevelAuthenticationIdentityImpl) IdentityHandler.Companion.getIdentityByGivenLogin(ssoUserGivenLogin, context, configuration.getCountryCode());
            }
            if (identity != null) {
                if (identity.getHash() != null) {
                    if ((this.currentIdentity != null) && (this.currentIdentity.getHash().equals(identity.getHash()))) {
                        this.currentIdentity = null;
                    }
                    // On API 23 and above the shared entry is deleted and the backup is told to
                    // disconnect. Below that the cookie is cleared and every identity is
                    // deactivated, but the entry is kept.
                    if (Build.VERSION.SDK_INT >= 23) {
                        IdentityHandler.Companion.removeIdentity(identity.getHash(), context, configuration);
                        IdentityPersister.backupWriter.disconnect(ssoUserGivenLogin, context, configuration);
                    } else {
                        final IdentityHandler.Companion identityStore = IdentityHandler.Companion;
                        identityStore.updateCookieValue(context, identity.getHash(), null);
                        identityStore.deactivateIdentities(context);
                    }
                }
            }
        }
    }

    @Override
    public void shutdownAndReleaseCurrentAuthenticationSession() {
        currentIdentity = null;
    }

    @Override
    public boolean signOutAndRemoveLastStoredIdentity() {
        IdentityHandler.Companion identityStore = IdentityHandler.Companion;
        identityStore.removeActiveIdentity(context, configuration);
        currentIdentity = null;
        return true;
    }
}
