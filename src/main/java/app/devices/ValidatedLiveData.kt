/*
 * A MutableLiveData seeded with a starting value that exposes two derived streams: whether the
 * current value passes the validator, and whether it differs from the starting value.
 */
package app.devices

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import logging.Logger2

class ValidatedLiveData<T>(val initialValue: T, validator: (T) -> Boolean = { true }) : MutableLiveData<T>() {

    val valid: LiveData<Boolean>
    val changed: LiveData<Boolean>

    init {
        // The value is set before the maps are built, so a new observer of valid or changed gets a
        // result for the initial value at once, with changed false.
        setValue(initialValue)

        valid = Transformations.map(this) { value ->
            validator(value).also { Logger2.log("- IsValid : $it") }
        }

        // Compares with equals, so setting an equal value back makes changed false again.
        changed = Transformations.map(this) { value ->
            (value != initialValue).also { Logger2.log("- Changed : $it -> new = $value - initial = $initialValue") }
        }
    }
}
