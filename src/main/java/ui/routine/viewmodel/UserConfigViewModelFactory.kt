/*
 * Builds a UserConfigViewModel for the given config id, returning it whatever model class is
 * requested.
 */
package ui.routine.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class UserConfigViewModelFactory(private val dorbevioUserConfigId: String) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return UserConfigViewModel(dorbevioUserConfigId) as T
    }
}
