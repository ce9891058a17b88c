package com.orange.labs.smartfamily.devices.common.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.databinding.BannerViewBinding
import devices.ui.Banner
import devices.ui.BannerResources

class BannerView : ConstraintLayout {

    internal val binding: BannerViewBinding =
        BannerViewBinding.inflate(LayoutInflater.from(context), this, true)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attrs,
        defStyle
    )

    fun setBanner(banner: Banner) {
        // Color.parseColor throws IllegalArgumentException when banner.color is not a parseable
        // color string, so the banner is left unchanged.
        setBackgroundColor(Color.parseColor(banner.color))

        binding.item = BannerResources(
            description = banner.description,
            buttonText = context.getString(banner.buttonText),
            image = ContextCompat.getDrawable(context, resources.getIdentifier(banner.image, "drawable", context.packageName))
        )
    }

    fun setButtonClickListener(listener: (View) -> Unit) {
        binding.actionButton.setOnClickListener(listener)
    }
}
