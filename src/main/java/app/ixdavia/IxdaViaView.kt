/*
 * RelativeLayout row that inflates IxdaViaItemBinding into itself and shows one IxdaViaRes as an
 * icon, a name and an optional detail label. bind fills the views and wires the container click.
 * The listener may be set before or after bind, because the click lambda reads it only at tap
 * time.
 */
package app.ixdavia

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.databinding.IxdaViaItemBinding

class IxdaViaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : RelativeLayout(context, attrs, style) {
    /**
     * Passing true attaches the inflated layout as this view's child.
     */
    internal val binding = IxdaViaItemBinding.inflate(LayoutInflater.from(context), this, true)

    var listener: IxdaViaListener? = null

    fun bind(ixdaViaRes: IxdaViaCatalog.IxdaViaRes) {
        binding.run {
            icon.setImageResource(ixdaViaRes.deviceImage)
            subtitle.text = context.getString(ixdaViaRes.deviceName)
            // A deviceDetailName of 0 means no detail line: the view is hidden and getString is
            // skipped, since resource id 0 would throw.
            label.visibility = if (ixdaViaRes.deviceDetailName != 0) VISIBLE else GONE
            if (ixdaViaRes.deviceDetailName != 0)
                label.text = context.getString(ixdaViaRes.deviceDetailName)
            container.setOnClickListener { listener?.onDeviceChosen(ixdaViaRes) }
        }
    }
}
