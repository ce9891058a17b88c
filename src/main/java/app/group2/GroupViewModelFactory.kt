/*
 * Creates GroupViewModel instances bound to one fixed group id.
 */
package app.group2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class GroupViewModelFactory(
    private val groupId: String
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = GroupViewModel(groupId) as T
}
