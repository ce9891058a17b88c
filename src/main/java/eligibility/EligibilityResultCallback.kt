/*
 * Receives the single outcome of an eligibility check.
 */
package eligibility

interface EligibilityResultCallback {

    fun onOutcome(outcome: EligibilityOutcome)
}
