/*
 * Enum pairing two error constants with fixed integer codes, 106 and 107.
 */
package com.orange.smartlife.client.dorbevio

enum class DorbevioErrorCode(val code: Int) {
    DORBEVIO_MULTI_INSTANCE_NOT_ALLOWED(106),
    DORBEVIO_CONCURRENT_DEPLOYMENT_TO_LIVEBOX_NOT_ALLOWED(107)
}
