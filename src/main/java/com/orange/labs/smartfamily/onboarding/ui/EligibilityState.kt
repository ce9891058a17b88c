/*
 * Stages of an eligibility check: idle, checking, three failure outcomes, or eligible.
 */
package com.orange.labs.smartfamily.onboarding.ui

enum class EligibilityState {
    NONE,
    CHECKING_ELIGIBILITY,
    DONE_NOT_PRINCIPAL,
    DONE_NO_OPTION,
    DONE_ERROR,
    ELIGIBLE;
}
