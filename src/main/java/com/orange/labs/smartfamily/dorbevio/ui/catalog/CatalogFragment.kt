/*
 * Shows a list of catalog entries, optionally filtered by a device type passed in the arguments,
 * and opens the details screen for a clicked entry. onCreateView inflates the binding, then
 * onViewCreated reads the arguments, calls bindHeader, which creates the adapter, and then starts
 * observing the entries LiveData. That order matters because each emission goes through
 * showSmartuses into the lateinit catalogAdapter. Only the first list this fragment instance shows
 * fades in.
 */
package com.orange.labs.smartfamily.dorbevio.ui.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.analytics.DeviceEvent
import app.analytics.ScreenTag
import app.devtool.BaseFragment
import app.automation.rules.DeviceType2
import app.automation.rules.DorbevioCatalogEntry
import app.core.getIntArgument
import app.devices.DeviceTypeStyle
import app.databinding.SmartusesCatalogBinding
import app.dorbevio.catalog.CatalogViewModel
import app.dorbevio.catalog.EntryAdapter
import com.orange.labs.smartfamily.dorbevio.ui.details.DorbevioDetailsActivity
import com.orange.maison.connectee.R

class CatalogFragment : BaseFragment(), EntryAdapter.OnEntryClickListener {

    lateinit var binding: SmartusesCatalogBinding
    private val viewModel: CatalogViewModel by viewModels()

    private lateinit var catalogAdapter: EntryAdapter

    private var shouldAnimate: Boolean = true

    private fun observeCatalog(deviceType: DeviceType2?) {
        // With no device type this observes the unfiltered entries; otherwise it observes the
        // source from getEntriesFor. Using viewLifecycleOwner stops the observer when the view is
        // destroyed.
        with(deviceType?.let { viewModel.getEntriesFor(it) } ?: viewModel.entries) {
            observe(viewLifecycleOwner, ::onCatalogChanged)
        }
    }

    private fun onCatalogChanged(entries: List<DorbevioCatalogEntry>?) {
        // A null emission is ignored, so the adapter keeps the items it already shows.
        entries?.run(::showSmartuses)
    }

    private fun bindHeader(titleId: Int?, description: String?) {
        titleId?.also { binding.emptyText.text = getString(titleId) }
        description?.also { binding.emptyText.contentDescription = it }
        // Creates a new adapter on each view creation. It must exist before observeCatalog runs,
        // because showSmartuses uses it.
        catalogAdapter = EntryAdapter(this)
        binding.recyclerView.adapter = catalogAdapter
    }

    private fun showSmartuses(smartuses: List<DorbevioCatalogEntry>) {
        playFadeIn()
        catalogAdapter.replaceItems(smartuses)
    }

    private fun playFadeIn() {
        if (shouldAnimate) {
            binding.recyclerView.animation = AnimationUtils.loadAnimation(context, com.orange.essentials.otb.R.anim.fade_in)
        }
        // The flag is cleared even when no animation was set. Later updates therefore replace
        // items without a fade, including after the view is recreated within the same fragment
        // instance.
        shouldAnimate = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SmartusesCatalogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        reportingManager.onScreen(ScreenTag.DORBEVIO_CATALOG)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val headerTitle = getIntArgument(ARG_TITLE)
        // The argument holds an enum ordinal, written in newInstance, and is turned back into the
        // enum by its index, for example 2 gives values()[2]. A missing argument gives no filter.
        val deviceType = getIntArgument(ARG_DEVICE_TYPE)?.let { DeviceType2.values()[it] }
        // Builds the accessibility description for a filtered list from a format string and the
        // device type's label resource. It is set as the contentDescription of emptyText.
        val deviceTypeDescription = deviceType?.let { getString(R.string.dorbevio_catalog_filtered_title_description,
            getString(DeviceTypeStyle.find(it).textRes)) }

        bindHeader(headerTitle, deviceTypeDescription)
        observeCatalog(deviceType)
    }

    override fun onEntryClick(dorbevioName: String) {
        // Reports the selection with the entry name before launching the details activity for that
        // name.
        reportingManager.clickWithParamsOnScreen(DeviceEvent.DORBEVIO_CATALOG_SELECT_DORBEVIO, dorbevioName, ScreenTag.DORBEVIO_CATALOG)
        val intent = DorbevioDetailsActivity.createIntent(context, dorbevioName)
        startActivity(intent)
    }

    companion object Factory {
        private const val ARG_TITLE = "title"
        private const val ARG_DEVICE_TYPE = "deviceType"

        /**
         * @param titleRes String resource
         **/
        fun newInstance(titleRes: Int, deviceType: DeviceType2) = CatalogFragment().apply {
            // Stores the device type as its ordinal, so onViewCreated decodes it by the same enum
            // order.
            arguments = bundleOf(ARG_TITLE to titleRes,
                ARG_DEVICE_TYPE to deviceType.ordinal)
        }
    }

}
