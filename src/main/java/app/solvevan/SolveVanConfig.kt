/*
 * Builds the trust badge content for the app. Two custom toggleable data elements, camera and
 * third parties, are added after the library's default permission and app data elements, along
 * with two text terms. Each toggle's status is read from UserPrefs once, during construction. A
 * later change to a preference is therefore only reflected by a new instance.
 */
package app.solvevan

import android.content.Context
import app.ServiceLocator
import app.core.UserPrefs
import com.orange.essentials.otb.manager.TrustBadgeElementFactory
import com.orange.essentials.otb.model.Term
import com.orange.essentials.otb.model.TrustBadgeElement
import com.orange.essentials.otb.model.type.AppUsesPermission
import com.orange.essentials.otb.model.type.ElementType
import com.orange.essentials.otb.model.type.GroupType
import com.orange.essentials.otb.model.type.TermType
import com.orange.maison.connectee.R

class SolveVanConfig(
    context: Context,
    userPrefs: UserPrefs = ServiceLocator.getValueOrThrow().getSessionHandle(),
) {

    val camera: TrustBadgeElement = TrustBadgeElementFactory.build(
        context,
        GroupType.CUSTOM_DATA,
        ElementType.APP_DATA,
        R.string.solvevan_camera_title,
        R.string.solvevan_camera_label,
    ).apply {
        iconId = R.drawable.ic_camera_small
        setAppUsesPermission(AppUsesPermission.TRUE)
        isToggable = true
        userPermissionStatus = PermissionStatusMapper.toPermissionStatus(userPrefs.cameraDetectionEnabled.value)
    }

    val thirdParties: TrustBadgeElement = TrustBadgeElementFactory.build(
        context,
        GroupType.CUSTOM_DATA,
        ElementType.APP_DATA,
        R.string.solvevan_third_parties_title,
        R.string.solvevan_third_parties_label,
    ).apply {
        iconId = R.drawable.ic_accounts
        setAppUsesPermission(AppUsesPermission.TRUE)
        isToggable = true
        userPermissionStatus = PermissionStatusMapper.toPermissionStatus(userPrefs.thirdPartyDetectionEnabled.value)
    }

    /**
     * camera and thirdParties must stay declared above this line, because properties are
     * initialised in order. Otherwise they would still be null when this list is built. The
     * resulting order is the defaults first, then thirdParties, then camera.
     */
    val elements = (
            TrustBadgeElementFactory.getDefaultPermissionElements(context)
                    + TrustBadgeElementFactory.getDefaultAppDataElements(context)
                    + thirdParties
                    + camera
            ).toMutableList()

    val terms = listOf(
        Term(
            TermType.TEXT,
            R.string.solvevan_terms_video_title,
            R.string.solvevan_terms_video_content,
        ),
        Term(
            TermType.TEXT,
            R.string.solvevan_terms_data_usage_title,
            R.string.solvevan_terms_data_usage_content,
        ),
    )
}
