/*
 * Builds a GroupLightViewModel for the given group id, whatever model class is requested.
 */
package app.group

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class GroupLightViewModelFactory(private val groupId: String) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = GroupLightViewModel(groupId) as T
}
