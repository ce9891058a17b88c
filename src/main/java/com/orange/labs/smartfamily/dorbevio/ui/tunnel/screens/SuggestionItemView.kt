/*
 * Checkable suggestion row showing a title. Checking it switches the title to the bold orange
 * style and shows the icon. Unchecking restores the bold style and makes the icon invisible while
 * keeping its space. toggle goes through setChecked, so both share the same no-op check.
 */
package com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ViewDorbevioTunnelSuggestionListItemBinding
import app.ui.util2.setTextAppearance
import com.orange.maison.connectee.R

class SuggestionItemView @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr), Checkable {

    internal val binding: ViewDorbevioTunnelSuggestionListItemBinding =
            ViewDorbevioTunnelSuggestionListItemBinding.inflate(LayoutInflater.from(
                    context), this, true)

    fun setData(data: String) {
        // Skips the assignment when the text is unchanged.
        if (binding.titleText.text == data) {
            return
        }
        binding.titleText.text = data
    }

    private var checked = false

    override fun isChecked() = checked

    override fun setChecked(value: Boolean) {
        // Returning early avoids reapplying the style for a repeated value.
        if (checked == value) {
            return
        }
        checked = value
        binding.titleText.setTextAppearance(if (checked) R.style.font_bold_orange else R.style.font_bold)
        binding.icon.visibility = if (!checked) View.INVISIBLE else View.VISIBLE
    }

    override fun toggle() {
        isChecked = !checked
    }
}
