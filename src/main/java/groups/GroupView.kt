/*
 * A list row that inflates its data-binding layout into itself and pushes three values into that
 * binding: a group, its selected flag and an icon resource derived from the device type.
 */
package groups

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.GroupListItemBinding
import app.ui.util2.groupIconRes
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.DeviceType
import com.orange.smartlife.client.group.Group

class GroupView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this view as parent with attach set to true puts the inflated content inside this
     * row, so no separate addView is needed.
     */
    internal val binding =
        GroupListItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setBackgroundResource(R.drawable.ic_state_selectable)
        // The same dimension is applied on all four sides.
        val padding = resources.getDimensionPixelSize(R.dimen.medium_margin)
        setPadding(padding, padding, padding, padding)
    }

    fun bindGroup(aGroup: Group, type: DeviceType, selected: Boolean) {
        binding.setGroup(aGroup)
        binding.setSelected(selected)
        binding.setPosition(type.groupIconRes())
        // Forces the bound values onto the views now instead of on the next frame, so a reused row
        // does not briefly draw the previous group.
        binding.executePendingBindings()
    }
}
