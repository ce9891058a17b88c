package com.orange.labs.smartfamily.devices.common.ui

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.ColoredLightBulb
import com.orange.smartlife.client.device.DeviceWarningStatus
import app.databinding.DeviceIconAndStateBinding
import app.device3.DeviceItem
import devices.ui.getWarningIcon
import lightcolor.toColorInt
import lightcolor.toColorState
import app.ui.util2.setTint

/**
 * Custom view made up of a [DeviceIconView], a warning icon and a state indicator.
 */
class DeviceIconAndStateView : ConstraintLayout {

    internal val binding: DeviceIconAndStateBinding =
        DeviceIconAndStateBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Has no setter hook, so a change only takes effect on the next bindDevice call.
     */
    var showWarning: Boolean = true

    var showState: Boolean = true
        set(value) {
            // Indicators are refreshed only on an actual change, so repeated assignments cost
            // nothing.
            if (value != field) {
                field = value
                updateIndicators()
            }
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attrs,
        defStyle
    ) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.DeviceIconAndStateView,
            0,
            0
        )
        // attribute index 1 holds the warning flag, index 0 the state flag
        showWarning = typedArray.getBoolean(1, true)
        // Assigning false here runs the setter before any device is bound; binding.device is then
        // null, so the indicator is simply hidden.
        showState =
            typedArray.getBoolean(0, true)
        // The TypedArray must not be read after recycle, so both flags are copied first.
        typedArray.recycle()
    }

    /**
     * Update device status.
     */
    fun bindDevice(device: DeviceItem) {
        binding.device = device
        // Pushes the new device into the bound views now, so the overrides below are applied over
        // the bound values.
        binding.executePendingBindings()

        val warningStatus = device.warningStatus

        // disable the device icon if the device is not configured or disconnected
        binding.deviceIcon.let { deviceIcon ->
            if (showWarning) {
                deviceIcon.isEnabled = warningStatus !=
                    DeviceWarningStatus.NOT_CONFIGURED && warningStatus !=
                    DeviceWarningStatus.DISCONNECTED

                // override device icon
                if (warningStatus == DeviceWarningStatus.NOT_CONFIGURED) {
                    deviceIcon.setImageResource(R.drawable.ic_device_repair)
                }
            } else {
                // With warnings hidden, the icon stays enabled whatever the warning status.
                deviceIcon.isEnabled = true
            }
        }

        binding.statusIcon.let { warningIcon ->
            warningIcon.setImageResource(warningStatus.getWarningIcon())
            // show warning icon only if warnings are shown and there is a warning
            warningIcon.visibility = if (showWarning &&
                warningStatus != DeviceWarningStatus.NONE
            )
                View.VISIBLE
            else
                View.GONE
        }

        // Must run after the warning icon visibility is set, because updateIndicators reads it.
        updateIndicators()
    }

    /**
     * Update the color indicator of colored light bulbs.
     *
     * **Note** : if an error or an alert indicator is displayed, the color of the device will not be displayed.
     */
    fun updateIndicators() {
        // hide color indicator if :
        // * an error or alert is displayed,
        // * the device does not expose a color
        // * or showState was not enabled
        var hideColorIndicator = true
        val device = binding.device
        // This block runs only while the warning icon is hidden; otherwise hideColorIndicator
        // stays true.
        binding.statusIcon.takeIf { it.visibility != View.VISIBLE }?.let {
            if (device is ColoredLightBulb) {
                // The color is applied even when showState is false; visibility alone decides
                // whether it shows.
                setColorIndicator(device.toColorState.toColorInt())
                // hide color indicator if showState was not enabled
                hideColorIndicator = !showState
            } else {
                hideColorIndicator = true
            }
        }

        binding.stateIcon.let { colorIndicator ->
            if (hideColorIndicator) {
                // INVISIBLE rather than GONE keeps the indicator's space, so the layout does not
                // shift.
                colorIndicator.visibility = View.INVISIBLE
            } else {
                colorIndicator.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Show a color indicator.
     *
     * @param colorInt color option to show in the indicator
     */
    fun setColorIndicator(@ColorInt colorInt: Int) {
        // If the drawable cannot be loaded, stateIcon keeps its previous image.
        ResourcesCompat.getDrawable(resources, R.drawable.ic_color_status, null)?.let {
            // 1- Tint drawable
            it.setTint(colorInt, PorterDuff.Mode.MULTIPLY)
            // 2- Set drawable instead of color
            binding.stateIcon.setImageDrawable(it)
        }
    }
}
