/*
 * Contract for switching a whole group on or off, with a completion callback.
 */
package homeactions

import com.orange.smartlife.client.group.Group

interface GroupSwitchHandler {
    fun turnOn(group: Group, onComplete: () -> Unit)
    fun turnOff(group: Group, onComplete: () -> Unit)
}
