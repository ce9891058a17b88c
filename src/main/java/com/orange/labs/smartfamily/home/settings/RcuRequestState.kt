package com.orange.labs.smartfamily.home.settings

/**
 * Names the success and error outcomes of getting and of updating the RCU.
 */
enum class RcuRequestState {
    RCU_GET_SUCCESS,
    RCU_GET_ERROR,
    RCU_UPDATE_SUCCESS,
    RCU_UPDATE_ERROR
}
