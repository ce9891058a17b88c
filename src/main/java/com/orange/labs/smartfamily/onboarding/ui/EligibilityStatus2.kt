/*
 * Eligibility stages without an eligible value; the authentication screen reacts to every value
 * but NONE.
 */
package com.orange.labs.smartfamily.onboarding.ui

enum class EligibilityStatus2 {
    NONE,
    CHECKING_ELIGIBILITY,
    DONE_NOT_PRINCIPAL,
    DONE_NO_OPTION,
    DONE_ERROR,
}
