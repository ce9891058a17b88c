/*
 * A compound item view that inflates its own layout and fills it from a DisplayedDevice: an icon
 * built by applying the device model to the device, the installation pin as the name, an optional
 * installation code line, an optional state line and a spoken description for accessibility.
 * Callers call bind for each device, and showDetails only decides whether the state line is
 * visible.
 */
package app.dorbevio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.blockparams.applyToDevice
import app.databinding.DorbevioRecapDeviceItemBinding
import app.device3.DeviceItem
import app.device.model.BulbDeviceModel
import app.dorbevio.recap.DisplayedDevice
import telrevex.contentDescription
import telrevex.stateDescriptionRes
import telrevex.stateRes
import telrevex.warningDescriptionRes

class DeviceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

  internal val binding = DorbevioRecapDeviceItemBinding.inflate(LayoutInflater.from(context), this, true)

  fun bind(displayedDevice: DisplayedDevice, showDetails: Boolean) {
    val deviceModel = displayedDevice.deviceModel
    val bulbModel = deviceModel as? BulbDeviceModel
    // The state overlay is shown only for a BulbDeviceModel whose mode is set; any other model
    // type hides it.
    binding.deviceIcon.showState = bulbModel?.mode != null
    binding.deviceIcon.bindDevice(deviceModel.applyToDevice(displayedDevice.device))
    binding.nameText.text = displayedDevice.device.installationPin
    // GONE rather than INVISIBLE, so a device without an installation code takes no space for this
    // line.
    binding.detailText.visibility = if (displayedDevice.device.installationCode != null) View.VISIBLE else View.GONE
    binding.detailText.text = displayedDevice.device.installationCode
    binding.stateText.visibility = if (showDetails) View.VISIBLE else View.GONE
    // The text is replaced only when the model maps to a state resource.
    deviceModel.stateRes()?.let { stateRes ->
      binding.stateText.setText(stateRes)
    }

    binding.container.contentDescription = buildContentDescription(displayedDevice)
  }

  private fun buildContentDescription(displayedDevice: DisplayedDevice): String {
    val device = displayedDevice.device
    // Joins the device's own description, then ", " and the state string when there is one, then
    // the warning label with no separator; for example "Lamp" with state "On" and no warning gives
    // "Lamp, On".
    val description = device.contentDescription(context) + displayedDevice.deviceModel.stateDescriptionRes()?.let { ", ${context.getString(it)}" }.orEmpty() + device.typeLabel()
    return description
  }

  /**
   * Empty when the device has no warning resource, so nothing is added to the description.
   */
  private fun DeviceItem.typeLabel(): String = warningDescriptionRes()?.let { context.getString(it) }.orEmpty()

}
