/*
 * Shows one dorbevio user config as a list row with a title, a catalog icon, a deployment status
 * arrow and subtitle, and either an activation switch or a progress bar. bind() stores the config
 * in the view's tag, and onCheckedChanged reads it back to tell the ActivationStateListener which
 * config was toggled, so bind must run before the switch can be used. While bind sets the switch
 * state, the switch listener is detached, so only user toggles reach the listener.
 */
package app.dorbevio.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.automation.rules.DorbevioCatalogEntry
import app.core.IconResolver
import app.databinding.MySmartusesBinding
import app.devices.DeploymentStatusStyle
import app.errors.getErrorMessage
import logging.Logger2
import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.labs.smartfamily.error.ErrorCause
import com.orange.maison.connectee.R
import com.orange.smartlife.client.dorbevio.DorbevioType
import com.orange.smartlife.client.dorbevio.DorbevioUserConfig

class DorbevioConfigItemView : FrameLayout, CompoundButton.OnCheckedChangeListener {
    /**
     * Inflated in the constructor and attached directly to this FrameLayout, so the binding's
     * views are this view's children.
     */
    internal val binding: MySmartusesBinding

    /**
     * Set by the adapter; while it is null, toggling only updates the switch's content
     * description.
     */
    var activationStateChangeListener: ActivationStateListener? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        binding = MySmartusesBinding.inflate(inflater, this, true)
    }

    fun bind(dorbevioUserConfig: DorbevioUserConfig, catalogEntry: DorbevioCatalogEntry, suspendResumeInProgress: Boolean) {
        // Read back in onCheckedChanged, which casts it to DorbevioUserConfig.
        tag = dorbevioUserConfig

        val name = dorbevioUserConfig.dorbevioUserName
        binding.titleText.text = name
        binding.titleText.contentDescription = binding.titleText.context.getString(R.string.dorbevio_name_content_description, name)

        val iconName = catalogEntry.assets.imageList
        // Entries without an icon name show no image.
        if (iconName != null) {
            binding.icon.setImageResource(IconResolver.resolve(context, iconName))
        } else {
            binding.icon.setImageDrawable(null)
        }

        bindDeploymentStatus(dorbevioUserConfig)

        // Only SCENARIO configs count as usable here, so every other type shows neither the switch
        // nor the progress bar.
        updateActivationSwitch(dorbevioUserConfig.dorbevioType == DorbevioType.SCENARIO, dorbevioUserConfig.activated, suspendResumeInProgress)
    }

    /**
     * The arrow and the subtitle are each set to GONE when the style has no resource for them, and
     * the colour is applied only when there is subtitle text.
     */
    private fun bindDeploymentStatus(dorbevioUserConfig: DorbevioUserConfig) {
        val deploymentStatusDisplay = DeploymentStatusStyle.find(dorbevioUserConfig.deploymentStatus)

        binding.arrow.visibility = if (deploymentStatusDisplay.iconRes == null) View.GONE else View.VISIBLE
        deploymentStatusDisplay.iconRes?.let { r -> binding.arrow.setImageResource(r) }

        binding.subtitleText.visibility = if (deploymentStatusDisplay.textRes == null) View.GONE else View.VISIBLE
        deploymentStatusDisplay.textRes?.let { r ->
            binding.subtitleText.setTextColor(ContextCompat.getColor(binding.subtitleText.context, deploymentStatusDisplay.colorRes))
            binding.subtitleText.text = binding.subtitleText.context.getString(r)
        }

        // Log unknown status
        if (deploymentStatusDisplay.isUnknown()) {
            Logger2.log("Unknown dorbevio deployment status: " + dorbevioUserConfig.deploymentStatus)
            Toast.makeText(context,
                    context.getErrorMessage(ErrorCategory.DORBEVIO, ErrorCause.UNEXPECTED_STATUS, R.string.dorbevio_unknown_status),
                    Toast.LENGTH_SHORT).show()
        }
    }

    private fun getActivationStateDescription(activated: Boolean): String {
        return context.getString(if (activated) R.string.dorbevio_activation_state_on_description else R.string.dorbevio_activation_state_off_description)
    }

    /**
     * Example: for a scenario with suspendResumeInProgress true, the switch is GONE and the
     * progress bar is VISIBLE; when it is false, the reverse. When the config is not usable, both
     * are GONE.
     */
    private fun updateActivationSwitch(dorbevioPhysicallyUsable: Boolean, activationState: Boolean, suspendResumeInProgress: Boolean) {
        binding.toggle.visibility = if (dorbevioPhysicallyUsable && !suspendResumeInProgress) View.VISIBLE else View.GONE
        // Setting isChecked with the listener still attached would call onCheckedChanged, and a
        // rebind would then be reported as a user toggle of the new config.
        binding.toggle.setOnCheckedChangeListener(null)
        binding.toggle.isChecked = activationState
        binding.toggle.setOnCheckedChangeListener(this)
        binding.toggle.contentDescription = getActivationStateDescription(activationState)

        binding.progressBar.visibility = if (dorbevioPhysicallyUsable && suspendResumeInProgress) View.VISIBLE else View.GONE
    }

    /**
     * The content description is updated before the listener is notified, so it matches the new
     * state even when no listener is set.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        binding.toggle.contentDescription = getActivationStateDescription(isChecked)
        val listener = activationStateChangeListener
        if (listener != null) {
            listener.onActivationStateChanged(tag as DorbevioUserConfig, isChecked)
        }
    }

    /**
     * Extended by DorbevioConfigCallback, which the adapter installs on every item view.
     */
    interface ActivationStateListener {

        fun onActivationStateChanged(dorbevioUserConfig: DorbevioUserConfig, activationState: Boolean)
    }
}
