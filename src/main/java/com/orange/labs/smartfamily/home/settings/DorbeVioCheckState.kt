/*
 * Names the outcomes of checking the DorbeVio list for emptiness, of revoking the CGU and of
 * deactivating the service.
 */
package com.orange.labs.smartfamily.home.settings

enum class DorbeVioCheckState {
    CHECKING_EMPTY_DORBEVIO_LIST,
    CHECKING_EMPTY_DORBEVIO_LIST_SUCCESS_BUT_NOT_EMPTY,
    CHECKING_EMPTY_DORBEVIO_LIST_ERROR,
    CHECKING_EMPTY_DORBEVIO_LIST_SUCCESS,
    REVOKING_CGU_SUCCESS,
    REVOKING_CGU_ERROR,
    DEACTIVATING_SERVICE_SUCCESS,
    DEACTIVATING_SERVICE_ERROR
}
