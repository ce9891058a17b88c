/*
 * Gathers analytics figures for an authentication flow in one shared instance: error codes,
 * connection and proxy details, device and signing info, cumulative counters, and typing and
 * interaction timings. It then hands them, flattened into a Bundle of strings, to the features
 * listener held by ClientAuthenticationApiImplTwoScreen. Callers feed it through setters,
 * increment methods and the record/end timing methods. Each notifyEnd… method builds a snapshot
 * with getAnalyticsFeatures, passes it with an event type, and then clears the fields scoped to
 * that event: the user-cancel/error code every time, the error state after a request, and the
 * cumulative counters after a session. Times are kept in milliseconds and frequencies in events
 * per millisecond; only the getters convert frequencies to per second.
 */
package com.orange.authentication.manager.ui;

import com.orange.maison.connectee.R;
import android.content.Context;
import android.os.Bundle;

import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationApiErrorData;
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiAnalyticsEvent;
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiTFFeatures;
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiTFFeaturesListener;
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiTFFeaturesType;
import com.orange.authentication.manager.highLevelApi.client.impl.ClientAuthenticationApiImplTwoScreen;


/**
 * Collector of application’s analytics features.
 *
 */
public class AuthenticationFeaturesCollector implements ClientAuthenticationApiTFFeatures {
    /**
     * This class is a singleton.
     */
    public static AuthenticationFeaturesCollector sInstance = null;
    /**
     * Joins sub-values inside a single bundle entry, e.g. device id "abc" and design value 2
     * become "abc_2".
     */
    private static String separator = "_";
    /**
     * Shared zero-length default so the signing chain starts non-null; getAnalyticsFeatures treats
     * an empty chain and a null one the same way.
     */
    private static final String[] EMPTY_SIGNING_CHAIN = new String[0];

    /**
     * Logging interaction figures: milliseconds accumulated between recordInteractionLoggingEvent
     * calls, the number of those events, and the per-millisecond frequency computed in
     * endInteractionLogging.
     */
    private long totalTimeInteractionLogging;
    private int interactionLoggingCount;
    private float frequencyInteractionLogging;
    /**
     * Password interaction figures, handled like the logging ones: start of the current interval,
     * accumulated milliseconds, event count and the per-millisecond frequency set by
     * endInteractionPassword.
     */
    private long interactionPasswordStartTime;
    private long totalTimeInteractionPassword;
    private int interactionPasswordCount;
    private float frequencyInteractionPassword;
    /**
     * Error code from setErrorFromLowLevelType or setUserCancelOrError; every notifyEnd… method
     * puts it back to noUserOrCancelError after reporting.
     */
    private int userCancelOrError;
    /**
     * Raw message given to recordException; it reaches the bundle only when typeOfException equals
     * Error_other.
     */
    private String stackTraceOfException;
    private int typeOfException;
    private String httpUserAgent;
    private String httpProxy;
    private boolean hasHttpProxy;
    private int typeOfDesign;
    private int typeOfConnexion;
    private String deviceId;
    private String[] httpSigningChain;
    private boolean hasAccessibility;
    /**
     * Counters reported as cumulative; all but the success count are zeroed by
     * resetCumulatedCounters after the end-of-session report, while the success count is zeroed
     * only by initDefaults.
     */
    private int nbCumulatedAuthenticationDeny;
    private int nbCumulatedAuthenticationSuccess;
    private int nbCumulatedUserFP;
    private int nbCumulatedRequest;
    private int nbCumulatedUserBlackListed;
    private int nbCumulatedPasswordChange;
    private int nbCumulatedTemporaryPasswordChange;
    private int nbCumulatedNsruAccountCreation;
    /**
     *  used to differentiate when listener called due to authentication failed or EOS.
     */
    private boolean endingAsAuthenticationSuccess;
    /**
     * Typing figures: key counts come from onPasswordKeyTyped, and times come from the gap between
     * lastTypingPasswordTimestamp and endTypingPassword.
     */
    private long totalTimeTypingLogging;
    private float frequencyTypingLogging;
    private long lastTypingPasswordTimestamp;
    private long totalTimeTypingPassword;
    private int typingPasswordCount;
    private float frequencyTypingPassword;
    /**
     * Start of the current logging interaction interval, moved to now on each
     * recordInteractionLoggingEvent.
     */
    private long interactionLoggingStartTime;

    public AuthenticationFeaturesCollector() {
        // Starts every field from its default, so a fresh instance reports empty strings, zero
        // counters and No_error rather than nulls.
        initDefaults();
    }

    /**
     * Clears the per-session counters and the success flag; runs at construction and after the
     * end-of-session report. The cumulated success count is deliberately left out of this reset.
     */
    protected void resetCumulatedCounters() {
        nbCumulatedUserFP = 0;
        nbCumulatedRequest = 0;
        nbCumulatedPasswordChange = 0;
        nbCumulatedTemporaryPasswordChange = 0;
        nbCumulatedNsruAccountCreation = 0;
        nbCumulatedAuthenticationDeny = 0;
        nbCumulatedUserBlackListed = 0;
        endingAsAuthenticationSuccess = false;
    }

    /**
     * Runs after the end-of-typing report, so the next measurement starts from zero with its
     * timestamp at the current time.
     */
    private void resetTypingPasswordTimers() {
        totalTimeTypingPassword = 0;
        typingPasswordCount = 0;
        frequencyTypingPassword = 0;
        lastTypingPasswordTimestamp = System.currentTimeMillis();
    }

    /**
     * Sets the interaction start to now, so the first recordInteractionLoggingEvent measures from
     * this reset rather than from an older time.
     */
    private void resetLoggingTimers() {
        totalTimeTypingLogging = 0;
        totalTimeInteractionLogging = 0;
        interactionLoggingCount = 0;
        frequencyTypingLogging = 0;
        frequencyInteractionLogging = 0;
        interactionLoggingStartTime = System.currentTimeMillis();
    }

    /**
     * Restarts both password measurements at the current time; the clock is read separately for
     * each start field, so the two can differ by a millisecond. Reached only through
     * resetPasswordTimersPublic, which callers invoke before a password step so elapsed times are
     * measured from there.
     */
    private void resetPasswordTimers() {
        this.totalTimeTypingPassword = 0;
        this.totalTimeInteractionPassword = 0;
        this.typingPasswordCount = 0;
        this.interactionPasswordCount = 0;
        this.frequencyTypingPassword = 0;
        this.frequencyInteractionPassword = 0;
        lastTypingPasswordTimestamp = System.currentTimeMillis();
        this.interactionPasswordStartTime = System.currentTimeMillis();
    }

    /**
     * Reads every value through the getters of the given instance, so frequencies arrive already
     * multiplied by 1000. The long totals are printed via Float.toString, so 4000 ms becomes
     * "4000.0". Every entry is a string keyed by a FeatureEvent name.
     */
    private Bundle getAnalyticsFeatures(AuthenticationFeaturesCollector features) {
        Bundle bundle = new Bundle();

        final FeatureEvent isEndingAsAuthenticationSuccess = FeatureEvent.isEndingAsAuthenticationSuccess;
        String value;
        // The flag is sent as the numeric YES/NO feature value, not as "true"/"false".
        if (features.isEndingAsAuthenticationSuccess()) {
            value = String.valueOf(FeatureEventValue.isEndingAsAuthenticationSuccess_YES.getValue());
        } else {
            value = String.valueOf(FeatureEventValue.isEndingAsAuthenticationSuccess_NO.getValue());
        }
        bundle.putString(isEndingAsAuthenticationSuccess.toString(),value);

        // An unset device id gives just the separator and the design value, e.g. "_2".
        bundle.putString(FeatureEvent.deviceId.toString(), features.getDeviceId()+ separator+features.getTypeOfDesign());

        bundle.putString(FeatureEvent.userAgent.toString(), features.getHttpUserAgent());

        String typeOfException;

        // Only for Error_other is the raw message appended, as "<code>_<message>"; any other code
        // is sent alone.
        if(features.getTypeOfException() == FeatureEventValue.Error_other.getValue()) {
            typeOfException = Integer.toString(features.getTypeOfException()) +separator+features.getStackTraceOfException();
        } else {
            typeOfException = Integer.toString(features.getTypeOfException());
        }
        bundle.putString(FeatureEvent.messageErrorOrException.toString(), typeOfException);
        // With a proxy the connection entry becomes "<connection>_<ON>_<proxy>", and without one
        // "<connection>_<OFF>". hasHttpProxy is true for any non-null proxy string, even an empty
        // one.
        String proxy = features.getHasHttpProxy() ? Integer.toString(FeatureEventValue.httpProxy_ON.getValue())+ separator +
                features.getHttpProxy() : Integer.toString(FeatureEventValue.httpProxy_OFF.getValue());
        bundle.putString(FeatureEvent.typeOfConnexion.toString(),Integer.toString(features.getTypeOfConnexion())+separator+proxy);



        bundle.putString(FeatureEvent.nbCumulatedTemporaryPasswordChange.toString(), Integer.toString(features.getNbCumulatedTemporaryPasswordChange()));

        StringBuilder chainBuffer = new StringBuilder();
        // Hashes are concatenated with no separator between them; a null or empty chain is
        // reported as the No_signature_debug_apk value instead.
        if(features.getHttpSigningChain() != null && features.getHttpSigningChain().length > 0) {
            for(String signingKeyHash : features.getHttpSigningChain()){
                chainBuffer.append(signingKeyHash);
            }
            bundle.putString(FeatureEvent.signingChain.toString(),chainBuffer.toString());
        } else {
            bundle.putString(FeatureEvent.signingChain.toString(),Integer.toString(ClientAuthenticationApiTFFeatures.FeatureEventValue.No_signature_debug_apk.getValue()));
        }

        final FeatureEvent hasAccessibility = FeatureEvent.hasAccessibility;
        String accessibility;
        if (features.getHasAccessibility()) {
            accessibility = String.valueOf(FeatureEventValue.hasAccessibility_ON.getValue());
        } else {
            accessibility = String.valueOf(FeatureEventValue.hasAccessibility_OFF.getValue());
        }
        bundle.putString(hasAccessibility.toString(), accessibility);

        bundle.putString(FeatureEvent.nbCumulatedAuthenticationDeny.toString(), Integer.toString(features.getNbCumulatedAuthenticationDeny()));

        bundle.putString(FeatureEvent.nbCumulatedAuthenticationSuccess.toString(), Integer.toString(features.getNbCumulatedAuthenticationSuccess()));

        bundle.putString(FeatureEvent.nbCumulatedUserFP.toString(), Integer.toString(features.getNbCumulatedUserFP()));

        bundle.putString(FeatureEvent.nbCumulatedRequest.toString(), Integer.toString(features.getNbCumulatedRequest()));

        bundle.putString(FeatureEvent.nbCumulatedUserBlackListed.toString(), Integer.toString(features.getNbCumulatedUserBlackListed()));

        bundle.putString(FeatureEvent.nbCumulatedPasswordChange.toString(), Integer.toString(features.getNbCumulatedPasswordChange()));

        bundle.putString(FeatureEvent.nbCumulatedNsruAccountCreation.toString(), Integer.toString(features.getNbCumulatedNsruAccountCreation()));

        bundle.putString(FeatureEvent.totalTimeTypingLogging.toString(), Float.toString(features.getTotalTimeTypingLogging()));

        bundle.putString(FeatureEvent.frequencyTypingLogging.toString(), Float.toString(features.getFrequencyTypingLogging()));

        bundle.putString(FeatureEvent.totalTimeTypingPassword.toString(), Float.toString(features.getTotalTimeTypingPassword()));

        bundle.putString(FeatureEvent.frequencyTypingPassword.toString(), Float.toString(features.getFrequencyTypingPassword()));

        bundle.putString(FeatureEvent.totalTimeInteractionLogging.toString(), Float.toString(features.getTotalTimeInteractionLogging()));

        bundle.putString(FeatureEvent.frequencyInteractionLogging.toString(), Float.toString(features.getFrequencyInteractionLogging()));

        bundle.putString(FeatureEvent.totalTimeInteractionPassword.toString(), Float.toString(features.getTotalTimeInteractionPassword()));

        bundle.putString(FeatureEvent.frequencyInteractionPassword.toString(), Float.toString(features.getFrequencyInteractionPassword()));

        // Taken when the bundle is built, so it marks the moment of notification, not when the
        // values were recorded.
        bundle.putString(FeatureEvent.timestamp.toString(), Long.toString(System.currentTimeMillis()));

        // Sent as the current code; the notify methods reset it only after this bundle has gone to
        // the listener.
        bundle.putString(FeatureEvent.errorOrUserCancellation.toString(),Integer.toString(features.getUserCancelOrError()));



        return bundle;
    }

    /**
     * Builds the bundle from getInstance() rather than from this, so a separately constructed
     * collector still reports the singleton's values. When no listener is registered, no bundle is
     * built at all.
     */
    private void notifyListener(final ClientAuthenticationApiTFFeaturesListener listener, final ClientAuthenticationApiTFFeaturesType type) {
        if(listener!= null) {
            listener.traceTFFeatures(getAnalyticsFeatures(AuthenticationFeaturesCollector.getInstance()), type);
        }
    }

    /**
     * Maps a displayed error message to its feature event value and stores it as the type of exception.
     */
    private void mapErrorMessage(final String message, Context context) {
        // Fallback used when none of the known texts is found in the message.
        int type = ClientAuthenticationApiTFFeatures.FeatureEventValue.Exception_other.getValue();

        // Each resource string is resolved through the given context and matched as a substring,
        // and the first matching branch wins, so branch order matters when one message holds
        // several texts. message must be non-null, since contains is called on it.
        if (message.contains(context.getString(R.string.error_wrong_date))) {
            type = ClientAuthenticationApiTFFeatures.FeatureEventValue.Error_wrong_date.getValue();
        } else if (message.contains(context.getString(R.string.error_empty_login_authent))) {
            type = ClientAuthenticationApiTFFeatures.FeatureEventValue.Error_empty_login_authent.getValue();
        } else if (message.contains(context.getString(R.string.error_wrong_login_authent))) {
            type = ClientAuthenticationApiTFFeatures.FeatureEventValue.Error_wrong_login_authent.getValue();
        } else if (message.contains(context.getString(R.string.error_pwd_mandatory))) {
            type = ClientAuthenticationApiTFFeatures.FeatureEventValue.Error_pwd_mandatory.getValue();
        } else if (message.contains(context.getString(R.string.error_authent))) {
            type = ClientAuthenticationApiTFFeatures.FeatureEventValue.Error_authent.getValue();
        } else if (message.contains(context.getString(R.string.error_max_try_reached))) {
            type = ClientAuthenticationApiTFFeatures.FeatureEventValue.Error_max_try_reached.getValue();
        } else if (message.contains(context.getString(R.string.error_wait))) {
            type = ClientAuthenticationApiTFFeatures.FeatureEventValue.Error_wait.getValue();
        } else if (message.contains(context.getString(R.string.error_air_plane_mode))) {
            type = ClientAuthenticationApiTFFeatures.FeatureEventValue.Error_air_plane_mode.getValue();
        } else if (message.contains(context.getString(R.string.error_blacklisted))) {
            type = ClientAuthenticationApiTFFeatures.FeatureEventValue.Error_blacklisted.getValue();
        } else if (message.contains(context.getString(R.string.error_no_connectivity))) {
            type = ClientAuthenticationApiTFFeatures.FeatureEventValue.Error_no_connectivity.getValue();
        } else if (message.contains(context.getString(R.string.error_enrollment))) {
            type = ClientAuthenticationApiTFFeatures.FeatureEventValue.Error_enrollment.getValue();
        } else if (message.contains(context.getString(R.string.error_fingerprint))) {
            type = ClientAuthenticationApiTFFeatures.FeatureEventValue.Error_fingerprint.getValue();
        } else if (message.contains(context.getString(R.string.error_sso_fingerprint))) {
            type = ClientAuthenticationApiTFFeatures.FeatureEventValue.Error_sso_fingerprint.getValue();
        } else if (message.contains(context.getString(R.string.error_no_identity))) {
            type = ClientAuthenticationApiTFFeatures.FeatureEventValue.Error_no_identity.getValue();
        } else if (message.contains(context.getString(R.string.error_dialog_message_temporary))) {
            type = ClientAuthenticationApiTFFeatures.FeatureEventValue.Error_dialog_message_temporary.getValue();
        } else if (message.contains(context.getString(R.string.error_dialog_message_expired))) {
            type = ClientAuthenticationApiTFFeatures.FeatureEventValue.Error_dialog_message_expired.getValue();
        } else if (message.contains(context.getString(R.string.error_configuration))) {
            type = ClientAuthenticationApiTFFeatures.FeatureEventValue.Error_configuration.getValue();
        } else if (message.contains(context.getString(R.string.error_no_footer))) {
            type = ClientAuthenticationApiTFFeatures.FeatureEventValue.Error_no_footer.getValue();
        } else if (message.contains(context.getString(R.string.error_mc_block_title))) {
            type = ClientAuthenticationApiTFFeatures.FeatureEventValue.Error_mc_block_title.getValue();
        } else if (message.contains(context.getString(R.string.error_mc_sim_title))) {
            type = ClientAuthenticationApiTFFeatures.FeatureEventValue.Error_mc_sim_title.getValue();
        } else if (message.contains(context.getString(R.string.error_mc_doubleconnect_title))) {
            type = ClientAuthenticationApiTFFeatures.FeatureEventValue.Error_mc_doubleconnect_title.getValue();
        } else if (message.contains(context.getString(R.string.error_mc_newcodeblock_title))) {
            type = ClientAuthenticationApiTFFeatures.FeatureEventValue.Error_mc_newcodeblock_title.getValue();
        } else if (message.contains(context.getString(R.string.error_mc_tm_title))) {
            type = ClientAuthenticationApiTFFeatures.FeatureEventValue.Error_mc_tm_title.getValue();
        } else if (message.contains(context.getString(R.string.error_mc_mobileunavailable))) {
            type = ClientAuthenticationApiTFFeatures.FeatureEventValue.Error_mc_mobileunavailable.getValue();
        } else if (message.contains(context.getString(R.string.error_mc_mobileunavailable))) {
            type = ClientAuthenticationApiTFFeatures.FeatureEventValue.Error_mc_contractunavailable.getValue();
        } else if (message.contains(context.getString(R.string.error_mc_error_title))) {
            type = ClientAuthenticationApiTFFeatures.FeatureEventValue.Error_mc_error_title.getValue();
        } else if (message.contains(context.getString(R.string.error_mc_error_johndoe))) {
            type = ClientAuthenticationApiTFFeatures.FeatureEventValue.Error_mc_error_johndoe.getValue();
        }

        // Only typeOfException changes here; recordException has already stored the raw message.
        typeOfException = type;
    }

    /**
     * Gets the single instance.
     *
     * @return the singleton instance.
     */
    public static AuthenticationFeaturesCollector getInstance() {
        // Creates the instance lazily on the first call; later calls return the same object as
        // long as the public sInstance field is not reassigned.
        if (sInstance == null) {
            synchronized (AuthenticationFeaturesCollector.class) {
                sInstance = new AuthenticationFeaturesCollector();
            }
        }
        return sInstance;
    }

    /**
     * Only counts key presses; the time base is taken in endTypingPassword.
     */
    public void onPasswordKeyTyped() {
        this.typingPasswordCount ++;
    }


    /**
     * Resets all stats to their defaults.
     */
    public void initDefaults() {
        // Password timers are not touched here; they start only through resetPasswordTimersPublic
        // or after endTypingPassword.
        httpSigningChain = EMPTY_SIGNING_CHAIN;
        httpUserAgent = "";
        typeOfDesign = ClientAuthenticationApiTFFeatures.FeatureEventValue.typeOfDesign_ORANGE.getValue();
        // The success counter is zeroed here and nowhere else, so it survives end-of-session
        // reports.
        nbCumulatedAuthenticationSuccess = 0;
        deviceId = "";

        resetLoggingTimers();
        resetErrorState();
        resetCumulatedCounters();
    }

    /**
     * Clears the values scoped to one request: exception data, proxy, accessibility, connection
     * type and error code. Runs after each end-of-request report.
     */
    protected void resetErrorState() {
        stackTraceOfException = "";
        typeOfException = ClientAuthenticationApiTFFeatures.FeatureEventValue.No_error.getValue();
        httpProxy  = "";
        hasHttpProxy = false;
        hasAccessibility = false;
        typeOfConnexion = ClientAuthenticationApiTFFeatures.FeatureEventValue.typeOfConnexion_OTHER.getValue();
        userCancelOrError = ClientAuthenticationApiTFFeatures.FeatureEventValue.noUserOrCancelError.getValue();
    }

    public void resetPasswordTimersPublic() {
        resetPasswordTimers();
    }

    /**
     * Reports first and resets afterwards, so the listener sees this step's error code before it
     * returns to noUserOrCancelError.
     */
    protected void notifyEndOfPasswordAuthentication() {
        notifyListener(ClientAuthenticationApiImplTwoScreen.getTFFeaturesListener(), ClientAuthenticationApiTFFeaturesType.END_OF_AUTHENTICATION_PASSWORD);
        userCancelOrError = ClientAuthenticationApiTFFeatures.FeatureEventValue.noUserOrCancelError.getValue();
    }

    /**
     * Besides the error code, the whole error state is cleared after reporting, so the next
     * request starts from No_error and connection type OTHER.
     */
    protected void notifyEndOfRequest() {
        notifyListener(ClientAuthenticationApiImplTwoScreen.getTFFeaturesListener(), ClientAuthenticationApiTFFeaturesType.END_OF_AUTHENTICATION_REQUEST);
        userCancelOrError = ClientAuthenticationApiTFFeatures.FeatureEventValue.noUserOrCancelError.getValue();
        resetErrorState();
    }

    /**
     * Counters are zeroed only after the report, so the session's totals reach the listener first.
     */
    public void notifyEndOfSession() {
        notifyListener(ClientAuthenticationApiImplTwoScreen.getTFFeaturesListener(), ClientAuthenticationApiTFFeaturesType.END_OF_AUTHENTICATION_SESSION);
        resetCumulatedCounters();
        userCancelOrError = ClientAuthenticationApiTFFeatures.FeatureEventValue.noUserOrCancelError.getValue();

    }

    protected void notifyEndOfTypingLogin() {
        notifyListener(ClientAuthenticationApiImplTwoScreen.getTFFeaturesListener(), ClientAuthenticationApiTFFeaturesType.END_OF_TYPING_LOGIN);
        userCancelOrError = ClientAuthenticationApiTFFeatures.FeatureEventValue.noUserOrCancelError.getValue();
    }

    protected void notifyEndOfTypingPassword() {
        notifyListener(ClientAuthenticationApiImplTwoScreen.getTFFeaturesListener(), ClientAuthenticationApiTFFeaturesType.END_OF_TYPING_PASSWORD);
        userCancelOrError = ClientAuthenticationApiTFFeatures.FeatureEventValue.noUserOrCancelError.getValue();
    }

    /**
     * Frequency is events divided by accumulated milliseconds, e.g. 6 events over 3000 ms gives
     * 0.002, reported as 2.0 per second. With no accumulated time, the previous frequency is kept.
     * The counters are not reset here.
     */
    public void endInteractionLogging() {
        if (this.totalTimeInteractionLogging != 0) {
            this.frequencyInteractionLogging = (float) this.interactionLoggingCount / (float) this.totalTimeInteractionLogging;
        }
        notifyEndOfTypingLogin();
    }

    /**
     * Not cleared by resetErrorState or by the session reset; only initDefaults restores the
     * default design.
     */
    public void setTypeOfDesign(int aTypeOfDesign) {
        this.typeOfDesign = aTypeOfDesign;
    }

    /**
     * Kept across requests and sessions; only initDefaults empties it again.
     */
    protected void setDeviceId(String aDeviceId) {
        this.deviceId = aDeviceId;
    }

    /**
     * Stores the message as the stack trace and derives typeOfException from it; the context
     * supplies the localized error strings that mapErrorMessage compares against.
     */
    protected void recordException(String aException, Context context) {
        this.stackTraceOfException = aException;
        // Fill typeOfException
        mapErrorMessage(aException, context);
    }

    /**
     * Cleared again by resetCumulatedCounters after each end-of-session report.
     */
    protected void setEndingAsAuthenticationSuccess(boolean aEndingAsAuthenticationSuccess) {
        this.endingAsAuthenticationSuccess = aEndingAsAuthenticationSuccess;
    }

    @Override
    public String getDeviceId() {
        return this.deviceId;
    }

    @Override
    public float getFrequencyInteractionLogging() {
        // The stored value is per millisecond, so 0.005 becomes 5.0 per second; the other
        // frequency getters below apply the same factor.
        return this.frequencyInteractionLogging * 1000; // Conversion in per second unity
    }

    @Override
    public float getFrequencyInteractionPassword() {
        return this.frequencyInteractionPassword * 1000;
    }

    @Override
    public float getFrequencyTypingLogging() {
        return this.frequencyTypingLogging * 1000;
    }

    @Override
    public float getFrequencyTypingPassword() {
        return this.frequencyTypingPassword * 1000;
    }

    @Override
    public boolean getHasAccessibility() {
        return this.hasAccessibility;
    }

    @Override
    public boolean getHasHttpProxy() {
        return this.hasHttpProxy;
    }

    @Override
    public String getHttpProxy() {
        return this.httpProxy;
    }

    @Override
    public String[] getHttpSigningChain() {
        return this.httpSigningChain;
    }

    @Override
    public String getHttpUserAgent() {
        return this.httpUserAgent;
    }

    @Override
    public int getNbCumulatedAuthenticationDeny() {
        return this.nbCumulatedAuthenticationDeny;
    }

    @Override
    public int getNbCumulatedAuthenticationSuccess() {
        return this.nbCumulatedAuthenticationSuccess;
    }

    @Override
    public int getNbCumulatedNsruAccountCreation() {
        return this.nbCumulatedNsruAccountCreation;
    }

    @Override
    public int getNbCumulatedPasswordChange() {
        return this.nbCumulatedPasswordChange;
    }

    @Override
    public int getNbCumulatedRequest() {
        return this.nbCumulatedRequest;
    }

    @Override
    public int getNbCumulatedTemporaryPasswordChange() {
        return this.nbCumulatedTemporaryPasswordChange;
    }

    @Override
    public int getNbCumulatedUserBlackListed() {
        return this.nbCumulatedUserBlackListed;
    }

    @Override
    public int getNbCumulatedUserFP() {
        return this.nbCumulatedUserFP;
    }

    @Override
    public String getStackTraceOfException() {
        return this.stackTraceOfException;
    }

    @Override
    public long getTotalTimeInteractionLogging() {
        return this.totalTimeInteractionLogging;
    }

    @Override
    public long getTotalTimeInteractionPassword() {
        return this.totalTimeInteractionPassword;
    }

    @Override
    public long getTotalTimeTypingLogging() {
        return this.totalTimeTypingLogging;
    }

    @Override
    public long getTotalTimeTypingPassword() {
        return this.totalTimeTypingPassword;
    }

    @Override
    public int getTypeOfConnexion() {
        return this.typeOfConnexion;
    }

    @Override
    public int getTypeOfDesign() {
        return this.typeOfDesign;
    }

    @Override
    public int getTypeOfException() {
        return this.typeOfException;
    }

    @Override
    public int getUserCancelOrError() {
        return this.userCancelOrError;
    }

    /**
     * A null array is accepted and is reported the same way as an empty one.
     */
    protected void setHttpSigningChain(String[] aHttpSigningChain) {
        this.httpSigningChain = aHttpSigningChain;
    }

    /**
     * Called at the end of password typing.
     */
    public void endTypingPassword() {
        // Adds the time since lastTypingPasswordTimestamp to any total not yet reset. E.g. 20 key
        // presses, last reset at 10000 and end at 14000 give 4000 ms and 0.005 per ms, reported as
        // 5.0 per second.
        long totalTime = this.totalTimeTypingPassword + (System.currentTimeMillis() - lastTypingPasswordTimestamp);

        // A zero interval, such as an end in the same millisecond as the reset, is flagged with -1
        // instead of dividing by zero.
        if (totalTime != 0) {
            // The frequency uses the total including this round's elapsed time, so it is per
            // millisecond of typing time.
            this.frequencyTypingPassword = (float) this.typingPasswordCount / (float) totalTime ;
        } else {
            // No typing time recorded
            this.frequencyTypingPassword = -1;
        }
        // Update timer
        this.totalTimeTypingPassword = totalTime;
        this.lastTypingPasswordTimestamp = System.currentTimeMillis();
        // The report must go out before resetTypingPasswordTimers, which zeros the count, total
        // and frequency just computed.
        notifyEndOfTypingPassword();
        // Reset timer
        resetTypingPasswordTimers();
    }

    @Override
    public boolean isEndingAsAuthenticationSuccess() {
        return this.endingAsAuthenticationSuccess;
    }

    public void setUserCancelOrError(int type) {
        this.userCancelOrError = type;
    }

    protected void setHttpProxy(String aHttpProxy) {
        this.httpProxy = aHttpProxy;
        // Any non-null value, including an empty string, marks a proxy as present; null clears the
        // flag.
        this.hasHttpProxy = (aHttpProxy != null);
    }

    protected void setHasAccessibility(boolean aHasAccessibility) {
        this.hasAccessibility = aHasAccessibility;
    }

    /**
     * Same calculation as endInteractionLogging but on the password counters, followed by the
     * end-of-password-authentication report; the counters stay as they are afterwards.
     */
    public void endInteractionPassword() {
        if (this.totalTimeInteractionPassword != 0) {
            this.frequencyInteractionPassword = (float) this.interactionPasswordCount / (float) this.totalTimeInteractionPassword;
        }
        notifyEndOfPasswordAuthentication();
    }

    protected void setHttpUserAgent(String aHttpUserAgent) {
        this.httpUserAgent = aHttpUserAgent;
    }

    /**
     * Matches the text by substring against the enum names, mobile first and then wifi. E.g.
     * "wifi" gives WIFI and "ethernet" gives OTHER. aTypeOfConnexion must be non-null.
     */
    protected void setTypeOfConnexion(String aTypeOfConnexion) {
        int type;
        if (aTypeOfConnexion.contains(ClientAuthenticationApiAnalyticsEvent.EventConnexionType.mobile.name())) {
            type = ClientAuthenticationApiTFFeatures.FeatureEventValue.typeOfConnexion_MOBILE_DATA.getValue();
        } else if (aTypeOfConnexion.contains(ClientAuthenticationApiAnalyticsEvent.EventConnexionType.wifi.name())) {
            type = ClientAuthenticationApiTFFeatures.FeatureEventValue.typeOfConnexion_WIFI.getValue();
        } else {
            type = ClientAuthenticationApiTFFeatures.FeatureEventValue.typeOfConnexion_OTHER.getValue();
        }
        this.typeOfConnexion = type;
    }

    /**
     * Each increment adds one with no cap; these counters return to zero only through
     * resetCumulatedCounters or initDefaults.
     */
    protected void incrementNbCumulatedAuthenticationDeny() {
        this.nbCumulatedAuthenticationDeny = this.nbCumulatedAuthenticationDeny + 1;
    }

    /**
     * Maps a low-level error type string to a feature value and stores it as userCancelOrError,
     * not as typeOfException. Matching is exact and case-sensitive, with the constant's type as
     * the receiver of equals, so a null or unknown errorType falls to isLlInternalError.
     */
    public void setErrorFromLowLevelType(String errorType) {
        int featureEventValue;

        if (LowLevelAuthenticationApiErrorData.MISSINGPARAMETERINRESPONSE.getType().equals(errorType)) {
            featureEventValue = ClientAuthenticationApiTFFeatures.FeatureEventValue.isMissingParameterInResponse.getValue();
        } else if (LowLevelAuthenticationApiErrorData.BADPARAMETERVALUEINRESPONSE.getType().equals(errorType)) {
            featureEventValue = ClientAuthenticationApiTFFeatures.FeatureEventValue.isBadParameterValueInResponse.getValue();
        } else if (LowLevelAuthenticationApiErrorData.NETWORKERROR.getType().equals(errorType)) {
            featureEventValue = ClientAuthenticationApiTFFeatures.FeatureEventValue.isNetworkError.getValue();
        } else if (LowLevelAuthenticationApiErrorData.NOTREACHABLE.getType().equals(errorType)) {
            featureEventValue = ClientAuthenticationApiTFFeatures.FeatureEventValue.isNotReachable.getValue();
        } else if (LowLevelAuthenticationApiErrorData.NOVALIDBACKENDRESPONSE.getType().equals(errorType)) {
            featureEventValue = ClientAuthenticationApiTFFeatures.FeatureEventValue.isNoValidBackendResponse.getValue();
        } else if (LowLevelAuthenticationApiErrorData.INVALIDCREDENTIALS.getType().equals(errorType)) {
            featureEventValue = ClientAuthenticationApiTFFeatures.FeatureEventValue.isInvalidCredentials.getValue();
        } else if (LowLevelAuthenticationApiErrorData.MAXIMUMPHONETIMEOFFSETOUTDATED.getType().equals(errorType)) {
            featureEventValue = ClientAuthenticationApiTFFeatures.FeatureEventValue.isMaximumPhoneTimeOffsetOutdated.getValue();
        } else if (LowLevelAuthenticationApiErrorData.FORCEUPDATEFAILED.getType().equals(errorType)) {
            featureEventValue = ClientAuthenticationApiTFFeatures.FeatureEventValue.isForceUpdateFailed.getValue();
        } else if (LowLevelAuthenticationApiErrorData.NOLOCALUSERSTORAGE.getType().equals(errorType)) {
            featureEventValue = ClientAuthenticationApiTFFeatures.FeatureEventValue.isNoLocalUserStorage.getValue();
        } else if (LowLevelAuthenticationApiErrorData.USERNOTFOUNDINSHAREDSTORAGE.getType().equals(errorType)) {
            featureEventValue = ClientAuthenticationApiTFFeatures.FeatureEventValue.isUserNotFoundInSharedStorage.getValue();
        } else if (LowLevelAuthenticationApiErrorData.CHECKEDIDENTITYDONOTMATCH.getType().equals(errorType)) {
            featureEventValue = ClientAuthenticationApiTFFeatures.FeatureEventValue.isCheckedIdentityDoNotMatch.getValue();
        } else if (LowLevelAuthenticationApiErrorData.CERTIFICATEISSUE.getType().equals(errorType)) {
            featureEventValue = ClientAuthenticationApiTFFeatures.FeatureEventValue.isCertificateIssue.getValue();
        } else if (LowLevelAuthenticationApiErrorData.NOAUTHENTICATEDUSER.getType().equals(errorType)) {
            featureEventValue = ClientAuthenticationApiTFFeatures.FeatureEventValue.isNoAuthenticatedUser.getValue();
        } else if (LowLevelAuthenticationApiErrorData.BLACKLISTED.getType().equals(errorType)) {
            featureEventValue = ClientAuthenticationApiTFFeatures.FeatureEventValue.isBlacklisted.getValue();
        } else if (LowLevelAuthenticationApiErrorData.TEMPORARYPASSWORD.getType().equals(errorType)) {
            featureEventValue = ClientAuthenticationApiTFFeatures.FeatureEventValue.isTemporaryPassword.getValue();
        } else if (LowLevelAuthenticationApiErrorData.EXPIREDTEMPORARYPASSWORD.getType().equals(errorType)) {
            featureEventValue = ClientAuthenticationApiTFFeatures.FeatureEventValue.isExpiredTemporaryPassword.getValue();
        } else if (LowLevelAuthenticationApiErrorData.PASSWORDNOTCOMPLIANT.getType().equals(errorType)) {
            featureEventValue = ClientAuthenticationApiTFFeatures.FeatureEventValue.isPasswordCompliant.getValue();
        } else {
            featureEventValue = ClientAuthenticationApiTFFeatures.FeatureEventValue.isLlInternalError.getValue();
        }
        setUserCancelOrError(featureEventValue);
    }

    protected void incrementNbCumulatedAuthenticationSuccess() {
        this.nbCumulatedAuthenticationSuccess = this.nbCumulatedAuthenticationSuccess + 1;
    }

    public void incrementNbCumulatedNsruAccountCreation() {
        this.nbCumulatedNsruAccountCreation = this.nbCumulatedNsruAccountCreation + 1;
    }

    protected void incrementNbCumulatedRequest() {
        this.nbCumulatedRequest = this.nbCumulatedRequest + 1;
    }

    protected void incrementNbCumulatedTemporaryPasswordChange() {
        this.nbCumulatedTemporaryPasswordChange = this.nbCumulatedTemporaryPasswordChange + 1;
    }

    protected void incrementNbCumulatedUserBlackListed() {
        this.nbCumulatedUserBlackListed = this.nbCumulatedUserBlackListed + 1;
    }

    /**
     * Adds the time since the previous event, or since resetLoggingTimers, and moves the start to
     * now. E.g. start 1000 with events at 1500 and 2300 gives a total of 1300 ms and a count of 2.
     */
    public void recordInteractionLoggingEvent() {
        // update total time
        long currentTime = System.currentTimeMillis();
        this.totalTimeInteractionLogging = this.totalTimeInteractionLogging + (currentTime - this.interactionLoggingStartTime);
        this.interactionLoggingStartTime = currentTime;
        // update event counter
        this.interactionLoggingCount = this.interactionLoggingCount + 1;
    }

    /**
     * Same as the logging version, but the clock is read twice, so the new start can be a
     * millisecond later than the time used for the total.
     */
    public void recordInteractionPasswordEvent() {
        // update total time
        this.totalTimeInteractionPassword = this.totalTimeInteractionPassword + (System.currentTimeMillis() - this.interactionPasswordStartTime);
        this.interactionPasswordStartTime = System.currentTimeMillis();
        // update event counter
        this.interactionPasswordCount = this.interactionPasswordCount + 1;
    }

}
