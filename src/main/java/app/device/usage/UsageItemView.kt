/*
 * A single grid cell that inflates the usage layout into itself and shows a usage's icon and
 * description.
 */
package app.device.usage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.UsageBinding

class UsageItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Attaches the inflated layout to this view, so `binding.root` is this frame's content.
     */
    internal val binding = UsageBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Bind the usage instance
     *
     * @param usage usage to bind
     */
    fun bindUsage(usage: Usage): Unit? =
        binding.run {
            // When there is no icon mapping, the view is left untouched. The function then returns
            // null instead of Unit.
            usage.toUsageIcon()?.let {
                usageIcon.setImageResource(it.iconRes)
                contentDescription = resources.getString(it.contentDescription)
            }
        }

}
