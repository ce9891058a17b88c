// Stand-in for the Orange Trust Badge library (com.orange.essentials.otb, not served by any public registry).
package com.orange.essentials.otb.manager

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.orange.essentials.otb.model.TrustBadgeElement
import com.orange.essentials.otb.model.type.AppUsesPermission
import com.orange.essentials.otb.model.type.ElementType
import com.orange.essentials.otb.model.type.GroupType
import com.orange.essentials.otb.model.type.UserPermissionStatus

object TrustBadgeElementFactory {

    fun build(
        context: Context,
        groupType: GroupType,
        elementType: ElementType,
        @StringRes nameId: Int,
        @StringRes descriptionId: Int
    ) = TrustBadgeElement(groupType, elementType, context.getString(nameId), context.getString(descriptionId))

    /**
     * One element per dangerous permission the app's manifest requests, named and described by
     * the system, showing whether the user granted it.
     */
    @Suppress("DEPRECATION")
    fun getDefaultPermissionElements(context: Context): List<TrustBadgeElement> {
        val packageManager = context.packageManager
        val requested = packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
            .requestedPermissions ?: return emptyList()
        return requested.mapNotNull { name ->
            try {
                packageManager.getPermissionInfo(name, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
        }.filter {
            it.protectionLevel and PermissionInfo.PROTECTION_MASK_BASE == PermissionInfo.PROTECTION_DANGEROUS
        }.map { info ->
            TrustBadgeElement(
                GroupType.PERMISSIONS,
                ElementType.PERMISSIONS,
                info.loadLabel(packageManager).toString(),
                info.loadDescription(packageManager)?.toString().orEmpty()
            ).apply {
                setAppUsesPermission(AppUsesPermission.TRUE)
                userPermissionStatus =
                    if (ContextCompat.checkSelfPermission(context, info.name) == PackageManager.PERMISSION_GRANTED) {
                        UserPermissionStatus.GRANTED
                    } else {
                        UserPermissionStatus.NOT_GRANTED
                    }
            }
        }
    }

    /** The stand-in describes no data of its own: the app adds the data it uses. */
    fun getDefaultAppDataElements(context: Context): List<TrustBadgeElement> = emptyList()
}
