/*
 * Voucher settings whose three fields fall back to false or an empty string when absent.
 */
package com.orange.labs.smartfamily.config

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VoucherConfig(
    val isEnabled: Boolean = false,
    val voucherAmount: String = "",
    val voucherCode: String= "")
