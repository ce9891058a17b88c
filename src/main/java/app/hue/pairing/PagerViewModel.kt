/*
 * Shares the install pager's current step, starting at 0, and a busy flag.
 */
package app.hue.pairing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PagerViewModel : ViewModel() {
    var busy: Boolean = false
    private val _step = MutableLiveData<Int>(0)
    val step: LiveData<Int> get() = _step

    /**
     * postValue applies later, so step.value still holds the old step right after this call.
     */
    fun updateStep(value: Int) {
        _step.postValue(value)
    }
}
