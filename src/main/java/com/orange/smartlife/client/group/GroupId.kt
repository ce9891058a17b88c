/*
 * Wraps a single group id string as a one-field JSON object.
 */
package com.orange.smartlife.client.group

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupId(val groupId: String)
