/*
 * Second creation step: shows the installed devices of the chosen type from the view model, lets
 * the user check them through DeviceSelectionAdapter, and hands the checked list to the view model
 * on submit. Observers set in onViewCreated drive the title from groupType, the rows from
 * filteredDevices and the create button from the adapter's canCreateGroup.
 */
package app.groupcreation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.ScreenName
import app.databinding.DeviceListBinding
import app.device3.DeviceItem
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.DeviceType
import devicegroup2.groupTag

class DeviceSelectionFragment : ViewModelFragment() {
    private val groupType = ScreenName.GROUP_CREATION_DEVICES_SELECTION
    private val adapter by lazy { DeviceSelectionAdapter(requireContext()) }
    override val flow: ScreenName
        get() = groupType

    override fun getFamilyId(): String = viewModel.groupType.value.groupTag

    /**
     * Only the three supported group types have a title; any other type throws when groupType
     * emits it.
     */
    private fun getTitleResource(deviceType: DeviceType) = when (deviceType) {
        DeviceType.COLORED_LIGHT_BULB -> R.string.group_creation_select_bulbs_title
        DeviceType.SMARTPLUG -> R.string.group_creation_select_smartplugs_title
        DeviceType.SHUTTER -> R.string.group_creation_select_shutters_title
        else -> throw IllegalArgumentException("Not yet supported group type : ${deviceType.name}")
    }

    private fun submitSelection() {
        // Assigns the adapter's own mutable list, so the view model also sees later toggles.
        viewModel.selectedDevices = adapter.devices
        goNext()
    }

    private fun showDevices(devices: List<DeviceItem>) {
        // Replaces only the shown rows; the checked set in adapter.devices is kept.
        adapter.replaceItems(devices)
    }

    override fun goBack() {
        // Clears the checked set and the view model's selection before leaving, so returning to
        // this step starts empty.
        adapter.replaceDevices(listOf())
        viewModel.selectedDevices = listOf()
        super.goBack()
    }

    lateinit var binding: DeviceListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DeviceListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)
            bulbs.adapter = adapter
            viewModel.groupType.observe(viewLifecycleOwner) { type -> title.setText(getTitleResource(type)) }
            viewModel.filteredDevices.observe(viewLifecycleOwner) { devices -> showDevices(devices) }
            adapter.canCreateGroup.observe(viewLifecycleOwner) { create.isEnabled = it }
            create.setOnClickListener { submitSelection() }
        }
    }
}
