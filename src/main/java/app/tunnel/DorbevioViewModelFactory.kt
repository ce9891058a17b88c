package app.tunnel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DorbevioViewModelFactory(private val dorbevioName: String) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored and a DorbevioViewModel is always built; the cast is unchecked.
        return DorbevioViewModel(dorbevioName) as T
    }
}
