/*
 * Names CGU loading and revoking stages, each with its own error state.
 */
package com.orange.labs.smartfamily.home.settings

enum class CguState {
    LOADING_CGU,
    READY,
    ERROR_WHILE_GETTING_CGU,
    REVOKING_CGU,
    CGU_REVOKED,
    ERROR_WHILE_REVOKING_CGU
}
