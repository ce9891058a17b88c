/*
 * Holds three permission flags: authorization, bluetooth and location. It exposes ready, which is
 * the three flags combined through PermissionsMapper. The setters use postValue, so they can be
 * called from any thread. Values land later on the main thread, and if several values are posted
 * before dispatch, only the last one is kept.
 */
package app.devicesetup

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import livedata.zipTriple

class PermissionsViewModel : ViewModel() {

    // =======================================
    // Fields
    // =======================================

    private val authorized = MutableLiveData(false)
    val bluetoothActivated = MutableLiveData(false)
    private val locationActivated = MutableLiveData(false)
    /**
     * Example: flags (true, true, false) map to false.
     */
    val ready: LiveData<Boolean> = Transformations.map(
        zipTriple(authorized, bluetoothActivated, locationActivated),
        PermissionsMapper()
    )

    // =======================================
    // Functions
    // =======================================

    fun setBluetoothActivated(bluetoothActivated: Boolean) {
        this.bluetoothActivated.postValue(bluetoothActivated)
    }

    fun setLocationActivated(locationActivated: Boolean) {
        this.locationActivated.postValue(locationActivated)
    }

    fun setAuthorized(authorized: Boolean) {
        this.authorized.postValue(authorized)
    }

    // =======================================
    // Classes
    // =======================================

    class PermissionsMapper : Function<Triple<Boolean?, Boolean?, Boolean?>?, Boolean> {
        override fun apply(triple: Triple<Boolean?, Boolean?, Boolean?>?): Boolean {
            // The `!!` operators throw if the triple or a checked element is null, but `&&`
            // short-circuits, so (false, null, null) returns false without throwing.
            return triple?.first!! && triple.second!! && triple.third!!
        }
    }

}
