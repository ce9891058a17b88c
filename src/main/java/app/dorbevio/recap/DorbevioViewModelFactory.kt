/*
 * Ignores the requested class and always builds a DorbevioUserConfigViewModel for the stored
 * config id, casting it to T, so callers must request that type.
 */
package app.dorbevio.recap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DorbevioViewModelFactory(private val dorbevioUserConfigId: String) :
    ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T = DorbevioUserConfigViewModel(
        dorbevioUserConfigId
    ) as T
}
