/*
 * Shows a grid of usages that the user can pick for a device type being configured, and reports
 * the chosen one to a listener. `newInstance` stores the device type in the arguments. When the
 * view is created, that type is mapped to a title, an instruction text and a usage list. A
 * `UsageListAdapter` then fills the grid. A tap looks the item up in the adapter and hands it to
 * the listener.
 */
package app.device.usage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import app.core.requireSerializableArgument
import app.databinding.FragmentSelectUsageBinding
import app.devtool.BaseFragment
import app.device.type.DeviceType2
import app.location.DeviceLocation
import androidx.core.os.bundleOf
import com.orange.labs.smartfamily.devices.common.ui.ExpandableGridView
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.DeviceType
import lightcolor.BulbType

class DeviceUsageFragment : BaseFragment() {

    /**
     * Assigned in `onCreateView`, so `setupUsageList` can only run after the view is inflated.
     */
    lateinit var binding: FragmentSelectUsageBinding
    /**
     * When no listener is set, taps are ignored.
     */
    var listener: UsageSelectionListener? = null

    private fun setupUsageList(): ExpandableGridView = binding.run {
        // Throws if the fragment was made without the `DEVICE_TYPE_PARAMETER` argument, so callers
        // must create it through `newInstance`.
        val localUiRes = requireSerializableArgument<DeviceType>(DEVICE_TYPE_PARAMETER).buildLocalUiRes()

        subtitle.setText(localUiRes.title)
        title.setText(localUiRes.instructions)

        usageGrid.apply {
            val usageAdapter = UsageListAdapter(context, localUiRes.usages)
            adapter = usageAdapter
            // Expanded so the grid shows all of its items instead of scrolling inside its parent.
            setExpanded(true)

            // The clicked position is resolved through the adapter. For example, a tap on position
            // 2 of a smart plug list yields the third `DeviceType2` value.
            setOnItemClickListener { parent, view, position, id ->
                val usage = usageAdapter.getItem(position)
                listener?.onUsageSelected(usage)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentSelectUsageBinding.inflate(inflater, container, false)
        .also { binding = it }
        .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUsageList()
    }

    interface UsageSelectionListener {
        fun onUsageSelected(usage: Usage)
    }

    companion object Companion {

        /**
         * Bundle key shared by `newInstance` and `setupUsageList`.
         */
        private const val DEVICE_TYPE_PARAMETER = "DEVICE_TYPE_PARAMETER"

        /**
         * Defaults of 0 and an empty list give the fallback for device types that have no usage
         * screen.
         */
        private data class LocalUIRes(
            @StringRes val title: Int = 0,
            @StringRes val instructions: Int = 0,
            val usages: List<Usage> = emptyList(),
        )

        /**
         * Each supported type gets its own string pair and the full list of values of one enum.
         * Any other type gets empty `LocalUIRes` defaults, which leaves the grid empty.
         */
        private fun DeviceType.buildLocalUiRes(): LocalUIRes {
            return when (this@buildLocalUiRes) {
                DeviceType.SMARTPLUG     -> LocalUIRes(
                    R.string.smartplug_config_what_is_the_usage,
                    R.string.smartplug_config_select_icon,
                    DeviceType2.values().toList(),
                )
                DeviceType.DOOR_WINDOW_SENSOR ->
                    LocalUIRes(
                        R.string.door_sensor_config_what_is_the_usage,
                        R.string.door_sensor_config_select_icon,
                        DeviceLocation.values().toList(),
                    )
                DeviceType.COLORED_LIGHT_BULB ->
                    LocalUIRes(
                        R.string.colored_light_bulb_config_what_is_the_usage,
                        R.string.colored_light_bulb_config_select_icon,
                        BulbType.values().toList()
                    )
                else          -> LocalUIRes()
            }
        }

        /**
         * Puts the device type in the arguments so that it survives the fragment being recreated.
         */
        fun newInstance(deviceType: DeviceType): DeviceUsageFragment =
            DeviceUsageFragment().apply {
                arguments = bundleOf(
                    DEVICE_TYPE_PARAMETER to deviceType
                )
            }
    }

}
