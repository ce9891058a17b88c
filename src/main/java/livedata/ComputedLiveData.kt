package livedata

import androidx.lifecycle.MediatorLiveData

abstract class ComputedLiveData<T> : MediatorLiveData<T>() {
    protected abstract fun compute(): T?

    // Applies the assignment, then emits the recomputed value if one is available.
    protected fun update(assignment: () -> Unit) {
        assignment()
        // A null from compute means inputs are incomplete; onUpdated is then skipped too.
        compute()?.let {
            postValue(it)
            onUpdated()
        }
    }

    protected open fun onUpdated() {
    }
}
