/*
 * Ignores modelClass and returns the shared ConnectionViewModel from acquire, which also resets
 * its connecting state, cast unchecked to T.
 */
package auth.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ConnectionViewModelFactory() : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

       val viewModel = ConnectionViewModel.acquire()
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}
