/*
 * Keeps one Fragment reference per activity, held in that activity's ViewModelStore and dropped
 * when the store clears the model. get resolves the instance through the companion's factory, so
 * repeated calls with one activity return the same object.
 */
package viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider

/**
 * ViewModel holding the currently hosted fragment.
 */
class HostViewModel : ViewModel() {

    var hostFragment: Fragment? = null
        private set

    override fun onCleared() {
        super.onCleared()
        hostFragment = null
    }

    companion object {
        private val factory = object : ViewModelProvider.Factory {
            // Ignores modelClass and always builds a HostViewModel, so the cast holds only when
            // HostViewModel is requested.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return HostViewModel() as T
            }
        }

        fun getDefaultFactory(): ViewModelProvider.Factory = factory

        fun get(activity: FragmentActivity): HostViewModel =
            ViewModelLazy(HostViewModel::class, { activity.viewModelStore }, { getDefaultFactory() }).value
    }
}
