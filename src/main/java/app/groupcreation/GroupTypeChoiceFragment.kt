/*
 * Lets the user pick bulb, plug or shutter as the kind of group to create. A tap stores the choice
 * in the view model and moves straight to the next step. Each option's enabled state follows the
 * view model's selectableTypes map.
 */
package app.groupcreation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.analytics.ScreenTag
import app.databinding.DeviceTypeChoiceBinding
import com.orange.smartlife.client.device.DeviceType

class GroupTypeChoiceFragment : ViewModelFragment() {

    lateinit var binding: DeviceTypeChoiceBinding

    private fun onBulbClick(view: View) {
        // selectGroupType runs before goNext so that the next step, which uses the same
        // activity-scoped view model, already sees the chosen type.
        viewModel.selectGroupType(DeviceType.COLORED_LIGHT_BULB)
        goNext()
    }

    private fun onPlugClick(view: View) {
        viewModel.selectGroupType(DeviceType.SMARTPLUG)
        goNext()
    }

    private fun onShutterClick(view: View) {
        viewModel.selectGroupType(DeviceType.SHUTTER)
        goNext()
    }

    /**
     * A type that is missing from the map or mapped to null compares unequal to true, so its
     * option is disabled.
     */
    private fun bindEnabledStates(binding: DeviceTypeChoiceBinding, selectableTypes: Map<DeviceType, Boolean?>) {
        binding.linearLayout.isEnabled = selectableTypes[DeviceType.COLORED_LIGHT_BULB] == true
        binding.actionLayout.isEnabled = selectableTypes[DeviceType.SMARTPLUG] == true
        binding.linearLayout2.isEnabled = selectableTypes[DeviceType.SHUTTER] == true
    }

    override val navigationMode: ScreenTag = ScreenTag.GROUPS_CREATION_TYPE_CHOICE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DeviceTypeChoiceBinding.inflate(inflater, container, false)
        binding.linearLayout.setOnClickListener { onBulbClick(it) }
        binding.actionLayout.setOnClickListener { onPlugClick(it) }
        binding.linearLayout2.setOnClickListener { onShutterClick(it) }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            viewModel.selectableTypes.observe(viewLifecycleOwner, Observer { bindEnabledStates(this, it) })
        }
    }

}
