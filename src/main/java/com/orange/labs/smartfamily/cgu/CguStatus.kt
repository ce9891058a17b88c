/*
 * Six states of a terms status check, from idle to its outcomes.
 */
package com.orange.labs.smartfamily.cgu

enum class CguStatus {
    READY,
    CHECKING_CGU_STATUS,
    CGU_ACCEPTED,
    CGU_MUST_BE_ACCEPTED,
    CGU_STATUS_NOT_AVAILABLE,
    ERROR_WHILE_RETRIEVING_CGU_STATUS,
}
