/*
 * Lets the user pick a usage for a newly installed device. The device type from the arguments
 * selects which DeviceUsageFragment is embedded, and this fragment registers itself as that
 * child's listener. When a usage is chosen, texts from its usage icon are written onto the device
 * held by the shared deviceViewModel. The device is then saved, and the flow moves to the next
 * step.
 */
package app.install

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.ScreenName
import androidx.core.os.bundleOf
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.ColoredLightBulb
import com.orange.smartlife.client.device.DeviceType
import com.orange.smartlife.client.device.DoorSensor
import com.orange.smartlife.client.device.Smartplug
import app.core.requireSerializableArgument
import app.databinding.DeviceSelectUsageBinding
import app.device3.DeviceItem
import app.device.usage.DeviceUsageFragment
import app.device.usage.Usage
import app.device.usage.toUsageIcon

/**
 * Where the user can define the usage of his device.
 */
class UsageSelectionFragment : DeviceTestFragment(),
    DeviceUsageFragment.UsageSelectionListener {
    override val flow = ScreenName.DEVICE_INSTALLATION_SELECT_USAGE

    lateinit var binding: DeviceSelectUsageBinding

    companion object Factory {
        fun newInstance(deviceType: DeviceType): UsageSelectionFragment {
            return UsageSelectionFragment().apply {
                // This key must match the key read in onViewCreated.
                arguments = bundleOf("DEVICE_TYPE_PARAMETER" to deviceType)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DeviceSelectUsageBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val deviceType: DeviceType = requireSerializableArgument("DEVICE_TYPE_PARAMETER")

        val usageFragment = DeviceUsageFragment.newInstance(deviceType).also {
            // The listener is set on the instance created here, so only this child reports
            // selections back.
            it.listener = this
        }

        // replace rather than add, so that recreating the view swaps the child instead of stacking
        // another one.
        childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, usageFragment)
                .commit()
    }

    override fun onUsageSelected(usage: Usage) {
        // When the fragment is detached, nothing is saved and the flow does not advance.
        val context = context ?: return

        deviceViewModel.run {
            // With no device in the view model, nothing is saved, but goNext still runs.
            device.value?.let {
                saveDevice(it.applyUsage(usage, context))
            }
        }

        goNext()
    }

    /**
     * Applies the [usage]'s texts and name to the device.
     */
    private fun DeviceItem.applyUsage(usage: Usage, context: Context): DeviceItem {
        // apply changes the device in place and returns the same object, so saveDevice receives
        // the instance it already held.
        return this.apply {
            // A usage that has no icon leaves the device unchanged.
            usage.toUsageIcon()?.let {
                // The code takes the icon's summary text and the pin takes its title text, both
                // resolved through the given context.
                installationCode = context.getString(it.summaryRes)
                installationPin = context.getString(it.titleRes)

                // Bulbs, door sensors and smart plugs also keep the usage's name. Other types
                // only get the code and pin.
                when (this) {
                    is ColoredLightBulb -> this.usage = usage.name
                    is DoorSensor -> this.usage = usage.name
                    is Smartplug -> this.usage = usage.name
                }
            }
        }
    }

}
