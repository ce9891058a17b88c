/*
 * Image view that shows a device's icon: setDevice maps the device item to a drawable resource
 * through deviceIconRes and displays it.
 */
package com.orange.labs.smartfamily.devices.common.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.device3.DeviceItem
import app.ui.util2.deviceIconRes

/**
 * An image view showing the icon of a device.
 */
class DeviceIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatImageView(context, attrs, defStyle) {

    /**
     * The bounds follow the drawable's aspect ratio, and the icon is scaled down uniformly, never
     * up, to fit the view.
     */
    init {
        adjustViewBounds = true
        scaleType = ImageView.ScaleType.CENTER_INSIDE
    }

    fun setDevice(device: DeviceItem) {
        val resource = device.deviceIconRes()
        setImageResource(resource)
    }
}
