/*
 * Device selection row that inflates its own item layout into itself. It exposes that binding both
 * directly and as the base class's binding, and calls initListeners only once both are assigned.
 */
package com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.databinding.DeviceSelectionItemBinding

internal class TunnelCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : DeviceListItemView(context, attrs) {

    internal val binding: DeviceSelectionItemBinding

    override val baseBinding: DeviceSelectionItemBinding

    init {
        binding = DeviceSelectionItemBinding.inflate(LayoutInflater.from(context), this, true)
        baseBinding = binding
        initListeners()
    }
}
