/*
 * Shows one third-party account row. bind sets the label and icon from a choice and sets a click
 * action that opens the choice's detail Activity, with its extras, and then reports the click
 * under the THIRD_PARTY_ACCOUNT_LIST screen tag.
 */
package settings.thirdparty

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ServiceLocator
import app.analytics.ScreenTag
import app.databinding.ThirdPartyAccountChoiceItemBinding

class ThirdPartyAccountView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    internal val binding: ThirdPartyAccountChoiceItemBinding =
        ThirdPartyAccountChoiceItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(resources: ThirdPartyAccountChoices.ThirdPartyAccountChoice) {
        binding.accountName.setText(context.getString(resources.nameRes))
        binding.iconView.setImageResource(resources.imageRes)

        binding.itemLayout.setOnClickListener {
            // The intent is built at click time from the choice captured in bind. Extras are added
            // only when present, which is how the Tuya detail screen gets its connector_type.
            val intent = Intent(context, resources.clazz)
            resources.extras?.let {
                intent.putExtras(it)
            }
            context.startActivity(intent)
            // The analytics event is sent after the Activity start has been requested.
            ServiceLocator.getValueOrThrow().getPushService().onElementClickOnScreen(resources.tag, ScreenTag.THIRD_PARTY_ACCOUNT_LIST)
        }
    }
}
