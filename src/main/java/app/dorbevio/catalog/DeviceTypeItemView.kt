/*
 * Draws one device-type tile. It looks up the type's style for an icon, a label and a color, and
 * tints the icon background with two states. The pressed state uses the color darkened toward
 * black.
 */
package app.dorbevio.catalog

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import app.automation.rules.DeviceType2
import app.databinding.CatalogDeviceTypeBinding
import app.devices.DeviceTypeStyle

import com.orange.maison.connectee.R

class DeviceTypeItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    internal val binding =
        CatalogDeviceTypeBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Returns the configured icon view so that callers can chain on it.
     */
    fun bindDeviceType(deviceType: DeviceType2): ImageView {
        val style = DeviceTypeStyle.find(deviceType)

        return binding.icon.apply {
            contentDescription = resources.getString(
                R.string.dorbevio_catalog_filter_description,
                resources.getString(style.textRes)
            )
            setImageResource(style.drawableRes)
            ContextCompat.getColor(context, style.colorRes).apply {
                // ColorStateList takes the first matching entry, so the pressed state comes first
                // and the empty state array matches everything else as the fallback.
                backgroundTintList = ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_pressed),
                        intArrayOf()
                    ),
                    intArrayOf(getPressedTint(this), this)
                )
            }
        }
    }

    /**
     * Blend a color with black using a factor from 0 (no effect) to 1 (full black).
     */
    private fun @receiver:ColorInt Int.blendWithBlack(factor: Float): Int =
        ColorUtils.blendARGB(this, Color.BLACK, factor)

    /**
     * Returns the tint used for the pressed state, slightly darker than the given color.
     */
    private fun getPressedTint(@ColorInt color: Int): Int =
        color.blendWithBlack(0.15f)
}
