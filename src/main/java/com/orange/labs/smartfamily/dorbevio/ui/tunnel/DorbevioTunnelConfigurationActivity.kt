/*
 * Runs a step-by-step configuration wizard for one catalog entry and then submits the resulting
 * user config. The view model emits the entry together with its devices. onCatalogLoaded turns
 * them into a RecapStatus, registers its screen models with ScreenManager and groups them into
 * pages, each shown by a fragment in a ViewPager2 that cannot be swiped. The next button moves
 * forward or, on the last page, sends the values ScreenManager gathered to DorbevioService. Back
 * moves to the previous page or closes the wizard. The lateinit state is set in onCatalogLoaded,
 * so navigation and submission only work once the catalog has loaded.
 */
package com.orange.labs.smartfamily.dorbevio.ui.tunnel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.ServiceLocator
import app.automation.rules.BlockType
import app.automation.rules.DorbevioCatalogEntry
import app.automation.rules.DorbevioScenarioCode
import app.automation.rules.isDeviceAutomation
import app.automation.rules.isRoutine
import app.blockparams.BlockMappers
import app.blockparams.toBlockParamsList
import app.catalog.DorbevioRepository
import app.catalog.DorbevioService
import app.core.requireStringExtra
import app.core.IconResolver
import app.device.model.BlockParamModel
import app.device.screens.ScreenManager
import app.device3.DeviceItem
import app.devtool.BaseActivity
import app.errors.mapDorbevioError
import app.errors.showErrorSnackbar
import app.analytics.DeviceEvent
import app.analytics.ScreenTag
import logging.Logger2
import app.tunnel.RecapStatus
import app.tunnel.RecapStatusFactory
import app.screen.model.BetweenHHMM1andHHMM2ScreenModel
import app.screen.model.BetweenHHMM1andHHMM2WeeklyScreenModel
import app.screen.model.DevicePickerScreenModel
import app.screen.model.HHMMScreenModel
import app.screen.model.LabelScreenModel
import app.screen.model.MMScreenModel
import app.screen.model.ScreenModel
import app.tunnel.ScreenPagerAdapter
import app.tunnel.DorbevioViewModel
import app.tunnel.DorbevioViewModelFactory
import app.ui.util2.goNext
import app.ui.util2.goPrevious
import app.ui.util2.hasNext
import app.ui.util2.hasPrevious
import api.client.ApiErrorWithBody
import app.databinding.DorbevioTunnelConfigurationBinding
import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens.BaseTunnelFragment
import com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens.CompositeDeviceSelectionFragment
import com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens.DeviceSelectionFragment
import com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens.DurationPickerFragment
import com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens.HourInputFragment
import com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens.LabelInputFragment
import com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens.OnSelectedChangeListener
import com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens.ScheduleFragment
import com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens.TunnelScheduleFragment
import com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens.TunnelScreensFragment
import com.orange.maison.connectee.R
import com.orange.smartlife.client.dorbevio.RequestedDorbevioUserConfig
import com.orange.smartlife.client.dorbevio.DorbevioApiError
import com.orange.smartlife.client.dorbevio.DorbevioUserConfigId

class DorbevioTunnelConfigurationActivity : BaseActivity(), OnSelectedChangeListener, TunnelScreensFragment.ScreenProvider {
    private val viewModel: DorbevioViewModel by viewModels {
        // Both newIntent and newPelteTixIntent put the catalog entry name that the view model
        // factory reads here.
        DorbevioViewModelFactory(this.requireStringExtra(CATALOG_ENTRY_NAME))
    }

    /**
     * Lazy, so the service is looked up only when submitConfig first runs.
     */
    private val dorbevioService: DorbevioService by lazy { ServiceLocator.getValueOrThrow().getAlarmProvider() }

    override val screen = ScreenTag.DORBEVIO_CONFIGURATION_TUNNEL

    lateinit var binding: DorbevioTunnelConfigurationBinding
    /**
     * Set in onCatalogLoaded and read by updateNavigation and submitConfig, so neither may run
     * before the catalog arrives.
     */
    private lateinit var tunnelConfig: RecapStatus

    /**
     * Number of pages, not of screen models, and the total used in the stepper's accessibility
     * text.
     */
    private var pageCount = 0

    /**
     * Keyed by each screen model's own index (its page). Each IndexedValue keeps the model's
     * position in tunnelConfig.screenModels, which is the index handed to fragments.
     */
    private lateinit var screenModelsPerPage: Map<Int, List<IndexedValue<ScreenModel>>>
    /**
     * Filled only for multi-screen pages of non-routine entries, which TunnelScreensFragment
     * fetches through getScreenFragments.
     */
    private val fragmentsByPage = SparseArray<List<BaseTunnelFragment<*>>>()

    /**
     * The system back button behaves the same as the toolbar home button.
     */
    override fun onBackPressed() = goBackOrClose()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A recreated activity finishes instead of rebuilding, because the entered values are not
        // saved.
        if (savedInstanceState == null) {
            binding = DorbevioTunnelConfigurationBinding.inflate(layoutInflater)
            setContentView(binding.root)
            observeDorbevio()
        } else {
            Logger2.info("Leave tunnel activity on restart, since we do not save the tunnel config")
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            goBackOrClose()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Called by the tunnel fragments, so next is enabled only while the current screen has a valid
     * selection.
     */
    override fun onSelectedChanged(hasBeenSelected: Boolean) {
        binding.nextButton.isEnabled = hasBeenSelected
    }

    private fun observeDorbevio() {
        // Every emission of the entry/devices pair rebuilds the tunnel through onCatalogLoaded.
        viewModel.dorbevioWithDevices.observe(this) {
            onCatalogLoaded(it.first, it.second)
        }
    }

    private fun onCatalogLoaded(entry: DorbevioCatalogEntry, devices: List<DeviceItem>) {

        // Only wall-switch launches pass a title, and other launches use the catalog entry's
        // title.
        title = intent.getStringExtra(TITLE) ?: entry.description.title

        tunnelConfig = RecapStatusFactory.create(entry, devices.toBlockParamsList())

        // ScreenManager receives every screen model plus a provider of each screen's items and
        // configs. submitConfig later reads the user's values back through getScreenValues.
        ScreenManager.setScreens(
            screens = tunnelConfig.screenModels,
            screenValuesProvider = { screen: ScreenModel ->

                val screenItems = resolveScreenItems(screen)

                Pair(screenItems, screen.configs)
            }
        )

        // create fragments for each page of the screen
        val fragmentItems = buildScreenFragments(tunnelConfig.screenModels.withIndex(), tunnelConfig.catalogEntry)
        // For example, five screen models with two sharing index 1 give four pages, provided none
        // is filtered out or dropped.
        pageCount = fragmentItems.size

        binding.pageIndicator.setItemCount(fragmentItems.size)
        // The indicator is hidden when the tunnel has a single page.
        binding.pageIndicator.visibility = if (fragmentItems.size > 1) View.VISIBLE else View.GONE

        val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateNavigation(position)
            }
        }

        with(binding.viewPager) {
            // Keeps every page's fragment attached, so leaving a page does not destroy it. Swiping
            // is off, so only the next and back handlers move pages and the next-button gating
            // cannot be bypassed.
            offscreenPageLimit = fragmentItems.size
            isUserInputEnabled = false
            adapter = ScreenPagerAdapter(this@DorbevioTunnelConfigurationActivity, fragmentItems)
            registerOnPageChangeCallback(pageChangeCallback)
            setCurrentItem(0)
        }

        binding.nextButton.setOnClickListener { onNextClicked() }
    }

    /**
     * Only newPelteTixIntent sets WALL_SWITCH_ID, so a button-pressed picker must come from a
     * launch made with that intent.
     */
    private fun resolveScreenItems(screen: ScreenModel): List<BlockParamModel> {
        // For a ButtonPressedEventBlock device picker, use the wall switch device passed in the intent
        val deviceItems = (screen as? DevicePickerScreenModel)
                ?.takeIf { it.devicePickerScreenConfiguration.paramDescription().blockType == BlockType.ButtonPressedEventBlock }
                ?.createPelteTixItems(requireStringExtra(
                        WALL_SWITCH_ID))

        // Any other screen, including a device picker of another block type, gets its items from
        // createParams.
        val screenItems = deviceItems ?: screen.createParams()
        return screenItems
    }

    private fun buildScreenFragments(screens: Iterable<IndexedValue<ScreenModel>>, dorbevio: DorbevioCatalogEntry): List<BaseTunnelFragment<*>> {

        // Filtering happens after withIndex, so positions still point into
        // tunnelConfig.screenModels. If screen 0 is a placeholder, the screen at position 1 keeps
        // index 1.
        val filteredScreens = screens.filterNot { it.value.isInvalid() || it.value.isPlaceholder() }

        // groupBy keeps the keys in order of first appearance, and that order becomes the page
        // order.
        this.screenModelsPerPage = filteredScreens.groupBy { it.value.index }

        return screenModelsPerPage.mapNotNullTo(mutableListOf()) { (screenIndex, screenItems) ->
            when {
                screenItems.isEmpty() -> null

                // A one-screen page gets that screen's own fragment. When that is null, as for a
                // label on a device automation, mapNotNullTo drops the page.
                screenItems.size == 1 -> {
                    val (index, screen) = screenItems.first()
                    createFragment(screen, index, dorbevio)
                }

                else -> {

                    // For routines, a shared page becomes one composite device selection holding
                    // all the screens' positions, and no per-screen fragments are stored.
                    val tunnel = if (dorbevio.isRoutine()) {
                        val deviceScreenIndices = screenItems.map { it.index }.toIntArray()
                        CompositeDeviceSelectionFragment.newInstance(deviceScreenIndices)
                    } else {
                        // Otherwise the per-screen fragments are built here and stored in
                        // fragmentsByPage under the page key. The container gets only the page key
                        // and the positions, and pulls the fragments back through
                        // getScreenFragments.
                        val fragments = screenItems.mapNotNull { (index, screen) ->
                            createFragment(screen, index, dorbevio)
                        }
                        val screenIndices = screenModelsPerPage.getValue(screenIndex).map { it.index }.toIntArray()

                        TunnelScreensFragment.newInstance(screenIndex, screenIndices)
                                .also { fragmentsByPage.put(screenIndex, fragments) }
                    }
                    tunnel
                }
            }
        }
    }

    /**
     * The index is the screen's position in tunnelConfig.screenModels, which fragments use to
     * address their screen. Branches are tested in order and the first match wins.
     */
    private fun createFragment(screen: ScreenModel, index: Int, dorbevio: DorbevioCatalogEntry): BaseTunnelFragment<*>? {
        return when (screen) {

            // skipped for device automations
            is LabelScreenModel -> dorbevio.takeUnless { it.isDeviceAutomation() }
                    ?.let { e -> LabelInputFragment.newInstance(index, getIconResId(e), e.isRoutine()) }

            is HHMMScreenModel -> HourInputFragment.newInstance(index)

            is MMScreenModel -> DurationPickerFragment.newInstance(index)

            is DevicePickerScreenModel -> DeviceSelectionFragment.newInstance(index)

            is BetweenHHMM1andHHMM2WeeklyScreenModel -> TunnelScheduleFragment.newInstance(index)

            is BetweenHHMM1andHHMM2ScreenModel -> ScheduleFragment.newInstance(index)

            else -> {
                // Any screen model type without a fragment stops the tunnel from being built.
                Logger2.error("No actual screen planned for screen model: $screen")
                throw IllegalStateException("No actual screen planned for screen model: $screen")
            }
        }
    }

    /**
     * Uses the tunnel image when present, else falls back to the recap image.
     */
    private fun getIconResId(entry: DorbevioCatalogEntry): Int {
        val assets = entry.assets
        return IconResolver.resolve(this, assets.imageTunnel ?: assets.imageRecap)
    }

    private fun onNextClicked() {
        // Disabled before moving on so a double tap can't skip a page or send the config twice.
        // The next page enables it again through onSelectedChanged. A failed submit enables it
        // again in onAddDorbevioError, and a successful one closes the tunnel.
        binding.nextButton.isEnabled = false

        if (binding.viewPager.hasNext()) {
            binding.viewPager.goNext()
        } else {
            submitConfig()
        }
    }

    private fun submitConfig() {
        // Combines the catalog entry with the values ScreenManager collected from all screens.
        val configRequest = BlockMappers.toRequestedConfig(tunnelConfig.catalogEntry, ScreenManager.getScreenValues())

        binding.progressBar.visibility = View.VISIBLE

        // The callback hides the progress bar before handling either outcome.
        dorbevioService.createConfig(configRequest) { result ->

            binding.progressBar.visibility = View.GONE

            result.onSuccess { id ->
                onDorbevioAdded(configRequest, id)
            }

            result.onError { error ->
                onAddDorbevioError(error, configRequest
                )
            }
        }
    }

    /**
     * Refreshes the repository so the new config shows up, reports the activation, and returns the
     * new id to the caller before closing.
     */
    private fun onDorbevioAdded(config: RequestedDorbevioUserConfig, id: DorbevioUserConfigId) {
        DorbevioRepository.refresh()

        reportingManager.clickWithParamsOnScreen(DeviceEvent.DORBEVIO_ACTIVATE_DORBEVIO, config.dorbevioName, screen)

        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra(RESULT_EXTRA_USERCONFIG_ID, id.id)
        })
        closeTunnel()
    }

    /**
     * mapDorbevioError yields a cause for error reporting and a string resource for the snackbar.
     * The tunnel stays open so the user can retry.
     */
    private fun onAddDorbevioError(error: ApiErrorWithBody<DorbevioApiError>, config: RequestedDorbevioUserConfig) {
        val (cause, stringId) = mapDorbevioError(error)
        Logger2.error("Failed to add dorbevio ($config), error is: $error => cause : $cause")

        reportingManager.onError(ErrorCategory.DORBEVIO, cause)
        showErrorSnackbar(binding.root, stringId)

        binding.nextButton.isEnabled = true
    }

    /**
     * On the first page, back leaves the wizard without setting a result.
     */
    private fun goBackOrClose() {
        if (binding.viewPager.hasPrevious()) {
            binding.viewPager.goPrevious()
        } else {
            closeTunnel()
        }
    }

    /**
     * Used both after a successful submit and when the user backs out of the first page.
     */
    private fun closeTunnel() {
        finish()

        ScreenManager.bindLifecycle(this)
    }

    /**
     * Returns the fragments stored by buildScreenFragments for this key.
     */
    override fun getScreenFragments(pageIndex: Int): List<BaseTunnelFragment<*>> {
        return fragmentsByPage.get(pageIndex)
    }

    /**
     * Runs on each page change. For example, on position 2 of 3 pages the description gets 3 and
     * 3, and the button reads validate for device automations or add otherwise. Pages before the
     * last read next.
     */
    private fun updateNavigation(position: Int) {
        binding.pageIndicator.apply {
            setCurrentItem(position)
            contentDescription = getString(R.string.stepper_smu_content_description, position + 1, pageCount)
        }

        binding.nextButton.apply {
            text = getString(when {
                binding.viewPager.hasNext() -> R.string.dorbevio_next
                tunnelConfig.catalogEntry.isDeviceAutomation() -> R.string.action_validate
                else -> R.string.dorbevio_add
            })
        }
    }

    companion object {
        /**
         * Intent extra keys shared by the two factory methods and the result intent.
         */
        private const val CATALOG_ENTRY_NAME = "catalog-entry"
        private const val TITLE = "title"
        private const val WALL_SWITCH_ID = "wall-switch-id"
        private const val RESULT_EXTRA_USERCONFIG_ID = "dorbevio-userconfig-id"

        /**
         * Carries only the catalog entry name, so the title comes from the entry and no wall
         * switch id is present.
         */
        fun newIntent(context: Context?, dorbevioName: String): Intent {
            return Intent(context, DorbevioTunnelConfigurationActivity::class.java)
                    .putExtra(CATALOG_ENTRY_NAME, dorbevioName)
        }

        /**
         * Targets the wall switch scenario and adds the switch id that resolveScreenItems uses for
         * a button-pressed device picker.
         */
        fun newPelteTixIntent(context: Context, pelteTixId: String): Intent {
            return Intent(context, DorbevioTunnelConfigurationActivity::class.java)
                    .putExtra(TITLE, context.getString(R.string.wall_switch_configure_title))
                    .putExtra(CATALOG_ENTRY_NAME, DorbevioScenarioCode.WALL_SWITCH.code)
                    .putExtra(WALL_SWITCH_ID, pelteTixId)
        }
    }

}
