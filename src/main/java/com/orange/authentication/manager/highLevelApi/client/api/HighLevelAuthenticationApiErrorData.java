package com.orange.authentication.manager.highLevelApi.client.api;

/**
 * Errors raised by the high-level layer (UI and flows); the message is set where it is reported.
 */
public enum HighLevelAuthenticationApiErrorData {
    AIRPLANEMODE, BIOMETRIC_ENROLMENT, BIOMETRIC_PWD, BIOMETRIC_SSO, EMPTY_LOGIN_IN_PWD, HLINTERNALERROR,
    INVALID_LOGIN, LOCALSTORAGE, NOIDENTITY, NO_CONFIGURATION, SHAREDSTORAGE;

    private String _message;

    public String get_message() {
        return _message;
    }

    public void set_message(String message) {
        _message = message;
    }
}
