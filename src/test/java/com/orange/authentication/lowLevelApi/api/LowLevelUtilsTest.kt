/*
 * Checks LowLevelUtils's login helpers, each of which takes the country code as a string. isMsisdn
 * accepts French mobile numbers in local form, in international form, and in international form
 * with a leading 00, and for other codes accepts digits only. isEmail and the conversion to
 * international form are checked on the same kinds of input.
 */
package com.orange.authentication.lowLevelApi.api

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LowLevelUtilsTest {

    @Test
    fun frenchMobileNumbersInLocalOrInternationalForm() {
        assertTrue(LowLevelUtils.isMsisdn("0612345678", "33"))
        assertTrue(LowLevelUtils.isMsisdn("33712345678", "33"))
        assertTrue(LowLevelUtils.isMsisdn("0033612345678", "33"))
        // A number starting with 01 is refused, and so is one of only nine digits.
        assertFalse(LowLevelUtils.isMsisdn("0112345678", "33"))
        assertFalse(LowLevelUtils.isMsisdn("061234567", "33"))
        // A null number gives false rather than throwing.
        assertFalse(LowLevelUtils.isMsisdn(null, "33"))
    }

    @Test
    fun otherCountriesTakeAnyDigits() {
        assertTrue(LowLevelUtils.isMsisdn("447700900123", "44"))
        // A number with a space in it is refused under code 44.
        assertFalse(LowLevelUtils.isMsisdn("44 7700", "44"))
    }

    @Test
    fun emails() {
        assertTrue(LowLevelUtils.isEmail("prenom.nom@mail.example"))
        assertFalse(LowLevelUtils.isEmail("prenom.nom"))
        assertFalse(LowLevelUtils.isEmail("a@b"))
        // A 70-character part before the @ is refused even though the domain is well formed.
        assertFalse(LowLevelUtils.isEmail("a".repeat(70) + "@mail.example"))
        assertFalse(LowLevelUtils.isEmail(null))
    }

    @Test
    fun phoneNumbersToInternationalForm() {
        // "06 12 34 56 78" loses its spaces, and its leading 0 becomes 33, giving "33612345678".
        // "0033612345678" just drops its 00.
        assertEquals("33612345678", LowLevelUtils.phoneNumberToInternationalMsisdn("06 12 34 56 78", "33"))
        assertEquals("33612345678", LowLevelUtils.phoneNumberToInternationalMsisdn("0033612345678", "33"))
        assertEquals("prenom@mail.example", LowLevelUtils.formatToInternationalMsisdnIfPhoneNumber("prenom@mail.example", "33"))
        // Emails come back unchanged, including one with digits under code 44.
        assertEquals("prenom42@mail.example", LowLevelUtils.formatToInternationalMsisdnIfPhoneNumber("prenom42@mail.example", "44"))
    }
}
