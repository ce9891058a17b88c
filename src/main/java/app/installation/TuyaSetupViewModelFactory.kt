/*
 * Builds TuyaSetupViewModel with the given app profile, which the default no-argument factory
 * cannot supply.
 */
package app.installation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.tuya.TuyaAppProfile

class TuyaSetupViewModelFactory(
    private val tuyaThirdParty: TuyaAppProfile
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Returns this type whatever modelClass asks for.
        @Suppress("UNCHECKED_CAST")
        return TuyaSetupViewModel(
            tuyaThirdParty
        ) as T
    }
}
