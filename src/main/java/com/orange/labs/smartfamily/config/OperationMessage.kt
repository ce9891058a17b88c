/*
 * Pairs an optional OperationMessageType with optional message text.
 */
package com.orange.labs.smartfamily.config

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OperationMessage(
    val type: OperationMessageType?,
    val message: String?
)
