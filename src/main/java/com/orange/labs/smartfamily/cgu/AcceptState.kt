/*
 * Three outcomes of an acceptance request, each handled by CGUAcceptActivity's observer.
 */
package com.orange.labs.smartfamily.cgu

enum class AcceptState {
    CGU_ACCEPTED,
    ERROR_WHILE_ACCEPTING_CGU,
    ACCEPTING_CGU,
}
