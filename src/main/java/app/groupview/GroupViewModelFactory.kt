/*
 * Builds a GroupViewModel for one group id. It ignores modelClass and casts unchecked, so the cast
 * only holds when a GroupViewModel is requested.
 */
package app.groupview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class GroupViewModelFactory(private val groupId: String): ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return GroupViewModel(groupId) as T
    }
}
