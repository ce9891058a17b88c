package com.orange.authentication.lowLevelApi.api

/**
 * How a sign-in is enforced: not at all, or re-authenticated without / with a new session cookie.
 */
enum class LowLevelEnforcementType {
    none, enforcednocookie, enforcedwithcookie
}
