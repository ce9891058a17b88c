/*
 * Starts an eligibility check that reports back through a callback.
 */
package eligibility

interface EligibilityRequester {

    fun check(callback: EligibilityResultCallback)
}
