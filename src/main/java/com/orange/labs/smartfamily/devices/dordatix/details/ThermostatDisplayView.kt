/*
 * Shows a thermostat's current and target temperatures and switches between a manual panel and a
 * read-only panel. Each property setter writes its value into the bound layout and then rebuilds
 * the accessibility description from energyMode, targetTemperature and currentTemperature
 * together, so the order in which they are set does not matter. The two buttons forward clicks to
 * dimmerListener, and the caller turns each button on or off through setButtonsEnabled.
 */
package com.orange.labs.smartfamily.devices.dordatix.details

import thermostat.ThermostatDescriptions
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.orange.smartlife.client.device.EnergyMode
import app.core.SpannedFormatter
import app.databinding.ThermostatDisplayBinding
import app.thermostat.ThermostatControls

class ThermostatDisplayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Receives button clicks; while null, clicks do nothing.
     */
    var dimmerListener: ThermostatControls? = null

    /**
     * Inflated with attachToParent true, so the layout's children are added directly under this
     * ConstraintLayout.
     */
    internal val binding = ThermostatDisplayBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    var currentTemperature: Double? = null
        set(value) {
            field = value
            binding.currentTemperatureText.text = SpannedFormatter.format(value)
            updateContentDescription()
        }

    var targetTemperature: Double? = null
        set(value) {
            field = value
            binding.manualTargetTemperatureText.text = SpannedFormatter.format(value)
            // Both panels get the text, so a later mode switch shows the right value without
            // rewriting it.
            binding.readOnlyTargetTemperatureText.text = SpannedFormatter.format(value)
            updateContentDescription()
        }

    var currentDisplayMode = DisplayMode.UNKNOWN
        set(newMode) {
            field = newMode
            // Only the matching panel is visible; UNKNOWN hides both.
            binding.manualView.visibility = if (newMode == DisplayMode.MANUAL) View.VISIBLE else View.GONE
            binding.readOnlyView.visibility = if (newMode == DisplayMode.READ_ONLY) View.VISIBLE else View.GONE
            updateContentDescription()
        }

    var energyMode = EnergyMode.UNKNOWN
        set(value) {
            field = value
            updateContentDescription()
        }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Listeners are attached here, so they exist only after inflation from XML finishes.
        setUpClickListeners()
    }

    private fun setUpClickListeners() {
        binding.menuButton.setOnClickListener(::onIncrementClicked)
        binding.backButton.setOnClickListener(::onDecrementClicked)
    }

    private fun onIncrementClicked(view: View) {
        dimmerListener?.increaseTemperature()
    }

    private fun onDecrementClicked(view: View) {
        dimmerListener?.decreaseTemperature()
    }

    private fun updateContentDescription() {
        contentDescription = ThermostatDescriptions.describeView(
            context = this.context,
            energyMode = energyMode,
            targetTemperature = targetTemperature,
            currentTemperature = currentTemperature
        )
    }

    fun setManualMode() {
        currentDisplayMode = DisplayMode.MANUAL
    }

    fun showReadOnlyMode(imageRes: Int, modeName: String) {
        currentDisplayMode = DisplayMode.READ_ONLY
        // The name and image stay as set when the view switches back to manual.
        binding.modeNameText.text = modeName
        binding.image.setImageResource(imageRes)
    }

    fun setButtonsEnabled(incrementEnabled: Boolean, decrementEnabled: Boolean) {
        binding.menuButton.isEnabled = incrementEnabled
        binding.backButton.isEnabled = decrementEnabled
    }
}
