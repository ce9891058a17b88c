package com.orange.authentication.lowLevelApi.api

import android.text.TextUtils
import java.util.regex.Pattern

/**
 * Stateless helpers kept in the companion, called as LowLevelUtils.isMsisdn and so on.
 */
class LowLevelUtils {

    companion object {

        const val DEFAULT_CONFIG_INTERNATIONAL_TEL_HEADER: String = "33"

        /**
         * isEmail requires length below this value, so at most 78 characters.
         */
        const val MAX_EMAIL_LENGTH: Int = 79

        const val EMAIL_REGEXP = "^[a-zA-Z0-9_-]+([.][a-zA-Z0-9_\\-+]+)*@([a-zA-Z0-9-]{2,}[.])+[a-zA-Z0-9-]{2,}$"


        /**
         * Not anchored at the end, but isMsisdn uses Regex.matches, which requires the whole
         * string to match. "0612345678", "33612345678" and "0033612345678" all match.
         */
        const val MISDN_PATTERN = "^((06|07)[0-9]{8}|(00){0,1}(33|590|596|594|262|508|681|689|687)(6|7)[0-9]{8})"

        const val OTHER_MISDN_PATTERN = "[0-9]+"

        /**
         * Checks if the given MSISDN is valid.<br></br>
         * If countryHeader is "33", the MSISDN must respect the national french format:<br></br>
         * - starts with 06 or 07 followed by 8 digits<br></br>
         * - or starts with "00" prefix or not, one of the zone codes "33 590 596 594 262 508 681 689 687",<br></br>
         * the digit 6 or 7 and 8 digits<br></br>
         * Otherwise it must contain digits only.
         * @param msisdn to check
         * @param countryHeader
         * @return true if the given MSISDN matches one of the above conditions
         */
        fun isMsisdn(msisdn: String?, countryHeader: String): Boolean {
            if (msisdn != null) {
                // Only the header "33" selects the national pattern. Any other header accepts any
                // non-empty all-digit string.
                val msidnPattern = if(countryHeader == DEFAULT_CONFIG_INTERNATIONAL_TEL_HEADER) {
                     Regex(MISDN_PATTERN)
                } else {
                    Regex(OTHER_MISDN_PATTERN)
                }

                return msidnPattern.matches(msisdn)
            } else {
                return false
            }
        }

        /**
         * Check if the input is an email written on generic pattern
         * The size of email must be less than 79 characters.
         *
         * @param accountToMatch string to check
         * @return true if is email else return false e.g. if null or is not email
         */
         fun isEmail(accountToMatch: String?): Boolean {
            if (accountToMatch != null) {
                // A null input gives false rather than throwing.
                return accountToMatch.contains("@") && ((accountToMatch.length) < MAX_EMAIL_LENGTH) &&
                        Pattern.compile(EMAIL_REGEXP).matcher(accountToMatch).matches()
            } else {
                return false
            }
        }


        /**
         * Removes all non numeral character of the given phone number, then removes a leading "00",
         * or replaces a leading "0" by the international header.
         *
         * @param phoneNumber         phone number to format like 06xxxxxxxx
         * @param internationalHeader the international header value to put in place of the leading "0"
         * @return the phone number in international format, or an empty string if phoneNumber is null
         */
        fun phoneNumberToInternationalMsisdn(phoneNumber: String?, internationalHeader: String): String {
            // A null phoneNumber returns "".
            var tel = ""
            phoneNumber?.let {
                tel = phoneNumber.replace("[^0-9]".toRegex(), "")
                // The "00" test must come before the "0" test, since "00…" also starts with "0".
                // With header "33": "06 12 34 56 78" becomes "33612345678", and "0033612345678"
                // becomes "33612345678". Input with no leading zero only loses its non-digits.
                if (tel.startsWith("00")) {
                    tel = tel.substring(2)
                } else if (tel.startsWith("0")) {
                    tel = tel.substring(1)
                    tel = internationalHeader + tel
                }


            }
            return tel
        }

        /**
         * Replaces the leading international header of the given phone number by "0".
         *
         * If localHeader is set to "33" and the phone number matches the french mobile pattern,
         * the result is "0" followed by the last 9 digits.
         * Otherwise, if the phone number starts with localHeader, this header is replaced by "0".
         *
         * @param localHeader     This the international header value to remove
         * @param phoneNumber     phone number to format like 06xxxxxxxx or 33xxxxxxxxx
         * @return the phone number in national format  like 06xxxxxxxx
         */
        fun phoneNumberToLocale(localHeader: String, phoneNumber: String): String {
            var tel: String = phoneNumber
            if (!TextUtils.isEmpty(localHeader)) {

                if (localHeader == DEFAULT_CONFIG_INTERNATIONAL_TEL_HEADER) {
                    // Keeps the last nine digits behind a "0". "33612345678" and "0033612345678"
                    // both give "0612345678".
                    if (tel.matches(Regex(MISDN_PATTERN))) {
                        val nb = tel.length
                        if (nb >= 9)
                            tel = "0${tel.substring(nb - 9)}"
                    }
                } else if (tel.startsWith(localHeader)) {
                    // localHeader is used as a regex. For a digit-only header the first match is
                    // the prefix that startsWith found. With header "44", "447700900123" gives
                    // "07700900123".
                    tel = tel.replaceFirst("$localHeader".toRegex(), "0")
                }
            }
            return tel
        }

        /**
         * Removes all non numeral character of the given phone number
         *
         * @param phoneNumber         phone number to format
         * @return the formatted phone number
         */
        fun phoneNumberWithNumeralOnly(phoneNumber: String): String {
            return phoneNumber.replace("[^0-9]".toRegex(), "")
        }

        /**
         * Return the labeled msisdn in international format if argument is matched as a msisdn
         *
         * @param accountToMatch string to check
         * @param countryHeader  The country international header used for msisdn input format checking
         * @return a labeled msisdn in international format , if is a msisdn else return a non modify accountToMatch.
         */
        fun formatToInternationalMsisdnIfPhoneNumber(accountToMatch: String, countryHeader: String): String {
            var inputFormatted = phoneNumberWithNumeralOnly(accountToMatch)
            return if (!isEmail(accountToMatch) && isMsisdn(inputFormatted, countryHeader)) {
                LowLevelUtils.phoneNumberToInternationalMsisdn(inputFormatted, countryHeader)
            } else {
                accountToMatch
            }
        }

        }
    }
