/*
 * Exposes one user config entry's success values from the repository and lets callers refresh it.
 */
package ui.routine.viewmodel

import androidx.lifecycle.ViewModel
import app.catalog.DorbevioRepository
import livedata.successValues

class UserConfigViewModel(val dorbevioUserConfigId: String) : ViewModel() {

    private val routineLazy = lazy { DorbevioRepository.getConfigEntry(dorbevioUserConfigId) }

    private val routine get() = routineLazy.value

    /**
     * Read during construction, so the repository entry is fetched as soon as the view model is
     * created.
     */
    val config = routine.successValues()

    fun refresh() {
        routine.refresh()
    }
}
