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
    internal val binding = IxdaViaItemBinding.inflate(LayoutInflater.from(context), this, true)

    var listener: IxdaViaListener? = null

    fun bind(ixdaViaRes: IxdaViaCatalog.IxdaViaItem) {
        binding.run {
            icon.setImageResource(ixdaViaRes.imageRes)
            subtitle.text = context.getString(ixdaViaRes.nameRes)
            // A detailRes of 0 means no detail line: the view is hidden and getString is skipped,
            // since resource id 0 would throw.
            deviceDetailName.visibility = if (ixdaViaRes.detailRes != 0) VISIBLE else GONE
            if (ixdaViaRes.detailRes != 0)
                deviceDetailName.text = context.getString(ixdaViaRes.detailRes)
            // The listener is read at click time, so setting it after bind still works.
            container.setOnClickListener { listener?.onDeviceChosen(ixdaViaRes) }
        }
    }
}
