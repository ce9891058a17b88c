/*
 * Represents a state with no fields. All EmptyState instances compare equal, share one hash code
 * and print as {}.
 */
package com.orange.smartlife.client.dorbevio.devices

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EmptyState {
    override fun equals(other: Any?) = other is EmptyState

    override fun hashCode() = EmptyState::class.java.hashCode()

    override fun toString() = "{}"

    companion object {
        val instance = EmptyState()
    }
}
