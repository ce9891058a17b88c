/*
 * Shows the catalog's device types as a tappable list and opens either a per-type listing or the
 * user's smartuses screen. The view model supplies entries grouped into a sorted map by device
 * type, and only the map's keys reach the adapter, whose click callback comes back here. A
 * navigating flag is set on the first type tap and cleared in onResume, so only one per-type
 * activity starts until the screen is shown again. The views and the adapter must exist before the
 * entries are observed.
 */
package app.dorbevio.catalog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import app.analytics.DeviceEvent
import app.analytics.ScreenTag
import app.analytics.UiEvent
import app.automation.rules.DeviceType2
import app.automation.rules.DorbevioCatalogEntry
import app.databinding.SmartusesBinding
import app.devices.DeviceTypeStyle
import app.devices.SpacingItemDecoration
import app.devtool.BaseFragment
import app.ui.util2.ItemRecyclerAdapter

import com.orange.labs.smartfamily.dorbevio.ui.catalog.CatalogPerDeviceTypeActivity
import com.orange.labs.smartfamily.dorbevio.ui.mysmartuses.MySmartusesListActivity
import com.orange.maison.connectee.R

import java.util.SortedMap

/**
 * Displays the device-type filters of the dorbevio catalog and navigates to per-type listings.
 */
class CatalogFragment: BaseFragment(), DeviceTypeAdapter.OnDeviceTypeClickListener {

    /**
     * Assigned in onCreateView, so every setup method can only run after that.
     */
    lateinit var binding: SmartusesBinding
    private var navigating: Boolean = false
    private lateinit var deviceTypeAdapter: ItemRecyclerAdapter<DeviceType2, DeviceTypeItemView>

    private val viewModel by viewModels<CatalogViewModel>()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        SmartusesBinding.inflate(inflater, container, false).also {
            binding = it
        }.root

    override fun onResume() {
        super.onResume()
        reportingManager.onScreen(ScreenTag.DORBEVIO_CATALOG)
        navigating = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // This must follow setupViews because each emission calls into deviceTypeAdapter, a
        // lateinit that throws if it is read before it is assigned.
        observeEntries()
    }

    private fun setupViews() {
        setupMySmartusesButton()
        setupDeviceTypeList()
    }

    private fun setupDeviceTypeList(): RecyclerView =
        with(binding) {
            // This fragment is the click listener, so taps land in onDeviceTypeClick.
            deviceTypeAdapter = DeviceTypeAdapter(this@CatalogFragment)
            recyclerView.apply {
                adapter = deviceTypeAdapter
                // The small_margin dimension is a float pixel size that is truncated here, so
                // 12.75 becomes 12.
                addItemDecoration(SpacingItemDecoration(
                    resources.getDimension(R.dimen.small_margin).toInt(),
                    false
                ))
            }
        }

    private fun submitDeviceTypes(deviceTypes: Set<DeviceType2>) {
        deviceTypeAdapter.replaceItems(deviceTypes)
    }

    private fun setupMySmartusesButton() {
        binding.includeLayout.card.setOnClickListener {
            openMySmartuses()
        }
    }


    private fun openMySmartuses() {
        reportingManager.onElementClickOnScreen(
            UiEvent.DORBEVIO_CATALOG_GO_TO_MY_SMARTUSES,
            ScreenTag.DORBEVIO_CATALOG
        )
        startActivity(Intent(context, MySmartusesListActivity::class.java))
    }

    /**
     * Listen to the catalog entries grouped by device type and update the device type list accordingly.
     */
    private fun observeEntries() {
        // The observer is bound to the view's lifecycle, so updates stop once the view is
        // destroyed and each new view adds its own observer.
        viewModel.entriesByDeviceType.observe(viewLifecycleOwner) { entriesByDeviceType ->
            onEntriesChanged(entriesByDeviceType)
        }
    }

    private fun onEntriesChanged(
        entriesByDeviceType: SortedMap<DeviceType2, List<DorbevioCatalogEntry>>
    ) {
        // The keys keep the comparator's order: types in remote-config order first, then types
        // missing from the config, in enum order.
        submitDeviceTypes(entriesByDeviceType.keys)
    }

    override fun onDeviceTypeClick(deviceType: DeviceType2) {
        if(navigating) return
        navigating = true
        openCatalogPerDeviceType(deviceType)
    }

    private fun openCatalogPerDeviceType(deviceType: DeviceType2) {
        // The event is reported before the activity starts, with the type's route key as its
        // parameter.
        reportingManager.clickWithParamsOnScreen(
            DeviceEvent.DORBEVIO_CATALOG_FILTER_BY_DEVICE_TYPE,
            deviceType.toDorbevioKey(),
            ScreenTag.DORBEVIO_CATALOG
        )
        // The title is the same style text resource that the tile's description uses, so the
        // listing carries the tapped tile's name.
        startActivity(
            CatalogPerDeviceTypeActivity.createIntent(
                context = requireContext(),
                title = DeviceTypeStyle.find(deviceType).textRes,
                deviceType = deviceType
            )
        )
    }
}
