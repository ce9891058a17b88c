/*
 * Describes the measurements gathered over one authentication session and the codes used to report
 * them. FeatureEvent names each reported item. FeatureEventValue lists the outcome and state
 * codes, and its int form is the ordinal. The getters expose durations as long, frequencies as
 * float, cumulative counters as int, and the connexion type, design, exception type and
 * cancel-or-error outcome as int codes. Binary states such as accessibility, proxy use and a
 * successful ending are plain booleans on the getters, although matching _ON/_OFF and _YES/_NO
 * codes also exist in FeatureEventValue.
 */
package com.orange.authentication.manager.highLevelApi.client.api;

/**
 * Features measured during an authentication session (typing and interaction times, counters,
 * errors), reported to the TF features listener.
 */
public interface ClientAuthenticationApiTFFeatures {

    /**
     * These are the names of the reported items. Several match a getter, for example
     * totalTimeTypingPassword and getTotalTimeTypingPassword.
     */
    enum FeatureEvent {
        deviceId, errorOrUserCancellation, frequencyInteractionLogging, frequencyInteractionPassword,
        frequencyTypingLogging, frequencyTypingPassword, hasAccessibility, isEndingAsAuthenticationSuccess,
        messageErrorOrException, nbCumulatedAuthenticationDeny, nbCumulatedAuthenticationSuccess,
        nbCumulatedNsruAccountCreation, nbCumulatedPasswordChange, nbCumulatedRequest,
        nbCumulatedTemporaryPasswordChange, nbCumulatedUserBlackListed, nbCumulatedUserFP, signingChain, timestamp,
        totalTimeInteractionLogging, totalTimeInteractionPassword, totalTimeTypingLogging, totalTimeTypingPassword,
        typeOfConnexion, userAgent
    }

    /**
     * Values reported for the features; each is its position in this list.
     */
    enum FeatureEventValue {
        /**
         * Codes come from declaration order, so No_error is 0, noUserOrCancelError is 1 and
         * isAirplaneMode is 2. Inserting or reordering a constant shifts every code after it,
         * while adding at the end leaves reported numbers unchanged.
         */
        No_error, noUserOrCancelError,
        isAirplaneMode, isBadParameterValueInResponse, isBiometricEnrolment, isBiometricPwd, isBiometricSso,
        isBlacklisted, isCertificateIssue, isCheckedIdentityDoNotMatch, isEmptyLoginInPasswordActivity,
        isExpiredTemporaryPassword, isForceUpdateFailed, isHlInternalError, isInvalidCredentials, isInvalidLogin,
        isLlInternalError, isMaximumPhoneTimeOffsetOutdated, isMissingParameterInResponse, isNetworkError,
        isNoAuthenticatedUser, isNoConfiguration, isNoConnectivity, isNoIdentity, isNoLocalUserStorage,
        isNoValidBackendResponse, isNotReachable, isPasswordCompliant, isTemporaryPassword,
        isUserCancelAuthentication, isUserCancelBiometricEnrolment, isUserCancelMc, isUserCancelPassword,
        isUserNotFoundInSharedStorage,
        Error_air_plane_mode, Error_authent, Error_blacklisted, Error_configuration, Error_dialog_message_expired,
        Error_dialog_message_temporary, Error_empty_login_authent, Error_enrollment, Error_fingerprint,
        Error_max_try_reached, Error_mc_block_title, Error_mc_contractunavailable, Error_mc_doubleconnect_title,
        Error_mc_error_johndoe, Error_mc_error_title, Error_mc_mobileunavailable, Error_mc_newcodeblock_title,
        Error_mc_sim_title, Error_mc_tm_title, Error_no_connectivity, Error_no_footer, Error_no_identity,
        Error_other, Error_pwd_mandatory, Error_sso_fingerprint, Error_wait, Error_wrong_date,
        Error_wrong_login_authent, Exception_other, No_signature_debug_apk,
        hasAccessibility_OFF, hasAccessibility_ON, httpProxy_OFF, httpProxy_ON,
        isEndingAsAuthenticationSuccess_NO, isEndingAsAuthenticationSuccess_YES,
        typeOfConnexion_MOBILE_DATA, typeOfConnexion_OTHER, typeOfConnexion_WIFI,
        typeOfDesign_ORANGE, typeOfDesign_SOSH;

        public int getValue() {
            // ordinal() starts at 0 and follows declaration order, so the value is tied to the
            // constant's position, not its name.
            return ordinal();
        }
    }

    String getDeviceId();
    float getFrequencyInteractionLogging();
    float getFrequencyInteractionPassword();
    float getFrequencyTypingLogging();
    float getFrequencyTypingPassword();
    boolean getHasAccessibility();
    /**
     * getHasHttpProxy is the flag, and getHttpProxy below returns the proxy as a string.
     */
    boolean getHasHttpProxy();
    String getHttpProxy();
    /**
     * The signing chain is returned as an array of strings.
     */
    String[] getHttpSigningChain();
    String getHttpUserAgent();
    int getNbCumulatedAuthenticationDeny();
    int getNbCumulatedAuthenticationSuccess();
    int getNbCumulatedNsruAccountCreation();
    int getNbCumulatedPasswordChange();
    int getNbCumulatedRequest();
    int getNbCumulatedTemporaryPasswordChange();
    int getNbCumulatedUserBlackListed();
    int getNbCumulatedUserFP();
    /**
     * The exception is reported as its stack trace text, while getTypeOfException gives it as an
     * int.
     */
    String getStackTraceOfException();
    long getTotalTimeInteractionLogging();
    long getTotalTimeInteractionPassword();
    long getTotalTimeTypingLogging();
    long getTotalTimeTypingPassword();
    int getTypeOfConnexion();
    int getTypeOfDesign();
    int getTypeOfException();
    int getUserCancelOrError();
    /**
     * Returns a boolean, even though the enum also lists isEndingAsAuthenticationSuccess_YES and
     * _NO codes.
     */
    boolean isEndingAsAuthenticationSuccess();
}
