/*
 * Maps each DeploymentStatus to an icon, colour and text resource through find, which falls back
 * to the shared unknown style for any status missing from the table. The is… checks compare
 * against the shared instances by identity, so callers should get styles through find and not
 * build their own.
 */
package app.devices

import com.orange.maison.connectee.R
import com.orange.smartlife.client.dorbevio.DorbevioUserConfig.DeploymentStatus

/**
 * Styling for [DeploymentStatus]
 */
class DeploymentStatusStyle private constructor(val iconRes: Int? = null, val colorRes: Int, val textRes: Int? = null) {


    /**
     * The checks use identity, since equals is not overridden. Only the shared instances below
     * match, so the styles built inline in the table, such as the one for RULES_DELETED, return
     * false from every check even though their resources are the same as deletionInProgress.
     */
    fun isRulesWritten() = this == rulesWritten
    fun isInProgress() = this == inProgress
    fun isDeletionInProgress() = this == deletionInProgress
    fun isAnyInProgress() = isDeletionInProgress() || isInProgress()
    fun isUnknown() = this == unknownStatus

    companion object {

        /**
         * This is public so callers can compare against it or show it directly. find returns this
         * same instance for any status that is not in the table.
         */
        val unknownStatus = DeploymentStatusStyle(R.drawable.ic_su_error, R.color.brand_functional_red, R.string.deployment_status_unknown)
        /**
         * This style has only a colour. iconRes and textRes stay null, so display code must handle
         * a missing icon and text.
         */
        private val rulesWritten = DeploymentStatusStyle(colorRes = R.color.brand_functional_green)
        private val deletionInProgress = DeploymentStatusStyle(R.drawable.ic_su_in_progress, R.color.brand_functional_blue, R.string.deployment_status_deletion_in_progress)
        private val inProgress = DeploymentStatusStyle(R.drawable.ic_su_in_progress, R.color.brand_functional_blue, R.string.deployment_status_in_progress)

        private val statuses: HashMap<DeploymentStatus, DeploymentStatusStyle> =
                hashMapOf(
                        DeploymentStatus.RULES_WRITTEN to rulesWritten,
                        DeploymentStatus.WAITING_FOR_RULES_TO_BE_WRITTEN to inProgress,
                        DeploymentStatus.FAILED_TO_WRITE_RULES to DeploymentStatusStyle(R.drawable.ic_su_error, R.color.brand_functional_red, R.string.deployment_status_error),
                        DeploymentStatus.WAITING_FOR_RULES_TO_BE_DELETED to deletionInProgress,
                        DeploymentStatus.FAILED_TO_DELETE_RULES to DeploymentStatusStyle(R.drawable.ic_su_error, R.color.brand_functional_red, R.string.deployment_status_deletion_error),
                        DeploymentStatus.RULES_DELETED to DeploymentStatusStyle(R.drawable.ic_su_in_progress, R.color.brand_functional_blue, R.string.deployment_status_deletion_in_progress)

                )

        /**
         * Find the icon/colour/text to use for a [DeploymentStatus],
         * falling back to [unknownStatus] if the status is not supported
         */
        fun find(serviceStatus: DeploymentStatus) = statuses[serviceStatus]
                ?: unknownStatus
    }
}
