/*
 * Row view for a shutter group: it shows the group through data binding and announces its name and
 * connection state for accessibility.
 */
package homeactions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.GroupItemBinding
import com.orange.maison.connectee.R
import com.orange.smartlife.client.group.Group

class ShutterGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflated straight into this layout, so the binding's root is a child of the view itself.
     */
    internal val binding = GroupItemBinding.inflate(LayoutInflater.from(context), this, true)
    init {
        setBackgroundResource(R.drawable.ic_state_selectable)
        val p = resources.getDimensionPixelSize(R.dimen.medium_margin)
        setPadding(p, p, p, p)
    }

    fun bindGroup(group: Group, isGroupEnabled: Boolean) {
        binding.setGroup(group)
        binding.setSelected(isGroupEnabled)
        // Applies the new variables now rather than on the next frame, so a recycled row never
        // shows the previous group.
        binding.executePendingBindings()
        contentDescription = buildContentDescription(group, isGroupEnabled, context)
    }

    fun buildContentDescription(group: Group, isGroupEnabled: Boolean, context: Context): String {
        return context.getString(
            if (isGroupEnabled) R.string.dashboard_group_cd else R.string.dashboard_group_disconnected,
            group.name)
    }
}
