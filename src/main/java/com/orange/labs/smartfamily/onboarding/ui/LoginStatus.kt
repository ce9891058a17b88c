/*
 * Login and home-lookup outcomes; the authentication screen maps every value but NONE to a
 * message, another screen, or closing.
 */
package com.orange.labs.smartfamily.onboarding.ui

enum class LoginStatus {
    NONE,
    LOGIN_ERROR,
    LOGGED_IN_CHECKING_HOME,
    LOGGED_IN_NO_HOME,
    LOGGED_IN_WITH_HOME,
    LOGGED_IN_WITH_SUSPENDED_HOME,
    LOGGED_IN_WITH_HOME_NOT_ACTIVATED,
    LOGGED_IN_TECHNICAL_ERROR;
}
