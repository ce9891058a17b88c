/*
 * Builds and replaces the recap fragments of one user config inside a single container.
 * displayRecapFragments first removes every fragment this instance added earlier, which it tracks
 * by random UUID tags. It then adds, in one transaction, a fragment per screen model, choosing the
 * fragment by the model's type. For scenarios the label screens are added first. In routines,
 * several device-picker screens that share an index collapse into one multi-device fragment. Label
 * fragments come from a pluggable provider that defaults to NameRecapFragment.
 */
package app.dorbevio.recap

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.automation.rules.DorbevioCatalogEntry
import app.automation.rules.isRoutine
import app.automation.rules.isScenario
import app.screen.model.BetweenHHMM1andHHMM2ScreenModel
import app.screen.model.BetweenHHMM1andHHMM2WeeklyScreenModel
import app.screen.model.DevicePickerScreenModel
import app.screen.model.HHMMScreenModel
import app.screen.model.LabelScreenModel
import app.screen.model.MMScreenModel
import app.screen.model.ScreenModel
import app.dorbevio.DeviceNameFragment
import app.dorbevio.HourRecapFragment
import app.dorbevio.MultiBlockDevicesFragment
import app.dorbevio.NameRecapFragment
import app.dorbevio.DorbevioRecapFragment
import app.dorbevio.TunnelParamFragment
import app.dorbevio.WeeklyRecapFragment
import logging.Logger2
import java.util.UUID

class RecapFragmentManager(
    private val fragmentManager: FragmentManager,
    @IdRes private val containerId: Int,
    private val catalogEntry: DorbevioCatalogEntry,
    private val userConfigId: String,
    private val editable: Boolean = false,
    private val labelFragmentProvider:
        (String, Int) -> Fragment = { configId, screenIndex ->
        NameRecapFragment.create(
            configId,
            screenIndex
        )
    }
) {
    // Holds the tags of the fragments this instance added; only those fragments are removed on
    // clear, so other fragments in the same manager stay.
    private val addedTags = mutableListOf<String>()

    // Removes all recorded fragments in one commit; the tag list itself is emptied by the public
    // clearFragments.
    private fun clearFragments(fragmentManager: FragmentManager) {
        fragmentManager.beginTransaction().let { transaction ->
            fragmentManager.fragments
                .filter { addedTags.contains(it.tag) }
                .forEach { transaction.remove(it) }
            transaction.commit()
        }
    }

    // position is the model's place in the list given to displayRecapFragments, and it is passed
    // to the fragment together with the config id.
    private fun createFragment(screenModel: ScreenModel, position: Int): Fragment =
        when (screenModel) {
            is LabelScreenModel -> labelFragmentProvider(
                userConfigId,
                position
            )
            is HHMMScreenModel -> HourRecapFragment.create(userConfigId, position)
            is MMScreenModel -> DeviceNameFragment.create(userConfigId, position)
            is DevicePickerScreenModel ->
                TunnelParamFragment.newInstance(
                    userConfigId,
                    position,
                    editable
                )
            is BetweenHHMM1andHHMM2WeeklyScreenModel -> WeeklyRecapFragment.create(userConfigId, position)
            is BetweenHHMM1andHHMM2ScreenModel -> DorbevioRecapFragment.newInstance(userConfigId, position)
            else -> {
                // Logs before error() throws IllegalStateException, so a screen model type with no
                // matching branch aborts the whole display.
                Logger2.error("Unknown recap screen model: $screenModel")
                error("Unknown recap screen model: $screenModel")
            }
        }

    private fun addFragments(
        transaction: FragmentTransaction,
        iterable: Iterable<IndexedValue<ScreenModel>>,
        function: (ScreenModel) -> Boolean
    ) {
        val screens = iterable.filter { function.invoke(it.value) }
        // For routines, group Devices together by param position
        val screensByPosition = screens.groupBy { it.value.index }
        val fragments = screensByPosition.values.flatMap { screenModelMap ->
            val inRoutine = catalogEntry.isRoutine()
            // For example, in a routine, two DevicePickerScreenModels that both have index 2, at
            // list positions 3 and 4, become one MultiBlockDevicesFragment given [3, 4]. A lone
            // picker, or a group with mixed types, gets one fragment per screen.
            val hasMultiDeviceScreen =
                inRoutine && screenModelMap.size > 1 && screenModelMap.all { it.value is DevicePickerScreenModel }

            val newFragments: List<Fragment> =
                if (hasMultiDeviceScreen) {
                    screenModelMap.map { it.index }
                        .let {
                            listOf(
                                MultiBlockDevicesFragment.newInstance(
                                    userConfigId,
                                    it.toIntArray(),
                                    editable
                                )
                            )
                        }
                } else {
                    screenModelMap.map { createFragment(it.value, it.index) }
                }
            newFragments
        }
        // Fragments are added in the order they were built, which sets their order in the
        // container.
        fragments.forEach {
            // Need a tag for retrieving them
            val tag = UUID.randomUUID().toString()
            transaction.add(containerId, it, tag)
            addedTags.add(tag)
        }
    }

    fun clearFragments() {
        clearFragments(fragmentManager)
        addedTags.clear()
    }

    fun displayRecapFragments(screenModels: List<ScreenModel>) {
        Logger2.debug("displayRecapFragments: $screenModels")

        // The old fragments are removed in their own committed transaction before the new one is
        // begun.
        clearFragments()

        val transaction = fragmentManager.beginTransaction()
        // Attaches each model's list position; the order of the list is unchanged.
        val inversedScreenModels = screenModels.withIndex()

        // For scenarios, label screens are added first
        if (catalogEntry.isScenario()) {
            // The second pass below excludes labels, so in a scenario each label is added once,
            // before everything else, and for any other entry labels are never shown.
            addFragments(transaction, inversedScreenModels) { it is LabelScreenModel }
        }

        // Models whose isInvalid() is true are left out; the label pass above does no such
        // validity check.
        addFragments(transaction, inversedScreenModels) { !(it is LabelScreenModel) && !it.isInvalid() }
        transaction.commit()
    }
}
