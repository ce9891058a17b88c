/*
 * Maps a stored boolean preference to a trust badge status, where true gives GRANTED and false
 * gives NOT_GRANTED.
 */
package app.solvevan

import com.orange.essentials.otb.model.type.UserPermissionStatus

object PermissionStatusMapper {
    fun toPermissionStatus(value: Boolean): UserPermissionStatus {
        return if (value) {
            UserPermissionStatus.GRANTED
        } else {
            UserPermissionStatus.NOT_GRANTED
        }
    }
}
