package app.config

import com.orange.labs.smartfamily.config.VoucherConfig

/**
 * A voucher is offered only when it is enabled and has both an amount and a code.
 */
fun VoucherConfig?.isValid(): Boolean =
    this != null && isEnabled && voucherAmount.isNotEmpty() && voucherCode.isNotEmpty()
