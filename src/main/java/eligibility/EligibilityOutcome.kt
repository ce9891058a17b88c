/*
 * Every result an eligibility check can report to its callback.
 */
package eligibility

enum class EligibilityOutcome {
    SUCCESS,
    NOT_AUTHENTICATED,
    NOT_ACTIVATED,
    UNAUTHORIZED,
    HOME_NOT_FOUND,
    TECHNICAL_ERROR,
    SUSPENDED,
}
