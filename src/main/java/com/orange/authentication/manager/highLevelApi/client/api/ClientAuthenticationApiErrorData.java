/*
 * Carries one error for the host, tagged by TypeOfError, with at most one of the four detail
 * fields set. Each of the three nested subclasses fixes the type and fills only its own field,
 * leaving the others null, so callers read getTypeError first and then the matching getter.
 * MC_ERROR with an MC detail is built only through the protected constructor, since no subclass
 * here sets it.
 */
package com.orange.authentication.manager.highLevelApi.client.api;

import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationApiErrorData;

/**
 * An error of one of four kinds: Mobile Connect, WT API (low level), UI (high level) or a user
 * cancellation; only the part of its kind is set.
 */
public class ClientAuthenticationApiErrorData {

    public enum TypeOfError { MC_ERROR, WT_API_ERROR, UI_ERROR, USER_CANCELLATION }

    /**
     * Enum constants are singletons, so a _message or _location set on MC_FIRST_CONNECT is shared
     * by every holder of that constant, and the last write wins.
     */
    public enum MCAuthenticationApiErrorData {
        MC_FIRST_CONNECT, MC_UNAVAILABLE;

        private String _message;
        private String _location;

        public String get_message() {
            return _message;
        }

        public void set_message(String message) {
            _message = message;
        }

        public String get_location() {
            return _location;
        }

        public void set_location(String location) {
            _location = location;
        }
    }

    /**
     * Like the MC enum, the message lives on the shared constant, so later writes replace it for
     * every holder.
     */
    public enum UserCancellationData {
        USER_CANCEL_AUTHENTICATION, USER_CANCEL_BIOMETRIC_ENROLMENT, USER_CANCEL_MC, USER_CANCEL_PWD;

        private String _message;

        public String get_message() {
            return _message;
        }

        public void set_message(String message) {
            _message = message;
        }
    }

    private final TypeOfError typeError;
    private final MCAuthenticationApiErrorData mcError;
    private final LowLevelAuthenticationApiErrorData lowLevelError;
    private final HighLevelAuthenticationApiErrorData highLevelError;
    private final UserCancellationData userCancellation;

    /**
     * Protected, so besides subclasses only code in this package can call it and choose any mix of
     * fields.
     */
    protected ClientAuthenticationApiErrorData(TypeOfError typeError, MCAuthenticationApiErrorData mcError,
                                               LowLevelAuthenticationApiErrorData lowLevelError,
                                               HighLevelAuthenticationApiErrorData highLevelError,
                                               UserCancellationData userCancellation) {
        this.typeError = typeError;
        this.mcError = mcError;
        this.lowLevelError = lowLevelError;
        this.highLevelError = highLevelError;
        this.userCancellation = userCancellation;
    }

    public TypeOfError getTypeError() {
        return typeError;
    }

    public MCAuthenticationApiErrorData getMcError() {
        return mcError;
    }

    public LowLevelAuthenticationApiErrorData getLowLevelError() {
        return lowLevelError;
    }

    public HighLevelAuthenticationApiErrorData getHighLevelError() {
        return highLevelError;
    }

    public UserCancellationData getUserCancellation() {
        return userCancellation;
    }

    public static class HighLevelError extends ClientAuthenticationApiErrorData {
        public HighLevelError(HighLevelAuthenticationApiErrorData error) {
            // For example, new HighLevelError(x) gives UI_ERROR with getHighLevelError returning
            // x, and every other getter returning null.
            super(TypeOfError.UI_ERROR, null, null, error, null);
        }
    }

    public static class LowLevelError extends ClientAuthenticationApiErrorData {
        public LowLevelError(LowLevelAuthenticationApiErrorData error) {
            // WT_API_ERROR carries only the low-level error.
            super(TypeOfError.WT_API_ERROR, null, error, null, null);
        }
    }

    public static class UserCancellation extends ClientAuthenticationApiErrorData {
        public UserCancellation(UserCancellationData cancellation) {
            // USER_CANCELLATION carries only the cancellation value.
            super(TypeOfError.USER_CANCELLATION, null, null, null, cancellation);
        }
    }
}
